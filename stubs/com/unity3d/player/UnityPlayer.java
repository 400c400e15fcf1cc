// Stand-in for the Unity engine's player, which is not rebuilt here: it holds the activity that
// the game runs in, and logs each message that the plug-in sends to the game's scripts under the
// tag "Unity", as "GameObject.Method: message".
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
	public static Activity currentActivity = null;

	public static void UnitySendMessage(String gameObject, String method, String message){
		Log.i("Unity", gameObject + "." + method + ": " + message);
	}
}
