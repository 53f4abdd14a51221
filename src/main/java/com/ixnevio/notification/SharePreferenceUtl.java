/*
 * Wraps SharedPreferences for two stores. One is a string map in the file named by DB_name, which
 * can be written, pruned, read whole or cleared. The other is a file named NUM that holds one int
 * under the key num. Each method looks up the store from the given Context and saves with commit,
 * so the write finishes before the call returns.
 */
package com.ixnevio.notification;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class SharePreferenceUtl {
	private static String DB_name = "com.ixnevio";
	
	public static void putValue(Context c, String key, String value) {
		SharedPreferences sharePreferences = c.getSharedPreferences(DB_name, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sharePreferences.edit();
		edit.putString(key, value);
		edit.commit();
	}

	public static void removeKey(Context c, String key) {
		SharedPreferences sharePreferences = c.getSharedPreferences(DB_name, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sharePreferences.edit();
		edit.remove(key);
		edit.commit();
	}

	public static Map<String, String> getKeyValues(Context c) {
		SharedPreferences sharePreferences = c.getSharedPreferences(DB_name, Context.MODE_PRIVATE);
		// The cast is unchecked and holds only while every entry was written by putValue, since
		// getAll returns whatever types the file contains.
		return (Map<String, String>) sharePreferences.getAll();
	}

	public static void clear(Context c) {
		SharedPreferences sharePreferences = c.getSharedPreferences(DB_name, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sharePreferences.edit();
		edit.clear();
		edit.commit();
	}
	
	public static void putNUMValue(Context c, int num) {
		SharedPreferences sharePreferences = c.getSharedPreferences("NUM", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sharePreferences.edit();
		edit.putInt("num", num);
		edit.commit();
	}
	public static int getNUMValue(Context c) {
		SharedPreferences sharePreferences = c.getSharedPreferences("NUM", Context.MODE_PRIVATE);
		// Returns 0 when nothing is stored, including after clearNum.
		return   sharePreferences.getInt("num", 0);
	}

	public static void clearNum(Context c) {
		SharedPreferences sharePreferences = c.getSharedPreferences("NUM", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sharePreferences.edit();
		edit.clear();
		edit.commit();
	}

}
