/*
 * The game activity that SplashActy opens and the engine calls; all it does is in BaseMainActivity.
 */
package com.ixnevio.gamecenter;

public class GameCenterActivity extends BaseMainActivity {
}
