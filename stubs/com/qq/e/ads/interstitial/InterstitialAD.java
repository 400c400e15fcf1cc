// Stand-in for the ad SDK's interstitial, an ad service that is not rebuilt here: loadAD answers
// on the main looper, with an ad for a pos id and error 5004 without one; show opens a plain
// dialog on the activity, and dismissing it closes the ad.
package com.qq.e.ads.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class InterstitialAD {
	final Activity activity;
	final String posId;
	final Handler handler = new Handler(Looper.getMainLooper());
	AbstractInterstitialADListener listener = null;

	public InterstitialAD(Activity activity, String appId, String posId){
		this.activity = activity;
		this.posId = posId;
	}

	public void setADListener(AbstractInterstitialADListener listener){
		this.listener = listener;
	}

	public void loadAD(){
		handler.post(new Runnable(){
			public void run(){
				if (TextUtils.isEmpty(posId)){
					listener.onNoAD(5004);
				}
				else{
					listener.onADReceive();
				}
			}
		});
	}

	/**
	 * The SDK reports clicks through onADClicked; here a titled Dialog opens and no click is ever
	 * reported.
	 */
	public void show(){
		Dialog dialog = new Dialog(activity);
		dialog.setTitle("AD " + posId);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener(){
			public void onDismiss(DialogInterface d){
				listener.onADClosed();
			}
		});
		dialog.show();
		listener.onADOpened();
		listener.onADExposure();
	}

	/** Drops the answers still pending. */
	public void destory(){
		handler.removeCallbacksAndMessages(null);
	}
}
