// Stand-in for the ad SDK's banner sizes, an ad service that is not rebuilt here.
package com.qq.e.ads.banner;

public enum ADSize {
	BANNER
}
