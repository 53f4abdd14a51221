/*
 * Stand-in for the game engine's UnityPlayerActivity, which no registry serves: a plain Activity
 * where the real one would host the engine's view.
 */
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
