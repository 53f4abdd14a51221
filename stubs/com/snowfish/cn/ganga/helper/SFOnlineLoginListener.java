/*
 * Stand-in for the channel SDK's login listener, which no registry serves.
 */
package com.snowfish.cn.ganga.helper;

public interface SFOnlineLoginListener {

	void onLoginSuccess(SFOnlineUser user, Object param);

	void onLoginFailed(String desc, Object param);

	void onLogout(Object param);
}
