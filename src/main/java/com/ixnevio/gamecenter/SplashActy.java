/*
 * Splash screen shown by the SFOnline splash activity on white, which opens GameCenterActivity and
 * then closes itself.
 */
package com.ixnevio.gamecenter;

import android.content.Intent;
import android.graphics.Color;

import com.snowfish.cn.ganga.helper.SFOnlineSplashActivity;

public class SplashActy extends SFOnlineSplashActivity {

	@Override
	public int getBackgroundColor() {
		return Color.WHITE;
	}

	@Override
	public void onSplashStop() {
		startActivity(new Intent(this, GameCenterActivity.class));
		finish();
	}
}
