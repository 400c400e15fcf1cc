// Stand-in for the ad SDK's splash, an ad service that is not rebuilt here: once created it
// answers on the main looper, with error 5004 for no pos id; else the ad is present and is
// dismissed when its 3 s countdown ends.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

public class SplashAD {
	/**
	 * The SDK draws the ad into container and reports ticks; this stub does neither.
	 */
	public SplashAD(Activity activity, ViewGroup container, String appId, final String posId, final SplashADListener listener){
		Handler handler = new Handler(Looper.getMainLooper());
		if (TextUtils.isEmpty(posId)){
			handler.post(new Runnable(){
				public void run(){
					listener.onNoAD(5004);
				}
			});
			return;
		}
		handler.post(new Runnable(){
			public void run(){
				listener.onADPresent();
			}
		});
		handler.postDelayed(new Runnable(){
			public void run(){
				listener.onADDismissed();
			}
		}, 3000);
	}
}
