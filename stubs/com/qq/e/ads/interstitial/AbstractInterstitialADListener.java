// Stand-in for the ad SDK's interstitial callbacks, an ad service that is not rebuilt here.
package com.qq.e.ads.interstitial;

public abstract class AbstractInterstitialADListener {
	public abstract void onADClosed();

	public abstract void onADClicked();

	public abstract void onADLeftApplication();

	public abstract void onADOpened();

	public abstract void onADReceive();

	public abstract void onADExposure();

	public abstract void onNoAD(int errorCode);
}
