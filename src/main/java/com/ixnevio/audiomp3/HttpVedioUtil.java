/*
 * Uploads a voice file to the game's server as multipart/form-data. The reply body goes to the
 * CallBack on the main thread; a failure gives a quoted text that is no success reply.
 */
package com.ixnevio.audiomp3;

import android.util.Log;

import com.ixnevio.gamecenter.net.CallBack;
import com.ixnevio.gamecenter.net.HttpConnect;
import com.ixnevio.gamecenter.utl.FileOperationUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class HttpVedioUtil {

	private static final String FAILED = "\"failed~\"";
	private static final HttpVedioUtil instance = new HttpVedioUtil();

	public static HttpVedioUtil getInstance() {
		return instance;
	}

	public void uploadFile(String url, String filePath, CallBack callBack) {
		String boundary = "----ixnevio" + System.currentTimeMillis();
		File file = new File(filePath);
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		try (InputStream input = new FileInputStream(file)) {
			body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\""
					+ file.getName() + "\"\r\nContent-Type: audio/mpeg\r\n\r\n").getBytes("UTF-8"));
			FileOperationUtil.copy(input, body);
			body.write(("\r\n--" + boundary + "--\r\n").getBytes("UTF-8"));
		} catch (IOException e) {
			Log.w("HttpVedioUtil", "cannot read " + filePath, e);
			callBack.callBack(FAILED);
			return;
		}
		new HttpConnect().post(url, "multipart/form-data; boundary=" + boundary, body.toByteArray(), FAILED, callBack);
	}
}
