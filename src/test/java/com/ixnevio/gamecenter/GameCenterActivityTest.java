/*
 * Drives the game activity through the calls the engine makes and checks what the game hears back,
 * what the local game server logs, and which dialogs and toasts appear. Each test gets a fresh
 * activity from Host.start, which also runs the splash screen. Replies come back on worker threads
 * and reach the game through the main looper, so tests poll with await until an event or log line
 * shows up. Both event and lastLog read the latest matching log line, so an earlier line cannot
 * hide a later one.
 */
package com.ixnevio.gamecenter;

import static com.ixnevio.gamecenter.Host.await;
import static com.ixnevio.gamecenter.Host.event;
import static com.ixnevio.gamecenter.Host.lastLog;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;

import com.snowfish.cn.ganga.helper.SFOnlineHelper;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameCenterActivityTest {

	/**
	 * Replaced before every test by setUp, so no test sees another's login, role or product state.
	 */
	private GameCenterActivity activity;

	@Before
	public void setUp() throws Exception {
		activity = Host.start();
	}

	/**
	 * Waits after each step because the server login sends the platform user id that the first
	 * login stores; serverLoginKeepsProductsAndReportsDevice shows stub_player in that request.
	 * Buying tests use it so that mProductList is filled.
	 */
	private void logInToServer(String serverId) throws Exception {
		activity.accountLogin("");
		await(() -> event("login_success") != null);
		activity.accountLoginServer(serverId);
		await(() -> event("loginserver_success") != null);
	}

	@Test
	public void splashOpensGameCenterAndCloses() {
		assertEquals(GameCenterActivity.class.getName(), Host.opened.getComponent().getClassName());
		assertTrue(Host.splash.isFinishing());
	}

	@Test
	public void startReportsStepWithDeviceIdsKeptAfter() throws Exception {
		// The step -1 report carries both device ids, so once it has been logged, initIxnevio has
		// already run and the fields can be read.
		await(() -> lastLog("GameServer", "/report/step?step=-1") != null);
		String kept = activity.ixnevio_deviceid;
		assertTrue(kept.length() > 0);
		assertEquals("9774d56d682e549c", activity.deviceId);
		// A second initIxnevio finds the id in shared preferences and keeps it rather than making
		// a new UUID.
		activity.initIxnevio();
		assertEquals(kept, activity.ixnevio_deviceid);
	}

	@Test
	public void accountLoginKeepsPlatformUser() throws Exception {
		activity.accountLogin("");
		await(() -> event("login_success") != null);
		assertEquals("stub_player", activity.mPlatformUserId);
		assertEquals(Host.server + "/serverlist", activity.mServerListUrl);
	}

	@Test
	public void loginFailsOnBadReplyOrNoServer() throws Exception {
		HttpServer bad = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		bad.createContext("/", exchange -> {
			// /blank answers with JSON whose userid is a single space, and every other path
			// answers with non-JSON text. Both replies, and the closed port, must count as a
			// failed login.
			byte[] reply = (exchange.getRequestURI().getPath().equals("/blank")
					? "{\"userid\":\" \",\"serverlisturl\":\"s\",\"userinfourl\":\"u\"}" : "<html>").getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, reply.length);
			exchange.getResponseBody().write(reply);
			exchange.close();
		});
		bad.start();
		int closedPort;
		// The port is bound, then released when the try ends, so a connection to it should be
		// refused.
		try (ServerSocket socket = new ServerSocket(0)) {
			closedPort = socket.getLocalPort();
		}
		String badServer = "http://localhost:" + bad.getAddress().getPort();
		try {
			for (String url : new String[] { badServer + "/text", badServer + "/blank", "http://localhost:" + closedPort }) {
				// Changing LOGIN_THREE between rounds only works if quickLogin reads the meta-data
				// afresh on each call.
				shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
						.applicationInfo.metaData.putString("LOGIN_THREE", url);
				activity.quickLogin("");
				await(() -> event("login_failed") != null);
				assertNull(url, event("login_success"));
				// Clearing the log lets the next round's await wait for its own login_failed, not
				// pass at once on the previous round's.
				ShadowLog.clear();
			}
		} finally {
			bad.stop(0);
		}
	}

	@Test
	public void serverLoginKeepsProductsAndReportsDevice() throws Exception {
		logInToServer("5");
		assertEquals(2, activity.mProductList.length());
		// The login POST body must start with the platform user, the signing-certificate digest of
		// the signature Host installs, and the package name.
		assertTrue(lastLog("GameServer", "POST /index.php/p1/login/pid/1/gid/486/sid/5/o_system/android?")
				.startsWith("platformuserid=stub_player&signinfo=a1cd1d1fc6491068d91007283ed84489&packagename=com.caltanex.xywdbt.cyqq"));
		await(() -> lastLog("GameServer", "/report/deviceid?") != null);
		// The device report is sent after server login and must carry the game id, the platform id
		// and the chosen server.
		assertTrue(lastLog("GameServer", "/report/deviceid?").contains("&gid=486&pid=0&sid=5"));

		// Pointing domain_url at port 1 makes the server login request fail, which must reach the
		// game as loginserver_failed.
		activity.domain_url = "http://localhost:1";
		activity.accountLoginServer("6");
		await(() -> event("loginserver_failed") != null);
	}

	@Test
	public void buySendsOrderAndOpensUnpaidPayment() throws Exception {
		logInToServer("5");
		activity.buyCommodityById("1");
		// The order id the game receives is server|product|user followed by a number.
		assertTrue(event("get_change_order").matches("5\\|1\\|stub_player\\|\\d+"));
		assertTrue(lastLog("SFOnlineHelper", "pay ").startsWith("600 60元宝 order 5|1|stub_player|"));
		// With the helper's paid flag left false, the payment is opened but no pay data is posted.
		assertNull(lastLog("SFOnlineHelper", "postPostPayData"));
	}

	@Test
	public void buyRefusesMissingListUnknownIdBlockedTierAndBadAmount() throws Exception {
		// No server login has happened yet, so mProductList is empty and the first toast is
		// expected.
		activity.buyCommodityById("1");
		assertEquals("没有商品列表信息,请先获取商品列表", ShadowToast.getTextOfLatestToast());
		activity.mProductList = new JSONArray("[{id:'1',name:'a',amount:'6',rate:'10',recharge:'2'},"
				+ "{id:'2',name:'b',amount:'0.5',rate:'10'}]");
		activity.buyCommodityById("1");
		assertEquals("该档位不能充值，麻烦联系客服！", ShadowToast.getTextOfLatestToast());
		for (String id : new String[] { "2", "9" }) {
			// The reset makes each round assert on its own toast rather than one left over from
			// the previous round.
			ShadowToast.reset();
			activity.buyCommodityById(id);
			assertEquals("商品配置错误，麻烦联系客服！", ShadowToast.getTextOfLatestToast());
		}
		assertNull(event("get_change_order"));
	}

	@Test
	public void paidPurchaseReportsPayData() throws Exception {
		Field paid = SFOnlineHelper.class.getDeclaredField("paid");
		paid.setAccessible(true);
		// The paid flag is static, so it is set by reflection and restored in finally; otherwise
		// it would leak into later tests in the same JVM.
		paid.set(null, true);
		try {
			activity.ykPayGameRoleInfo("100", "3", "");
			activity.mProductList = new JSONArray("[{id:'1',name:'a',amount:'6',rate:'10'}]");
			activity.buyCommodityById("1");
			// The balance in the posted pay data comes from the earlier ykPayGameRoleInfo call.
			assertEquals("100", new JSONObject(lastLog("SFOnlineHelper", "postPostPayData: ")).getString("balance"));
		} finally {
			paid.set(null, false);
		}
	}

	@Test
	public void roleReportsReachSdkAndPlatform() throws Exception {
		activity.ykPayGameRoleInfo("100", "3", "");
		activity.ykGameRoleInfo("r1", "hero", "7", "5", "zone5", "");
		activity.ykCreateRole("r1", "hero", "1", "5", "zone5", "1700000000");
		JSONObject created = new JSONObject(lastLog("SFOnlineHelper", "createrole: "));
		assertEquals("hero", created.getString("roleName"));
		assertEquals("100", created.getString("balance"));
		assertEquals("3", created.getString("vip"));
		assertEquals("1700000000", created.getString("roleCTime"));
		activity.ykEnterGame("r1", "hero", "7", "5", "zone5", "1700000001");
		// ykEnterGame's time must replace the creation time as roleCTime in all four calls it
		// makes.
		for (String key : new String[] { "enterServer", "postRoleLoginData", "gamestart", "enterGame" }) {
			assertEquals(key, "1700000001", new JSONObject(lastLog("SFOnlineHelper", key + ": ")).getString("roleCTime"));
		}
		activity.ykLevelUp("8");
		assertEquals("8", new JSONObject(lastLog("SFOnlineHelper", "levelUp: ")).getString("roleLevel"));
		// Activation data logged after the level-up still carries the enter-game time.
		assertEquals("1700000001", new JSONObject(lastLog("SFOnlineHelper", "postActivitionData: ")).getString("roleCTime"));
		await(() -> lastLog("GameServer", "/report/roleinfo?") != null);
		// The platform role report uses the level from ykGameRoleInfo, 7, not the later level-up.
		assertTrue(lastLog("GameServer", "/report/roleinfo?").contains("rolename=hero&level=7"));
	}

	@Test
	public void shareCopiesAnImageAsset() throws Exception {
		activity.mShare("title", "detail", 1);
		assertEquals("", event("share_success"));
		// Exactly one of the two names must be present, whichever image the share chose.
		File[] copies = activity.getFilesDir().listFiles((dir, name) -> name.matches("momo[12]\\.jpg"));
		assertEquals(1, copies.length);
		try (InputStream asset = activity.getAssets().open(copies[0].getName())) {
			assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(copies[0].toPath()));
		}
	}

	@Test
	public void exitFinishesOnlyWhenAllowed() {
		activity.showExitGame();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Runs what the click queued on the main looper before checking whether the activity is
		// finishing.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(activity.isFinishing());
		activity.showExitGame();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
		assertNull(event("show_exit"));
	}

	@Test
	public void cleanCacheDeletesTheGameFolder() throws Exception {
		File folder = new File(Environment.getExternalStorageDirectory(), "zhidian/" + activity.getPackageName() + "/zhidianvedio");
		folder.mkdirs();
		Files.write(new File(folder, "old.mp3").toPath(), new byte[] { 1 });
		activity.cleanCache();
		// The folder is deleted on a worker thread, so the test waits for the success toast.
		await(() -> "清理成功".equals(ShadowToast.getTextOfLatestToast()));
		// The parent folder must be gone too, not just the voice folder inside it.
		assertFalse(folder.getParentFile().exists());
	}

	@Test
	public void customerServiceOpensForTheUserAndRole() throws Exception {
		activity.accountLogin("");
		await(() -> event("login_success") != null);
		activity.ykGameRoleInfo("r1", "hero", "7", "5", "zone5", "");
		activity.contactCustomerService();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertTrue(shadowOf(dialog).getMessage().toString().startsWith("用户 stub_player，角色 hero"));
	}

	@Test
	public void statusAndLogoutReachTheGame() throws Exception {
		activity.checkLoginStatus();
		// Before any login, the status must be reported as the text false.
		assertEquals("false", event("auth_status"));
		activity.accountLogin("");
		await(() -> event("login_success") != null);
		activity.loginChange();
		assertEquals("", event("auth_logout"));
	}
}
