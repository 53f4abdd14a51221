/*
 * Stand-in for the game engine's UnityPlayer, which no registry serves. The engine would hand each
 * message to the named game object; here it is logged under the tag UnityPlayer, so a run shows
 * every event the game would receive.
 */
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {

	public static void UnitySendMessage(String gameObject, String method, String message) {
		Log.i("UnityPlayer", gameObject + "." + method + ": " + message);
	}
}
