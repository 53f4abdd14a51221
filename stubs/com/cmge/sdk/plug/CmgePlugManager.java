/*
 * Stand-in for the customer-service plug-in, which no registry serves. init reports success at
 * once; showKf opens a plain dialog naming the user and role in place of the service screen.
 */
package com.cmge.sdk.plug;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;

public class CmgePlugManager {

	private static final CmgePlugManager instance = new CmgePlugManager();

	public static CmgePlugManager getInstance() {
		return instance;
	}

	public void init(Application application, String appKey, CmgeInitResultIml result) {
		result.initResult(1, 0);
	}

	public void showKf(Activity activity, String userId, String accountId, String roleName,
			String serverId, String gameName, String company) {
		new AlertDialog.Builder(activity).setTitle(company + "客服")
				.setMessage("用户 " + userId + "，角色 " + roleName + "，服务器 " + serverId)
				.setPositiveButton("关闭", null).show();
	}
}
