package com.ixnevio.gamecenter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;
import android.provider.Settings;

import com.ixnevio.gameserver.GameServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowLog;

/**
 * Does the host's part around the app, as a device and the game's servers would: starts the
 * game-server stand-in, gives the installed package a signing certificate and the device an id,
 * gives the microphone a source that answers at the real rate of 16 kHz 16-bit mono, and starts
 * the app from its launcher.
 */
class Host {

	static String server;
	static SplashActy splash;
	static Intent opened;

	static GameCenterActivity start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		server = GameServer.start(app);
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
				new Signature[] { new Signature("0123456789abcdef") };
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
		ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
			@Override
			public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
				try {
					Thread.sleep(sizeInBytes * 1000L / 32000);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
				return sizeInBytes;
			}
		});
		splash = Robolectric.buildActivity(SplashActy.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		opened = shadowOf(splash).getNextStartedActivity();
		return Robolectric.buildActivity(GameCenterActivity.class, opened).setup().get();
	}

	/** The message of the latest event of this type that the game received, or null. */
	static String event(String type) {
		return lastLog("UnityPlayer", "." + type + ": ");
	}

	/** The rest of the latest line logged under tag that holds marker, from the marker's end on; or null. */
	static String lastLog(String tag, String marker) {
		String found = null;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.contains(marker)) {
				found = item.msg.substring(item.msg.indexOf(marker) + marker.length());
			}
		}
		return found;
	}

	/** Runs the main looper until done holds, for ten seconds at most. */
	static void await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		if (!done.getAsBoolean()) {
			throw new AssertionError("timed out");
		}
	}
}
