// Stand-in for the ad SDK's splash callbacks, an ad service that is not rebuilt here.
package com.qq.e.ads.splash;

public interface SplashADListener {
	void onADDismissed();

	void onNoAD(int errorCode);

	void onADPresent();

	void onADClicked();

	void onADTick(long millisUntilFinished);
}
