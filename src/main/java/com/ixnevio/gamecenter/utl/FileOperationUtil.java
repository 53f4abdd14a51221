/*
 * File helpers: deletes a folder with all it holds on a worker thread, and copies streams.
 */
package com.ixnevio.gamecenter.utl;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileOperationUtil {

	public interface DeleteCallback {
		/** Called on the worker thread; isSuccess is true when the folder is gone. */
		void finish(boolean isSuccess);
	}

	public static void deleteDirectory(final String path, final DeleteCallback callback) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				File folder = new File(path);
				delete(folder);
				callback.finish(!folder.exists());
			}
		}).start();
	}

	private static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		file.delete();
	}

	public static void copy(InputStream input, OutputStream output) throws IOException {
		byte[] buffer = new byte[8192];
		int readCount;
		while ((readCount = input.read(buffer)) != -1) {
			output.write(buffer, 0, readCount);
		}
	}
}
