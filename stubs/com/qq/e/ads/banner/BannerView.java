// Stand-in for the ad SDK's banner, an ad service that is not rebuilt here: a plain view whose
// loadAD answers on the main looper, with an ad for a pos id and error 5004 without one.
package com.qq.e.ads.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {
	final String posId;
	AbstractBannerADListener listener = null;

	public BannerView(Activity activity, ADSize size, String appId, String posId){
		super(activity);
		this.posId = posId;
	}

	public void setADListener(AbstractBannerADListener listener){
		this.listener = listener;
	}

	public void loadAD(){
		new Handler(Looper.getMainLooper()).post(new Runnable(){
			public void run(){
				if (TextUtils.isEmpty(posId)){
					listener.onNoAD(5004);
				}
				else{
					// The SDK draws the received banner into this view; here the view stays empty.
					listener.onADReceiv();
				}
			}
		});
	}
}
