// Stand-in for the ad-switch service, which can't be had here: init answers on the main looper
// with "on", or with the answer that a test has set, after the delay that a test has set; an
// answer set to null reports an error.
package com.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Main {
	static String answer = "on";
	static long delay = 0;

	/** For tests only: the switch's next answers; null makes init report an error. */
	public static void setAnswer(String value){
		answer = value;
	}

	/** For tests only: how long the switch takes to answer, as on a slow network. */
	public static void setDelay(long millis){
		delay = millis;
	}

	public static void init(final String appId, Context context, final LocationInterface callback){
		final String data = answer;
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable(){
			public void run(){
				if (data == null){
					callback.error("no answer for " + appId);
				}
				else{
					callback.complete(data);
				}
			}
		}, delay);
	}
}
