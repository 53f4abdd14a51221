/*
 * Stand-in for the channel SDK's payment listener, which no registry serves.
 */
package com.snowfish.cn.ganga.helper;

public interface SFOnlinePayResultListener {

	void onSuccess(String desc);

	void onFailed(String desc);

	void onOderNo(String oderNo);
}
