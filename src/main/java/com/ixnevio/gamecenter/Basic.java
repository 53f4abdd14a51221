/*
 * The engine-facing base of the game activity. The engine calls the abstract hooks and the yk*
 * methods by name, and hears back through sendMessageToUnityPlayer. Basic reads the platform
 * settings from the manifest meta-data, holds the login, server, role and device state that the
 * subclass fills and reuses, and makes the platform requests: server login, which also brings the
 * product list, and the step, role and device-id reports.
 */
package com.ixnevio.gamecenter;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import com.ixnevio.gamecenter.net.CallBack;
import com.ixnevio.gamecenter.net.HttpConnect;
import com.ixnevio.notification.SharePreferenceUtl;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class Basic extends UnityPlayerActivity {

	private final static String TAG = "Basic";

	/** The game object that receives every event. */
	private final static String UNITY_OBJECT = "GameCenter";

	/** Filled by a successful login. */
	protected String mPlatformUserId, mServerListUrl, mUserinfoUrl;
	/** Filled by accountLoginServer. */
	protected String mCurrentServerId, mCurrentServerUrl;
	/** Platform address, game id and platform id, from the manifest meta-data. */
	protected String domain_url, gameId, mCurrPlatform;
	/** Set by initIxnevio: the system's ANDROID_ID and the app's own id, made once and kept. */
	protected String deviceId, ixnevio_deviceid;
	/** The products of the last server login, each with id, name, amount, rate and maybe recharge. */
	protected JSONArray mProductList;
	protected String gameRoleId, gameRoleName, gameRoleLevel, gameZoneId, gameZoneName, gameExtra;
	protected String gameMoney, gameVip, gameExtraPay;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			Bundle metaData = getPackageManager().getApplicationInfo(getPackageName(),
					PackageManager.GET_META_DATA).metaData;
			domain_url = metaData.getString("DOMAIN_URL");
			// Plain numbers in the manifest arrive as Integer, so they are read as objects.
			gameId = String.valueOf(metaData.get("GAME_ID"));
			mCurrPlatform = String.valueOf(metaData.get("PLATFORM_ID"));
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	protected abstract void loginChange();

	protected abstract void showSocial();

	protected abstract void checkLoginStatus();

	protected abstract void buyCommodityById(String productId);

	protected abstract void accountLogin(String info);

	protected abstract void quickLogin(String info);

	public void sendMessageToUnityPlayer(String type, String data) {
		UnityPlayer.UnitySendMessage(UNITY_OBJECT, type, data);
	}

	protected void initIxnevio() {
		deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		ixnevio_deviceid = SharePreferenceUtl.getKeyValues(this).get("ixnevio_deviceid");
		if (ixnevio_deviceid == null) {
			ixnevio_deviceid = UUID.randomUUID().toString();
			SharePreferenceUtl.putValue(this, "ixnevio_deviceid", ixnevio_deviceid);
		}
	}

	/** The first object in array whose key holds value, or null when there is none. */
	protected JSONObject getJSONObjectByJSONArray(String key, String value, JSONArray array) throws JSONException {
		for (int i = 0; i < array.length(); i++) {
			JSONObject item = array.getJSONObject(i);
			if (value.equals(item.optString(key))) {
				return item;
			}
		}
		return null;
	}

	/**
	 * Requests the server-login url; a JSON reply goes to the game as loginserver_success and its
	 * productlist becomes mProductList, anything else gives loginserver_failed.
	 */
	protected void loginServer(String url) {
		new HttpConnect().post(url, new CallBack() {
			@Override
			public void callBack(String data) {
				try {
					mProductList = new JSONObject(data).optJSONArray("productlist");
					sendMessageToUnityPlayer("loginserver_success", data);
				} catch (JSONException e) {
					sendMessageToUnityPlayer("loginserver_failed", "");
				}
			}
		});
	}

	protected void stepInfo(String step) {
		report("step", "step", step, "deviceid", deviceId, "ixnevio_deviceid", ixnevio_deviceid);
	}

	protected void sendRoleinfo(String userId, String serverId, String roleName, String roleLevel, String extra) {
		report("roleinfo", "userid", userId, "sid", serverId, "rolename", roleName, "level", roleLevel,
				"extra", extra, "deviceid", deviceId, "ixnevio_deviceid", ixnevio_deviceid);
	}

	protected void sendIxnevioDeviceId(String ixnevioDeviceId, String deviceId, String gid, String pid, String sid) {
		report("deviceid", "ixnevio_deviceid", ixnevioDeviceId, "deviceid", deviceId, "gid", gid, "pid", pid,
				"sid", sid);
	}

	/** Sends the name and value pairs to the platform's report path for action; the reply is only logged. */
	private void report(final String action, String... pairs) {
		StringBuilder url = new StringBuilder(domain_url + "/report/" + action);
		try {
			for (int i = 0; i < pairs.length; i += 2) {
				url.append(i == 0 ? '?' : '&').append(pairs[i]).append('=')
						.append(URLEncoder.encode(pairs[i + 1] == null ? "" : pairs[i + 1], "UTF-8"));
			}
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
		new HttpConnect().post(url.toString(), new CallBack() {
			@Override
			public void callBack(String data) {
				Log.d(TAG, action + " report: " + data);
			}
		});
	}
}
