/*
 * Stand-in for the channel SDK's exit listener, which no registry serves.
 */
package com.snowfish.cn.ganga.helper;

public interface SFOnlineExitListener {

	void onNoExiterProvide();

	void onSDKExit(boolean isAllowExit);
}
