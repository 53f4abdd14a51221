/*
 * Tests the activity's voice calls against the local test server by checking the events they send.
 * A recording is encoded, uploaded and reported, and it can be stopped by hand or by its time
 * limit. A voice URL is downloaded and played. The failures checked are a recorder that cannot
 * start, a too-short clip, a missing file and an upload URL that gets a 404.
 */
package com.ixnevio.gamecenter;

import static com.ixnevio.gamecenter.Host.await;
import static com.ixnevio.gamecenter.Host.event;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;

import com.ixnevio.audiomp3.HttpVedioUtil;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class VoiceTest {

	private GameCenterActivity activity;
	private String upload;

	@Before
	public void setUp() throws Exception {
		activity = Host.start();
		// Uploaded recordings are expected to carry this id at the start of their file name.
		activity.mPlatformUserId = "stub_player";
		upload = Host.server + "/upload";
	}

	@Test
	public void recordingIsEncodedAndUploaded() throws Exception {
		activity.ykStartVedio(upload, "1", "60");
		Thread.sleep(1500);
		activity.ykStopVedio();
		await(() -> event("record_vedio_sucess") != null);
		JSONObject sent = new JSONObject(event("record_vedio_sucess"));
		assertEquals(1, sent.getInt("time"));
		// The greedy replace drops everything up to the last /stub_player, and the prefix is then
		// added back, so .../files/stub_player42.mp3 gives stub_player42.mp3. The next assert then
		// proves the name starts with the user id and sits right under /files/.
		String name = "stub_player" + sent.getString("url").replaceAll(".*/stub_player", "");
		assertEquals(Host.server + "/files/" + name, sent.getString("url"));
		byte[] mp3 = Files.readAllBytes(new File(activity.rootVedioPath, name).toPath());
		// Either an ID3 tag or a bare MPEG frame sync (eleven set bits) counts as proof that the
		// saved file is MP3.
		assertTrue(new String(mp3, 0, 3, "ISO-8859-1").equals("ID3") || (mp3[0] == (byte) 0xFF && (mp3[1] & 0xE0) == 0xE0));
	}

	@Test
	public void downloadedVoiceIsPlayed() throws Exception {
		File voice = new File(activity.getCacheDir(), "voice1.mp3");
		Files.write(voice.toPath(), new byte[] { 1, 2, 3 });
		String[] reply = new String[1];
		HttpVedioUtil.getInstance().uploadFile(upload, voice.getPath(), data -> reply[0] = data);
		await(() -> reply[0] != null);
		// The server replies with a quoted success~url string, so the quotes are cut off and the
		// part after the tilde is the URL.
		String url = reply[0].substring(1, reply[0].length() - 1).split("~")[1];
		String path = android.os.Environment.getExternalStorageDirectory().getPath() + "/zhidian/"
				+ activity.getPackageName() + "/zhidianvedio/voice1.mp3";
		// Robolectric's MediaPlayer needs media info for a source before it can prepare it, so
		// this registers the expected download path with a length of 1000 ms and no delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(1000, 0));
		MediaPlayer[] player = new MediaPlayer[1];
		ShadowMediaPlayer.setCreateListener((created, shadow) -> player[0] = created);
		activity.ykPlayVedio(url);
		await(() -> event("start_playvedio") != null && player[0] != null && player[0].isPlaying());
		// Three bytes on disk show that the download was saved whole at that path.
		assertEquals(3, new File(path).length());
	}

	@Test
	public void failedDownloadIsReported() throws Exception {
		activity.ykPlayVedio(Host.server + "/files/none.mp3");
		await(() -> event("playvedio_failed") != null);
	}

	@Test
	public void recorderThatCannotStartIsReportedAndTheNextRecordingRuns() throws Exception {
		activity.ykStartVedio(upload, "99", "60");
		// There is no await here because the failure is reported during the start call itself.
		assertEquals("麦克风权限未开启！", event("record_vedio_failed"));
		activity.ykStartVedio(upload, "1", "60");
		Thread.sleep(300);
		activity.ykStopVedio();
		assertEquals("语音时间过短！", event("record_vedio_failed"));
	}

	@Test
	public void secondStartWhileRecordingIsIgnored() throws Exception {
		activity.ykStartVedio(upload, "1", "60");
		Thread.sleep(1100);
		// The success event shows this start was ignored, since /nowhere answers 404 and would
		// fail the upload.
		activity.ykStartVedio(Host.server + "/nowhere", "1", "60");
		activity.ykStopVedio();
		await(() -> event("record_vedio_sucess") != null);
	}

	@Test
	public void timeLimitStopsTheRecording() throws Exception {
		activity.ykStartVedio(upload, "1", "1");
		Thread.sleep(1100);
		// No stop call is made: moving the main looper on by the one-second limit has to end the
		// recording by itself.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		await(() -> event("record_vedio_sucess") != null);
	}

	@Test
	public void failedUploadIsReported() throws Exception {
		activity.ykStartVedio(Host.server + "/nowhere", "1", "60");
		Thread.sleep(1100);
		activity.ykStopVedio();
		await(() -> event("record_vedio_failed") != null);
		assertEquals("网络异常，保存语音失败", event("record_vedio_failed"));
		assertNull(event("record_vedio_sucess"));
	}
}
