/*
 * Connects the game's engine side to the SFOnline channel SDK and the CmgePlugManager
 * customer-service plug-in. Requests arrive through the public yk* methods and the overridden
 * Basic hooks, go to the SDK or to HTTP helpers, and results return as string events through
 * sendMessageToUnityPlayer. Login takes two hops: the SDK listener passes channel credentials to
 * login(), whose server reply fills mPlatformUserId and mServerListUrl, which order numbers,
 * server login and voice file names later use. Role fields saved by ykGameRoleInfo,
 * ykPayGameRoleInfo and ykEnterGame are reused by later level-up and payment reports. Shared flags
 * allow only one voice recording or upload at a time.
 */
package com.ixnevio.gamecenter;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.cmge.sdk.plug.CmgeInitResultIml;
import com.cmge.sdk.plug.CmgePlugManager;
import com.snowfish.cn.ganga.helper.SFOnlineExitListener;
import com.snowfish.cn.ganga.helper.SFOnlineHelper;
import com.snowfish.cn.ganga.helper.SFOnlineLoginListener;
import com.snowfish.cn.ganga.helper.SFOnlinePayResultListener;
import com.snowfish.cn.ganga.helper.SFOnlineUser;
import com.ixnevio.audiomp3.AudioRecorderMain;
import com.ixnevio.audiomp3.HttpVedioUtil;
import com.ixnevio.gamecenter.net.CallBack;
import com.ixnevio.gamecenter.net.HttpConnect;
import com.ixnevio.gamecenter.utl.DialogManager;
import com.ixnevio.gamecenter.utl.FileOperationUtil;
import com.ixnevio.gamecenter.utl.SignUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseMainActivity extends Basic {

	/**
	 * Set in onCreate and used by callbacks and helpers that need the activity; it points at the
	 * most recently created instance.
	 */
	public static BaseMainActivity baseMainActivity;
	
	private final static String TAG = "BaseMainActivity";
	
	/**
	 * Starts true, so customer service stays available until the plug-in's init callback reports a
	 * failure code; only that callback sets it false.
	 */
	private boolean cmgePlugInitSuccess = true;

	/**
	 * Filled by ykEnterGame and reused as the creation time in level-up and payment reports; "0"
	 * until a role enters the game.
	 */
	String roleCreateTime = "0";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		baseMainActivity = this;
		// init must run first so the SDK's onCreate has been called before initIxnevio and any
		// later SDK call.
		init();
		initIxnevio();
	}
	
	private void init() {
		stepInfo("-1");
		CmgePlugManager.getInstance().init(getApplication(), "xyj050", new CmgeInitResultIml(){

			@Override
			public void initResult(int code, int thirdSwitch) {
				if (code == 1) {
					System.out.println("客服初始化成功");
				}else {
					cmgePlugInitSuccess = false;
					System.out.println("客服初始化失败"+" code = "+code+" thirdSwitch = "+thirdSwitch);
				}
				
			}

		});
		SFOnlineHelper.onCreate(this);
	}

	/**
	 * Upper bound for the random share image: the assets must hold momo1.jpg through momoN.jpg.
	 */
	private int imageCount = 2;
	public void mShare(String shareTitle, String shareDetail, int type) {
		System.out.println("message:" + shareDetail);
		// 从assets中随机复制一张分享图片到应用目录
		Random rand = new Random();
		// nextInt(2) gives 0 or 1, so with imageCount 2 ran is 1 or 2, giving momo1.jpg or
		// momo2.jpg.
		int ran = rand.nextInt(imageCount)+1;
		String name = "momo"+ran+".jpg";
		String packageName = getFilesDir().getAbsolutePath()+"/";
		String copyPath= packageName+name;
		File file = new File(copyPath);
		try {
			// The asset is copied only once; later calls reuse the existing file, and a failed
			// copy can leave an empty file behind.
			if (!file.exists()) {
				file.createNewFile();
				InputStream input =getAssets().open(name);
				FileOutputStream output = new FileOutputStream(file);
				int readCount = 0;
				byte[] buffer = new byte[1024];
				while ((readCount=input.read(buffer))!=-1) {
					output.write(buffer, 0, readCount);
				}
				input.close();
				output.close();
			}
		} catch (Exception e) {
			System.out.println(e);
		}

		System.out.println(file.getAbsolutePath());
		// share_success is sent whatever the copy produced; no share request is made here.
		sendMessageToUnityPlayer("share_success", "");
	}

	@Override
	protected void loginChange() {
		// The SDK then calls loginListener.onLogout, which tells the game auth_logout.
		SFOnlineHelper.logout(this, "LoginOut");
	}

	/**
	 * SDK登录监听
	 */
	SFOnlineLoginListener loginListener = new SFOnlineLoginListener() {
		@Override
		public void onLoginSuccess(SFOnlineUser user, Object param) {
			System.out.println("onLoginSuccess...");
			// 获取联运管理平台分配的productCode
			String productCode = user.getProductCode();
			// 渠道标识
			String channel = user.getChannelId();
			// 渠道用户ID
			String userId = user.getChannelUserId();
			// 获取token
			String token = user.getToken();
			// The channel credentials are checked again by login(), which decides between
			// login_success and login_failed.
			login(productCode, channel, userId, token);
		}

		@Override
		public void onLoginFailed(String desc, Object param) {
			System.out.println("onLoginFailed...");
			sendMessageToUnityPlayer("login_failed", "");
		}

		@Override
		public void onLogout(Object param) {
			System.out.println("onLogout...");
			sendMessageToUnityPlayer("auth_logout", "");
		}
	};

	/**
	 * Each lifecycle callback calls super first and then forwards to SFOnlineHelper, which needs
	 * the full set of lifecycle events.
	 */
	public void onRestart() {
		super.onRestart();
		SFOnlineHelper.onRestart(this);
	}

	public void onResume() {
		super.onResume();
		SFOnlineHelper.onResume(this);
	}
	
	public void onPause() {
		super.onPause();
		SFOnlineHelper.onPause(this);
	}

	public void onStop() {
		super.onStop();
		SFOnlineHelper.onStop(this);
	}

	public void onDestroy() {
		super.onDestroy();
		SFOnlineHelper.onDestroy(this);
	}

	@Override
	protected void showSocial() {
	}

	@Override
	protected void checkLoginStatus() {
		// Always reports not logged in, so the game starts a new login on every check.
		sendMessageToUnityPlayer("auth_status", Boolean.valueOf(false)
				.toString());
	}

	@Override
	protected void buyCommodityById(String productId) {
		// mProductList is filled elsewhere; without it no product can be looked up.
		if (mProductList == null) {
			Toast.makeText(baseMainActivity,
					"没有商品列表信息,请先获取商品列表", Toast.LENGTH_LONG).show();
			return;
		}
		try {
			JSONObject curProduct = getJSONObjectByJSONArray("id", productId,
					mProductList);
			final String name = curProduct.getString("name");
			String amount = curProduct.getString("amount");
			String rate = curProduct.getString("rate");
			/// 如果有recharge参数且参数值不为0，不给充值
			try {
				// A missing recharge key throws and is treated as allowed; any value other than
				// "0" blocks the purchase.
				if (!"0".equals(curProduct.getString("recharge"))) {
					// 此档位不能充值,
					Toast.makeText(baseMainActivity,
							"该档位不能充值，麻烦联系客服！", Toast.LENGTH_LONG).show();
					return;
				}
			} catch (Exception e) {
				// 没有此recharge参数
				System.out.println("not found "+productId+" recharge");
			}
			// 必填：价格(人民币分 ，1元=100分)
			// amount must be a whole yuan figure: "6" gives 600 fen, while "0.5" makes
			// Integer.valueOf throw and ends in the product configuration error toast below.
			int money = Integer.valueOf(amount) * 100 ;// rmb分为单位 ex:0.1rmb 应传参：10

			// 必填：道具名称
			String tradeName = name;
			// 必填：游戏计费点ID 用以区分充值档位
			int payPoint = 1;
			// 游戏订单号
			String order = mCurrentServerId + "|" + productId + "|" + mPlatformUserId + "|"+ System.currentTimeMillis();
			// 非必填 游戏角色名称
			String roleNum = "";

			// The order is sent to the game before the SDK pay screen opens, so the game sees it
			// even if the payment later fails.
			sendMessageToUnityPlayer("get_change_order", order);
			SFOnlineHelper.pay(this, money, tradeName,
					payPoint, order, roleNum, new SFOnlinePayResultListener() {

						@Override
						public void onSuccess(String desc) {
							// 购买成功
							setRoleDatas(gameRoleId, gameRoleName,gameRoleLevel, mCurrentServerId,gameZoneName, roleCreateTime,"postPostPayData");
						}

						@Override
						public void onFailed(String desc) {
							// 购买失败
						}

						@Override
						public void onOderNo(String oderNo) {
							// 用户发起的订单号
						}
					});
		} catch (Exception e) {
			Toast.makeText(baseMainActivity,
					"商品配置错误，麻烦联系客服！", Toast.LENGTH_LONG).show();
			return;
		}
	}

	@Override
	protected void accountLogin(String info) {
		// The listener must be registered before login starts or its results would not reach this
		// class.
		SFOnlineHelper.setLoginListener(this, loginListener);
		SFOnlineHelper.login(this, "Login");
	}

	@Override
	protected void quickLogin(String info) {
		// Quick login has no separate path; it runs the same SDK account login.
		accountLogin(info);
	}

	/**
	 * (创建新游戏角色)角色创建成功设置接口
	 * 
	 * @param gameRoleId 角色ID
	 * @param gameRoleName 角色名称roleName
	 * @param gameRoleLevel 等级
	 * @param gameZoneId 角色区服id
	 * @param gameZoneName 角色大区名  
	 * @param extraPay 备用参数 作为角色创建时间提交
	 */
	public void ykCreateRole( String gameRoleId,String gameRoleName ,
			String gameRoleLevel, String gameZoneId, String gameZoneName,
			String extraPay) {
		Log.d(TAG, "ykCreateRole    roleId:"+gameRoleId+" roleName:"+gameRoleName+" roleLevel:"+gameRoleLevel+" zoneId:"+gameZoneId+" zoneName:"+gameZoneName+" extra:"+extraPay);
		
		// extraPay serves as the role creation time; type createrole sends the data as
		// postActivitionData and again under createrole.
		setRoleDatas(gameRoleId, gameRoleName,gameRoleLevel, gameZoneId,gameZoneName, extraPay,"createrole");
	}

	
	public void ykLevelUp(String gameLevel) {
		Log.d(TAG, "ykLevelUp   level:"+gameLevel );
		// Uses the stored role fields from ykGameRoleInfo and ykEnterGame, with the new level stored.
		gameRoleLevel = gameLevel;
		setRoleDatas(gameRoleId, gameRoleName,gameRoleLevel, mCurrentServerId,gameZoneName, roleCreateTime,"levelUp");
	}
	
	
	protected void ykEnterGame() {
	}
	
	public void ykEnterGame(String roleId,String roleName,String roleLevel, String zoneId,String zoneName, String roleCreateTime) {
		
		Log.d(TAG, "ykEnterGame    roleId:"+roleId+" roleName:"+roleName+" roleLevel:"+roleLevel+" zoneId:"+zoneId+" zoneName:"+zoneName+" extra:"+roleCreateTime);
		// Saved so that later level-up and payment reports carry the same creation time.
		this.roleCreateTime = 	roleCreateTime;
		SFOnlineHelper.setRoleData(this, roleId, roleName, roleLevel,zoneId, zoneName);
		// The SDK receives the role twice: via setRoleData and as JSON under the enterServer keys.
		setRoleDatas(roleId, roleName,roleLevel, zoneId,zoneName, roleCreateTime,"enterServer");
	}

	/**
	 * (进入游戏触发)保存玩家游戏信息
	 * 
	 * @param gameRoleId
	 *            游戏角色ID
	 * @param gameRoleName
	 *            游戏角色名称
	 * @param gameRoleLevel
	 *            等级
	 * @param gameZoneId
	 *            区ID
	 * @param gameZoneName
	 *            区名称
	 * @param gameExtra
	 *            备用参数
	 */
	public void ykGameRoleInfo(String gameRoleId,String gameRoleName,String gameRoleLevel,String gameZoneId,String gameZoneName,String gameExtra) {
			
		this.gameRoleLevel=gameRoleLevel;
		this.gameRoleId = gameRoleId;
		this.gameRoleName = gameRoleName;
		this.gameZoneId = gameZoneId;
		this.gameZoneName = gameZoneName;
		this.gameExtra = gameExtra;
		// mPlatformUserId and mCurrentServerId must already be set by login and accountLoginServer
		// for this report to carry them.
		sendRoleinfo(mPlatformUserId, mCurrentServerId, gameRoleName, gameRoleLevel, gameExtra);
		System.out.println("gameRoleLevel:"+gameRoleLevel+" gameRoleId:"+gameRoleId+" gameRoleName:"+gameRoleName+" gameZoneId:"+gameZoneId+" gameZoneName:"+gameZoneName+" gameExtra:"+gameExtra);
	}
	
	
	public void ykPayGameRoleInfo(String gameMoney,String gameVip,String gameExtraPay) {
		this.gameMoney = gameMoney;
		this.gameVip = gameVip;
		// These values become balance and vip in every later setRoleDatas JSON; until set they are
		// whatever Basic starts them at.
		this.gameExtraPay = gameExtraPay;
		System.out.println("gameMoney:"+gameMoney+" gameVip:"+gameVip+" gameExtraPay:"+gameExtraPay);
	}
	
	

	public void showExitGame() {
		System.out.println("showExitGame");
		SFOnlineHelper.exit(this, new SFOnlineExitListener() {
			@Override
			public void onNoExiterProvide() {
				sendMessageToUnityPlayer("show_exit", "");
			}

			@Override
			public void onSDKExit(boolean isAllowExit) {
				// When the SDK refuses, the game keeps running and nothing is sent.
				if (isAllowExit) {
					exitPlatform();
				}
			}
		});
	}

	protected void exitPlatform() {
		System.out.println("exitPlatform");
		baseMainActivity.finish();
	}

	/**
	 * 设置玩家游戏数据并提交给SDK
	 * 
	 * @param roleId
	 *            游戏角色ID
	 * @param roleName
	 *            游戏角色名称
	 * @param roleLevel
	 *            等级
	 * @param zoneId
	 *            区ID
	 * @param zoneName
	 *            区名称
	 * @param roleCTime
	 *            角色创建时间
	 * @param type
	 *            类型
	 */
	public void setRoleDatas(String roleId, String roleName, String roleLevel, String zoneId, String zoneName, String roleCTime, String type) {
		Log.d(TAG, "setRoleDatas    roleId:"+roleId+" roleName:"+roleName+" roleLevel:"+roleLevel+" zoneId:"+zoneId+" zoneName:"+zoneName+" roleCtime:"+roleCTime+"type:"+type);
		JSONObject roleData = new JSONObject();
		try {
			roleData.put("roleId", roleId);
			roleData.put("roleName", roleName);
			roleData.put("roleLevel", roleLevel);
			roleData.put("zoneId", zoneId);
			roleData.put("zoneName", zoneName);
			// A null gameMoney or gameVip makes JSONObject.put drop the key instead of failing.
			roleData.put("balance", gameMoney);
			roleData.put("vip", gameVip);
			roleData.put("partyName", "无帮派");
			roleData.put("roleCTime", roleCTime);
			// Time of this report in whole seconds, e.g. 1700000000123 ms becomes 1700000000.
			roleData.put("roleLevelMTime", System.currentTimeMillis() / 1000);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if ("createrole".equals(type)) {
			SFOnlineHelper.setData(this, "postActivitionData", roleData.toString());
		}
		if (type.equals("enterServer")) {
			SFOnlineHelper.setData(this, "postRoleLoginData", roleData.toString());
			SFOnlineHelper.setData(this, "gamestart", roleData.toString());
			SFOnlineHelper.setData(this, "enterGame", roleData.toString());
		}
		if ("levelUp".equals(type)) {
			SFOnlineHelper.setData(this, "postActivitionData", roleData.toString());
		}
		// Every type other than postPostPayData is also sent under its own name, so createrole,
		// levelUp and enterServer each produce one more setData call than their own branch shows.
		if ("postPostPayData".equals(type)) {
			SFOnlineHelper.setData(this, "postPostPayData", roleData.toString());
		} else {
			SFOnlineHelper.setData(this, type, roleData.toString());
		}
	}

	protected void accountLoginServer(String serverId) {
		mCurrentServerId=serverId;
		// The path carries platform, game and server ids, e.g. sid 5 gives
		// /index.php/p<platform>/login/pid/<platform>/gid/<game>/sid/5/o_system/android.
		mCurrentServerUrl = "/index.php" + "/p" + mCurrPlatform + "/login" + "/pid/" + mCurrPlatform + "/gid/" +
				gameId +"/sid/"+mCurrentServerId+"/o_system/android";
			// The md5 signature of the installed package and the package name go along so the
			// server can tell which build is logging in.
			String loginServerUrl = domain_url+ mCurrentServerUrl+"?platformuserid="+ mPlatformUserId+"&signinfo="+SignUtil.getSignInfo(baseMainActivity,"md5");
			loginServerUrl=loginServerUrl+"&packagename="+baseMainActivity.getPackageName();
			System.out.println(loginServerUrl);
			loginServer(loginServerUrl);
			sendIxnevioDeviceId(ixnevio_deviceid, deviceId, "486", "0",mCurrentServerId);
	}

	protected void login(String productCode, String userChannel,
			String userChannelUid, String userToken) {

		String loginThreeUrl = null;
		try {
			ApplicationInfo appInfo = baseMainActivity
					.getPackageManager()
					.getApplicationInfo(getPackageName(),
							PackageManager.GET_META_DATA);
			// The third-party login endpoint comes from the LOGIN_THREE manifest meta-data, so
			// switching servers means changing the manifest, not this code.
			String baseUrl = appInfo.metaData.getString("LOGIN_THREE");

			// 拼装登录url
			loginThreeUrl = baseUrl + "?appid="+ URLEncoder.encode(productCode, "UTF-8") + "&channelid="
					+ URLEncoder.encode(userChannel, "UTF-8") + "&userid="+ URLEncoder.encode(userChannelUid, "UTF-8")
					 + "&token=" + URLEncoder.encode(userToken, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 日志中隐藏token
		String loggedUrl = loginThreeUrl == null ? null : loginThreeUrl.replaceAll("token=[^&]*", "token=***");
		System.out.println("登录loginThreeUrl:" + loggedUrl);
		DialogManager.showProgress(baseMainActivity, "加载用户信息...", true,
						false);
		HttpConnect ht = new HttpConnect();
		ht.post(loginThreeUrl, new CallBack() {
			@Override
			public void callBack(String data) {
				DialogManager.dismiss();
				try {
					System.out.println(data);
					// A body that is not JSON or lacks any of the three keys throws and ends in
					// login_failed.
					JSONObject uiJo = new JSONObject(data);

					mPlatformUserId = uiJo.getString("userid");
					mServerListUrl = uiJo.getString("serverlisturl");
					mUserinfoUrl = uiJo.getString("userinfourl");

					// Blank values count as failure too, since server selection and later requests
					// need both.
					if ("".equals(mPlatformUserId.trim())
							|| "".equals(mServerListUrl.trim())) {
						sendMessageToUnityPlayer("login_failed", "");
						return;
					}
					sendMessageToUnityPlayer("login_success", "");
				} catch (Exception e) {
					sendMessageToUnityPlayer("login_failed", "");
				}
			}
		});
	}

	public void cleanCache() {
		DialogManager.showProgress(baseMainActivity, "正在清理缓存...", true,
				false);
		// The same zhidian/<package> folder also holds the voice files from rootVedioPath, so they
		// are deleted as well.
		String mPath = Environment.getExternalStorageDirectory().getPath() +"/zhidian/"+ getPackageName();
		FileOperationUtil.deleteDirectory(mPath, new FileOperationUtil.DeleteCallback() {

			@Override
			public void finish(final boolean isSuccess) {
				DialogManager.dismiss();
				// The delete callback may arrive off the UI thread, so the toasts are posted to
				// it.
				baseMainActivity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						if (!isSuccess) {
							Toast.makeText(baseMainActivity,
									"清理缓存失败，请手动删除" + mPath,
									Toast.LENGTH_LONG).show();
						} else {
							Toast.makeText(baseMainActivity, "清理成功",
									Toast.LENGTH_LONG).show();
						}
					}

				});
			}

		});
	}
	
	public void contactCustomerService(){
		if (!cmgePlugInitSuccess) {
			Toast.makeText(this, "该功能暂不可用", Toast.LENGTH_LONG).show();
			return;
		}
		System.out.println("联系客服...");
		// The platform user id is passed both as the user id and as the account id.
		CmgePlugManager.getInstance().showKf(baseMainActivity,mPlatformUserId , mPlatformUserId, gameRoleName, "93",
				ResourceUtils.getStringId(baseMainActivity, "app_name")+"", "楚游");
	}
    
    /**
     * Upload target saved by ykStartVedio and read when ykStopVedio uploads the file.
     */
    private String vedioUrl = "";
    
    public void ykPlayVedio(final String url){
    	System.out.println("ykPlayVedio:"+url);
    	 // Downloaded voice files go under zhidian/<package>/zhidianvedio/ on external storage.
    	 rootVedioPath = Environment.getExternalStorageDirectory().getPath()+File.separator+"zhidian"+File.separator+baseMainActivity.getPackageName()+File.separator+"zhidianvedio"+File.separator;
    	// Download and playback block, so they run on a worker thread; the game events are sent
    	// from that thread.
    	new Thread(new Runnable() {
			
			@Override
			public void run() {
				//下载语音
				boolean isDown = AudioRecorderMain.playRecordingDownUrl(baseMainActivity, url, rootVedioPath);
		        //播放语音
		        if(!isDown){
		        	//播放语音失败提示
		        	System.out.println("播放语音失败");
		        	sendMessageToUnityPlayer("playvedio_failed", "");
		        }else{
			        sendMessageToUnityPlayer("start_playvedio", "");
			        // The name keeps its leading slash: a URL ending in x/y/z.mp3 gives "/z.mp3",
			        // which is then joined to rootVedioPath.
			        String fileName = url.substring(url.lastIndexOf("/"));
			        AudioRecorderMain.playRecording(baseMainActivity,fileName,rootVedioPath);
		        }
			}
		}).start();

    }
    
    String rootVedioPath = "";
    /**
     * isRecording and isUploading together allow only one recording or upload at a time.
     */
    boolean isRecording = false;
    boolean recordSuccess = true;
    boolean isUploading=false;
    long recordTime=0;
    private long time;
    Handler handler = new Handler();
    /**
     * Timer task that ends a recording when the time limit passes, through the same path as a
     * manual stop.
     */
    Runnable runnable = new Runnable() {
		
		@Override
		public void run() {
			ykStopVedio();
		}
	};
	public void ykStartVedio(String url, String type,String seconds){
		// A new recording is refused while one is running or its upload is still pending.
		if(isUploading||isRecording){
			System.out.println("updateing");
			//语音上传中
			return;
		}
		isRecording = true;
    	System.out.println("ykStartVedio:"+url+"  "+type+"  "+seconds);
    	 rootVedioPath = Environment.getExternalStorageDirectory().getPath()+File.separator+"zhidian"+File.separator+baseMainActivity.getPackageName()+File.separator+"zhidianvedio"+File.separator;

		this.vedioUrl = url;
    	int vedioType = Integer.valueOf(type);
    	//录制语音
    	long maxDuration = Long.valueOf(seconds)*1000;
		time = System.currentTimeMillis();
    	
    	// The time limit comes in seconds: "60" schedules the automatic stop after 60000 ms.
    	handler.postDelayed(runnable, maxDuration);
    	
    	// The file names join the user id with the start time, so ykStopVedio must use the same
    	// time value to find the mp3.
    	recordSuccess = AudioRecorderMain.startRecording(this,vedioType, mPlatformUserId+time+".raw",mPlatformUserId+time+".mp3",rootVedioPath);
        if(!recordSuccess){
        	//录制失败提示无麦克风 权限
    		handler.removeCallbacks(runnable);
    		isRecording = false;
        	sendMessageToUnityPlayer("record_vedio_failed", "麦克风权限未开启！");
        }
    }
	

    public void ykStopVedio(){
    	// Ignores stops that come without a running recording or during an upload, such as the
    	// timer firing after a manual stop.
    	if(!isRecording||isUploading){
    		return;
    	}
    	isRecording = false;
    	System.out.println("ykStopVedio");
    	handler.removeCallbacks(runnable);
    	//录制语音
    	recordTime = AudioRecorderMain.stopRecording(this,time);
    	if(recordTime == 0){
    		//录制失败提示无麦克风 权限
        	sendMessageToUnityPlayer("record_vedio_failed", "麦克风权限未开启！");
        	
    	}else if(recordTime < 1000){
        	sendMessageToUnityPlayer("record_vedio_failed", "语音时间过短！");
    		//time 少于1s
    	}else{
    		isUploading = true;
    		//上传语音
    		HttpVedioUtil.getInstance().uploadFile(vedioUrl,rootVedioPath+mPlatformUserId+time+".mp3",new CallBack() {
				
				@Override
				public void callBack(String response) {
					System.out.println("callback:"+response);
					isUploading = false;
					// The first and last characters of the reply are dropped and the rest split on
					// "~": a body like Xsuccess~abcX gives "success" and the file URL "abc".
					String result[] = response.substring(1, response.length()-1).split("~");
					if("success".equals(result[0])){
						try {
							String fileUrl  = result[1];
							
							JSONObject jsonInfo = new JSONObject();
							jsonInfo.put("url", fileUrl);
							// Length goes to the game in whole seconds, e.g. 2500 ms becomes 2.
							jsonInfo.put("time", recordTime/1000);
							
							sendMessageToUnityPlayer("record_vedio_sucess", jsonInfo.toString());
						} catch (JSONException e) {
							sendMessageToUnityPlayer("record_vedio_failed", "网络异常，保存语音失败");
						}
					}else{
						//语音上传失败提示
			        	sendMessageToUnityPlayer("record_vedio_failed", "网络异常，保存语音失败");
					}
					
				}
			});
    	}
    }


}
