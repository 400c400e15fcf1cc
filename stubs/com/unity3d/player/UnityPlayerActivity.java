// Stand-in for the Unity engine's game activity, which is not rebuilt here: a plain activity that
// becomes UnityPlayer.currentActivity once created.
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

public class UnityPlayerActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		UnityPlayer.currentActivity = this;
	}
}
