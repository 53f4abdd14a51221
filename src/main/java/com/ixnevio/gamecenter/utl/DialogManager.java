/*
 * Shows one progress dialog at a time. showProgress runs on the UI thread; dismiss may be called
 * from any thread and closes the dialog on the UI thread.
 */
package com.ixnevio.gamecenter.utl;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class DialogManager {

	private static ProgressDialog progressDialog;

	public static void showProgress(Context context, String message, boolean indeterminate, boolean cancelable) {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		progressDialog = ProgressDialog.show(context, null, message, indeterminate, cancelable);
	}

	public static void dismiss() {
		final ProgressDialog dialog = progressDialog;
		progressDialog = null;
		if (dialog != null) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					dialog.dismiss();
				}
			});
		}
	}
}
