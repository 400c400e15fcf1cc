// Stand-in for the ad SDK's banner callbacks, an ad service that is not rebuilt here.
package com.qq.e.ads.banner;

public abstract class AbstractBannerADListener {
	public abstract void onNoAD(int errorCode);

	public abstract void onADReceiv();

	public abstract void onADOpenOverlay();

	public abstract void onADExposure();

	public abstract void onADCloseOverlay();

	public abstract void onADClicked();

	public abstract void onADClosed();

	public abstract void onADLeftApplication();
}
