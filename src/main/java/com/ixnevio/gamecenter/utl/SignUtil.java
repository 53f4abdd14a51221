/*
 * Digest of the installed package's signing certificate, so the servers can tell which build
 * calls them.
 */
package com.ixnevio.gamecenter.utl;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Log;

import java.security.MessageDigest;

public class SignUtil {

	/**
	 * The algorithm's digest (e.g. "md5") of the first signing certificate as lower-case hex, or ""
	 * when the package has no certificate or the algorithm is unknown.
	 */
	public static String getSignInfo(Context context, String algorithm) {
		try {
			Signature[] signatures = context.getPackageManager().getPackageInfo(context.getPackageName(),
					PackageManager.GET_SIGNATURES).signatures;
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance(algorithm).digest(signatures[0].toByteArray())) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (Exception e) {
			Log.w("SignUtil", "no signature digest", e);
			return "";
		}
	}
}
