/*
 * Stand-in for the channel sign-in and billing SDK, which no registry serves. Login signs in a
 * local player at once and logout signs it out; pay answers unpaid; exit asks with a plain dialog;
 * setRoleData and setData log what they get under the tag SFOnlineHelper; the lifecycle calls do
 * nothing.
 */
package com.snowfish.cn.ganga.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import java.util.UUID;

public class SFOnlineHelper {

	private static final String TAG = "SFOnlineHelper";

	private static SFOnlineLoginListener loginListener;

	/** Whether pay reports a paid purchase; never set outside the tests. */
	private static boolean paid = false;

	public static void onCreate(Activity activity) {
	}

	public static void onRestart(Activity activity) {
	}

	public static void onResume(Activity activity) {
	}

	public static void onPause(Activity activity) {
	}

	public static void onStop(Activity activity) {
	}

	public static void onDestroy(Activity activity) {
	}

	public static void setLoginListener(Activity activity, SFOnlineLoginListener listener) {
		loginListener = listener;
	}

	public static void login(Activity activity, Object param) {
		loginListener.onLoginSuccess(new SFOnlineUser(activity.getPackageName(), "stub", "player",
				UUID.randomUUID().toString()), param);
	}

	public static void logout(Activity activity, Object param) {
		if (loginListener != null) {
			loginListener.onLogout(param);
		}
	}

	public static void pay(Activity activity, int price, String name, int payPoint, String order,
			String roleName, SFOnlinePayResultListener listener) {
		Log.i(TAG, "pay " + price + " " + name + " order " + order);
		listener.onOderNo(order);
		if (paid) {
			listener.onSuccess(order);
		} else {
			listener.onFailed("unpaid");
		}
	}

	public static void setRoleData(Activity activity, String roleId, String roleName, String roleLevel,
			String zoneId, String zoneName) {
		Log.i(TAG, "setRoleData " + roleId + " " + roleName + " " + roleLevel + " " + zoneId + " " + zoneName);
	}

	public static void setData(Activity activity, String key, String value) {
		Log.i(TAG, key + ": " + value);
	}

	public static void exit(Activity activity, final SFOnlineExitListener listener) {
		new AlertDialog.Builder(activity).setMessage("确定退出游戏？")
				.setPositiveButton("退出", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.onSDKExit(true);
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.onSDKExit(false);
					}
				}).show();
	}
}
