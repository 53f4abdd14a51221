/*
 * Builds one shared progress dialog and drives it by messages. createDialog inflates the layout
 * from resource IDs looked up by name, keeps the views in static fields, and creates a Handler
 * that applies progress updates. setProgress posts a message with what 100 to that Handler, which
 * sets the bar and writes a percentage against maxNum, which setProgressMax sets. Because the
 * views, the Handler and the instance are static, createDialog must run before the other methods,
 * and each call replaces what the previous one stored.
 */
package com.ixnevio.gamecenter.utl;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixnevio.gamecenter.ResourceUtils;

public class IxnevioCustomProgressDialog extends Dialog {

	/**
	 * 进度的progressBar
	 */
	private static ProgressBar mProgress;
	/** 进度 */
	private static TextView mProgressPercent;
	private static Button cancelBt;

	private static TextView tvMsg;

	public static Context context = null;
	private static IxnevioCustomProgressDialog customProgressDialog = null;

	public IxnevioCustomProgressDialog(Context context) {
		super(context);
		super.setTitle("\ufffd\ufffd\ufffd\ufffd");
	}

	public IxnevioCustomProgressDialog(Context context, int theme) {
		super(context, theme);
		super.setTitle("\ufffd\ufffd\ufffd\ufffd");
	}

	/**
	 * Must run before setProgress or setProgressMax, since it creates the Handler and finds the
	 * views they touch; the Handler binds to the looper of the calling thread.
	 */
	public static IxnevioCustomProgressDialog createDialog(Context context) {
		IxnevioCustomProgressDialog.context = context;
		customProgressDialog = new IxnevioCustomProgressDialog(context, ResourceUtils.getStyleId(context, "Ixnevio_CommProgressDialog"));
		customProgressDialog.setContentView(ResourceUtils.getLayoutId(context, "ixnevio_custom_progress_dialog"));

		customProgressDialog.setTitle("\ufffd\ufffd\ufffd\ufffd");
		tvMsg = customProgressDialog.findViewById(ResourceUtils.getId(context, "ixnevio_id_tv_loadingmsg"));
		mProgress = customProgressDialog.findViewById(ResourceUtils.getId(context, "ixnevio_progress"));
		mProgressPercent = customProgressDialog.findViewById(ResourceUtils.getId(context, "ixnevio_progress_percent"));
		cancelBt = customProgressDialog.findViewById(ResourceUtils.getId(context, "ixnevio_progress_closeBt"));
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// what == 100：msg.obj 为当前进度值
				if (msg.what == 100) {
					int pro = (Integer) msg.obj;
					mProgress.setProgress(pro);
					if (pro != 0) {
						// The fraction is taken in double and then truncated: with maxNum 300 and
						// pro 100 it shows 33%.
						mProgressPercent.setText((int) (100 * (1.0 * pro / maxNum)) + "%");
					} else {
						mProgressPercent.setText("0%");
					}
					Log.d("msg", pro + "");
				}
			}
		};
		return customProgressDialog;
	}

	public IxnevioCustomProgressDialog setTitile(String strTitle) {
		return customProgressDialog;
	}

	public IxnevioCustomProgressDialog setMessage(String text) {
		if (tvMsg != null) {
			tvMsg.setText(text);
		}
		return customProgressDialog;
	}

	static Handler handler;

	/**
	 * Only queues the value, and the bar changes later inside the Handler, so callers on other
	 * threads do not touch the views directly.
	 */
	public void setProgress(int pro) {
		Message msg = new Message();
		msg.what = 100;

		msg.obj = pro;
		handler.sendMessage(msg);
	}

	static int maxNum = 100, i = 0;

	/**
	 * Updates both the divisor used for the percentage text and the bar's own maximum, so the two
	 * agree.
	 */
	public void setProgressMax(int maxNum) {
		IxnevioCustomProgressDialog.maxNum = maxNum;
		mProgress.setMax(maxNum);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

		if (customProgressDialog == null) {
		}
	}

	/**
	 * Gives the cancel button its caption and listener and makes it visible; does nothing if the
	 * layout has no such button.
	 */
	public void setCacelButton(String title, View.OnClickListener listener) {
		if (cancelBt != null) {
			cancelBt.setText(title);
			cancelBt.setVisibility(View.VISIBLE);
			cancelBt.setOnClickListener(listener);
		}
	}

}
