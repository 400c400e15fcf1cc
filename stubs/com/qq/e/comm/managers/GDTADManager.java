// Stand-in for the ad SDK's manager, an ad service that is not rebuilt here: getPM() is null until
// initWith has been called, and its plug-in manager then has a factory.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTADManager {
	static final GDTADManager instance = new GDTADManager();
	PM pm = null;

	public static GDTADManager getInstance(){
		return instance;
	}

	public boolean initWith(Context context, String appId){
		pm = new PM();
		return true;
	}

	public PM getPM(){
		return pm;
	}

	/** The plug-in manager; here it is its own ad object factory. */
	public static class PM {
		public PM getPOFactory(){
			return this;
		}
	}
}
