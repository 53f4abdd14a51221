/*
 * Sends one HTTP POST on a worker thread and hands the reply body, read as UTF-8 text, to the
 * CallBack on the main thread. A query string stays in the url. When the request fails the
 * CallBack still gets called, with the given failure text (empty for post(url, callBack)), which
 * callers do not take for a valid reply.
 */
package com.ixnevio.gamecenter.net;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ixnevio.gamecenter.utl.FileOperationUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpConnect {

	private static final String TAG = "HttpConnect";

	public void post(String url, CallBack callBack) {
		post(url, null, null, "", callBack);
	}

	/**
	 * Sends body, when there is one, under contentType; failed is what the CallBack gets when the
	 * request fails.
	 */
	public void post(final String url, final String contentType, final byte[] body, final String failed,
			final CallBack callBack) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				String reply = failed;
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					connection.setRequestMethod("POST");
					connection.setConnectTimeout(15000);
					connection.setReadTimeout(15000);
					if (body != null) {
						connection.setDoOutput(true);
						connection.setRequestProperty("Content-Type", contentType);
						OutputStream output = connection.getOutputStream();
						output.write(body);
						output.close();
					}
					InputStream input = connection.getInputStream();
					ByteArrayOutputStream data = new ByteArrayOutputStream();
					FileOperationUtil.copy(input, data);
					input.close();
					reply = data.toString("UTF-8");
				} catch (Exception e) {
					Log.w(TAG, "request failed: " + url, e);
				}
				final String result = reply;
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						callBack.callBack(result);
					}
				});
			}
		}).start();
	}
}
