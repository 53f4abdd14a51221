/*
 * Runs one whole session in the order a game would: splash, login, server login, role reports, two
 * purchases, a share and a status check. It then records a voice message that is uploaded and
 * played, opens customer service, cleans the cache, logs out and exits. There are no assertions;
 * the run fails only when an await times out or a call throws, and it is read from the printed
 * log.
 */
package com.ixnevio.gamecenter;

import static com.ixnevio.gamecenter.Host.await;
import static com.ixnevio.gamecenter.Host.event;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;

import java.io.File;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * Starts the app as a device does and plays the engine's part: calls the game activity for each
 * job and waits for what the game hears back. Every log line, the game's events under UnityPlayer
 * among them, goes to standard output. Run with: mvn -B test -Dtest=GameCenterExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameCenterExample {

	@Test
	public void run() throws Exception {
		// Set before Host.start so that the start's own log lines are printed too.
		ShadowLog.stream = System.out;
		GameCenterActivity game = Host.start();
		System.out.println("splash opened " + Host.opened.getComponent().getClassName()
				+ ", splash finishing: " + Host.splash.isFinishing());

		game.accountLogin("");
		await(() -> event("login_success") != null);
		game.accountLoginServer("1");
		await(() -> event("loginserver_success") != null);

		game.ykPayGameRoleInfo("100", "3", "");
		game.ykCreateRole("r1", "hero", "1", "1", "zone1", String.valueOf(System.currentTimeMillis() / 1000));
		game.ykGameRoleInfo("r1", "hero", "1", "1", "zone1", "");
		game.ykEnterGame("r1", "hero", "1", "1", "zone1", "1700000000");
		game.ykLevelUp("2");

		game.buyCommodityById("1");
		game.buyCommodityById("2");
		// Prints whichever toast the two purchases showed last.
		System.out.println("toast: " + ShadowToast.getTextOfLatestToast());

		game.mShare("title", "detail", 1);
		game.checkLoginStatus();

		game.ykStartVedio(Host.server + "/upload", "1", "60");
		// Host's microphone source sleeps as long as the audio it returns would last, so this
		// pause gives about 1.5 s of recording.
		Thread.sleep(1500);
		game.ykStopVedio();
		await(() -> event("record_vedio_sucess") != null);
		String url = new JSONObject(event("record_vedio_sucess")).getString("url");
		// The player can only prepare a path it has media info for, here 1000 ms long. The path is
		// the url's last segment under rootVedioPath, where the download is expected to land.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(new File(game.rootVedioPath, url.substring(url.lastIndexOf('/') + 1)).getPath()),
				new ShadowMediaPlayer.MediaInfo(1000, 0));
		game.ykPlayVedio(url);
		await(() -> event("start_playvedio") != null);

		game.contactCustomerService();
		System.out.println("customer service: " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

		File cache = new File(Environment.getExternalStorageDirectory(), "zhidian/" + game.getPackageName());
		game.cleanCache();
		await(() -> "清理成功".equals(ShadowToast.getTextOfLatestToast()));
		// Shows whether the package's whole cache folder is gone after cleaning.
		System.out.println("toast: 清理成功, " + cache + " exists: " + cache.exists());

		game.loginChange();
		game.showExitGame();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs what the exit click queued before the finishing state is printed.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("exit allowed, game activity finishing: " + game.isFinishing());
	}
}
