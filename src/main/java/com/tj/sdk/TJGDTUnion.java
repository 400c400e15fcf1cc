/*
 * Drives a banner, two interstitial slots and a splash screen from one ad SDK for a Unity game,
 * and reports each outcome to the Unity object "TJSDK" through UnitySendMessage as a
 * pipe-separated string such as "Banner|RequestSuccess|". Init must be called first: it reads the
 * app and placement ids from manifest meta-data, starts the SDK on the UI thread and adds an empty
 * floating container at the bottom of the window. WaitInit then polls every 100 ms until the SDK
 * reports its factory. Only after that does it build the banner and both interstitial managers, so
 * Show calls made earlier answer NoAD. Each interstitial manager reloads itself after a close and
 * retries 2 s after a failed load.
 */
package com.tj.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.ads.interstitial.AbstractInterstitialADListener;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.comm.managers.GDTADManager;
import com.unity3d.player.UnityPlayer;

public class TJGDTUnion {
	// 广点通参数
	String APPID = "YOUR_GDT_APP_ID";
	/**
	 * Init overwrites all four ids from manifest meta-data before WaitInit builds any ad object
	 * from them.
	 */
	String BannerPosID = "YOUR_BANNER_POS_ID";
	String InterstitialPosID = "YOUR_INTERSTITIAL_POS_ID";
	String InterstitialPosID2 = "";
	boolean isInit = false;
	Handler waitInit = null;
	// 悬浮窗口管理的变量和页面
	WindowManager WM = null;
	/**
	 * BVG is the container that CreateBannerView adds to the window, and it is the only parent the
	 * banner is put into. WM and BVG are both assigned in a UI-thread task, so UpdateBannerPos and
	 * ShowBanner rely on that task having run first.
	 */
	LinearLayout BVG = null;
	// Banner
	BannerView banner = null;


	// ==========================================================================================
	// 初始化
	// ==========================================================================================
	public void Init(){
		// 获取参数
		APPID = GetADID("TJGDTUnion_APPID");
		// Banner
		BannerPosID = GetADID("TJGDTUnion_BannerPosID");
		// Interstitial
		InterstitialPosID = GetADID("TJGDTUnion_InterstitialPosID");
		InterstitialPosID2 = GetADID("TJGDTUnion_InterstitialPosID2");
		// 主线程
		UnityPlayer.currentActivity.runOnUiThread(new Runnable(){
			public void run(){
				// 设置APPID
				GDTADManager.getInstance().initWith(UnityPlayer.currentActivity, APPID);
				// 检测初始化
				WaitInit();
			}
		});
		// 初始化悬浮窗口
		CreateBannerView();
	}

	// ==========================================================================================
	// 排队等待初始化
	// ==========================================================================================
	void WaitInit(){
		// The Handler binds to the looper of the calling thread. The first call comes from the
		// UI-thread task in Init and later calls come from its own posted runnable, so every poll
		// runs on the UI thread.
		if (waitInit == null){
			waitInit = new Handler();
		}
		waitInit.postDelayed(new Runnable(){
			public void run(){
				try{
					// Both getPM() and getPOFactory() must be non-null before ad objects are
					// built. If either is null, or anything throws, the check is posted again 100
					// ms later, with no limit on attempts.
					if (GDTADManager.getInstance().getPM() != null){
						if (GDTADManager.getInstance().getPM().getPOFactory() != null){
							isInit = true;
							// 创建Banner广告
							CreateBanner();
							// 创建插屏广告
							tjInterstitial = new TJGDTUnion_InterstitialAD(APPID, InterstitialPosID);
							tjInterstitial2 = new TJGDTUnion_InterstitialAD(APPID, InterstitialPosID2);
						}
						else{
							WaitInit();
						}
					}
					else{
						WaitInit();
					}
				}
				catch (Exception e){
					e.printStackTrace();
					WaitInit();
				}
			}
		}, 100);
	}

	// ==========================================================================================
	// Banner创建悬浮窗口
	// ==========================================================================================
	void CreateBannerView(){
		// 主线程
		UnityPlayer.currentActivity.runOnUiThread(new Runnable(){
			public void run(){
				// Banner悬浮窗口
				BVG = new LinearLayout(UnityPlayer.currentActivity);
				// 获取当前窗口管理器
				WM = (WindowManager)UnityPlayer.currentActivity.getSystemService(Context.WINDOW_SERVICE);
				WindowManager.LayoutParams mWmParams = new WindowManager.LayoutParams();
				// FLAG_NOT_FOCUSABLE keeps key input with the game, and FLAG_NOT_TOUCH_MODAL lets
				// touches outside the wrap-content container reach the windows behind it.
				mWmParams.flags =  WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
				mWmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
				mWmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
				// 透明度
				mWmParams.alpha = 1f;
				// 颜色
				mWmParams.format = PixelFormat.RGBA_8888;
				// 底部中间
				mWmParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
				// 添加
				WM.addView(BVG, mWmParams);
			}
		});
	}

	// ==========================================================================================
	// 更新悬浮窗口的位置
	// ==========================================================================================
	public void UpdateBannerPos(final int gravity){
		// 主线程
		UnityPlayer.currentActivity.runOnUiThread(new Runnable(){
			public void run(){
				// A fresh LayoutParams replaces the whole layout, so flags, size and format are
				// repeated from CreateBannerView and only gravity changes. For example,
				// Gravity.TOP | Gravity.CENTER_HORIZONTAL moves the container to the top middle.
				WindowManager.LayoutParams mWmParams = new WindowManager.LayoutParams();
				mWmParams.flags =  WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
				mWmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
				mWmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
				mWmParams.alpha = 1f;
				mWmParams.format = PixelFormat.RGBA_8888;
				mWmParams.gravity = gravity;
				WM.updateViewLayout(BVG, mWmParams);
			}
		});
	}

	// ==========================================================================================
	// 创建Banner广告
	// ==========================================================================================
	void CreateBanner(){
		// 主线程
		UnityPlayer.currentActivity.runOnUiThread(new Runnable(){
			public void run(){
				// 设置ADSize和AppId，SlotId
				banner = new BannerView(UnityPlayer.currentActivity, ADSize.BANNER, APPID, BannerPosID);
				// 广告回调
				banner.setADListener(new AbstractBannerADListener(){
					@Override
					public void onNoAD(int errorCode){
						// Only failed and successful requests are reported to Unity, with the
						// error code appended; code 5, for example, gives
						// "Banner|RequestFailed|5".
						UnityPlayer.UnitySendMessage("TJSDK", "TJGDTUnion_OnADCallBack", "Banner|RequestFailed|" + errorCode);
					}

					@Override
					public void onADReceiv(){
						UnityPlayer.UnitySendMessage("TJSDK", "TJGDTUnion_OnADCallBack", "Banner|RequestSuccess|");
					}

					@Override
					public void onADOpenOverlay(){
					}

					@Override
					public void onADExposure(){
					}

					@Override
					public void onADCloseOverlay(){
					}

					@Override
					public void onADClicked(){
					}

					@Override
					public void onADClosed(){
					}

					@Override
					public void onADLeftApplication(){
					}
				});
				// 加载
				banner.loadAD();
			}
		});
	}

	// ==========================================================================================
	// 显示Banner
	// ==========================================================================================
	public void ShowBanner(final boolean show){
		// banner stays null until WaitInit has seen the SDK ready and CreateBanner's UI task has
		// run, so early calls only report "Banner|NoAD|".
		if (banner != null){
			// 主线程
			UnityPlayer.currentActivity.runOnUiThread(new Runnable(){
				public void run(){
					// 先清空
					BVG.removeAllViews();
					// 再判断
					if (banner == null){
						CreateBanner();
					}
					// Clearing the container first means show=false simply detaches the banner,
					// while show=true reloads it and adds it back. The banner therefore never gets
					// a second parent, which addView would reject.
					if (show == true){
						banner.loadAD();
						BVG.addView(banner);
					}
				}
			});
		}
		else{
			UnityPlayer.UnitySendMessage("TJSDK", "TJGDTUnion_OnADCallBack", "Banner|NoAD|");
		}
	}


	// ==========================================================================================
	// 显示插屏
	// ==========================================================================================
	TJGDTUnion_InterstitialAD tjInterstitial = null;
	public void ShowInterstitial(String key){
		// tjInterstitial stays null until the SDK poll succeeds. The key is echoed back in each
		// reply so Unity can match it, for example key "menu" gives "Interstitial|NoAD|menu".
		if (tjInterstitial != null){
			tjInterstitial.Show(key);
		}
		else{
			UnityPlayer.UnitySendMessage("TJSDK", "TJGDTUnion_OnADCallBack", "Interstitial|NoAD|" + key);
		}
	}

	// ==========================================================================================
	// 显示第二个插屏
	// ==========================================================================================
	TJGDTUnion_InterstitialAD tjInterstitial2 = null;
	public void ShowInterstitial2(String key){
		// Routes the same way as ShowInterstitial, but to the manager built with
		// InterstitialPosID2. Replies use the same "Interstitial|..." prefix, so Unity can tell
		// the two slots apart only by key.
		if (tjInterstitial2 != null){
			tjInterstitial2.Show(key);
		}
		else{
			UnityPlayer.UnitySendMessage("TJSDK", "TJGDTUnion_OnADCallBack", "Interstitial|NoAD|" + key);
		}
	}

	// ==========================================================================================
	// 显示Splash
	// ==========================================================================================
	public void ShowSplash(String key){
		// The static fields are set before the activity starts because its onCreate reads them.
		// showSplash makes a non-first launch show the splash with the TJGDTUnion_SplashPosID2
		// placement, and cbKey is appended to its messages.
		TJGDTUnionSplashActivity.cbKey = key;
		TJGDTUnionSplashActivity.showSplash = true;
		UnityPlayer.currentActivity.startActivity(new Intent(UnityPlayer.currentActivity, TJGDTUnionSplashActivity.class));
	}

	// ==========================================================================
	// 插屏广告信息
	// ==========================================================================
	class TJGDTUnion_InterstitialAD{
		/**
		 * Becomes true 500 ms after a successful load and is reset to false by each Create. Show
		 * calls interstitial.show() only while it is true.
		 */
		public boolean isReady = false;
		// 参数
		String APPID = "YOUR_GDT_APP_ID";
		String InterstitialPosID = "YOUR_INTERSTITIAL_POS_ID";
		/**
		 * Holds the key of the latest Show call and is appended to every callback message. Before
		 * any Show, string concatenation prints it as "null".
		 */
		String InterstitialCBKey = null;
		// 广告接口
		InterstitialAD interstitial = null;
		/**
		 * Shared by the ready delay and the failure retry. While it is non-null, onNoAD schedules
		 * no new retry.
		 */
		Handler waitToLoad = null;

		// ====================================================
		// 创建插屏广告管理器
		// ====================================================
		public TJGDTUnion_InterstitialAD(String appID,String interstitialPosID){
			// 获取参数
			APPID = appID;
			InterstitialPosID = interstitialPosID;
			// 创建插屏广告
			Create();
		}

		// ====================================================
		// 创建插屏广告
		// ====================================================
		public void Create(){
			// All SDK work runs on the UI thread. Destroy runs first so the old ad and its pending
			// delayed tasks are dropped before the new ad is made.
			UnityPlayer.currentActivity.runOnUiThread(new Runnable(){
				public void run(){
					// 销毁之前的广告
					Destroy();
					// 重新创建广告
					interstitial = new InterstitialAD(UnityPlayer.currentActivity, APPID, InterstitialPosID);
					interstitial.setADListener(new AbstractInterstitialADListener(){
						@Override
						public void onADClosed(){
							// After a close the ad is rebuilt and reloaded at once, so the next
							// Show can succeed without a separate load call.
							UnityPlayer.UnitySendMessage("TJSDK", "TJGDTUnion_OnADCallBack", "Interstitial|OnClose|" + InterstitialCBKey);
							// 关闭后，重新创建广告
							Create();
						}

						@Override
						public void onADClicked(){
						}

						@Override
						public void onADLeftApplication(){
						}

						@Override
						public void onADOpened(){
						}

						@Override
						public void onADReceive(){
							UnityPlayer.UnitySendMessage("TJSDK", "TJGDTUnion_OnADCallBack", "Interstitial|RequestSuccess|" + InterstitialCBKey);
							if (waitToLoad != null){
								// Cancelling earlier tasks on this Handler also cancels a queued
								// 2000 ms retry, because the load has now succeeded.
								waitToLoad.removeCallbacksAndMessages(null);
							}
							else{
								waitToLoad = new Handler();
							}
							// Because of this delay, a Show made right after the load is answered
							// with NoAD rather than showing the ad.
							waitToLoad.postDelayed(new Runnable(){
								public void run(){
									isReady = true;
								}
							}, 500);
						}

						@Override
						public void onADExposure(){
							UnityPlayer.UnitySendMessage("TJSDK", "TJGDTUnion_OnADCallBack", "Interstitial|OnExposure|" + InterstitialCBKey);
						}

						@Override
						public void onNoAD(int errorCode){
							UnityPlayer.UnitySendMessage("TJSDK", "TJGDTUnion_OnADCallBack", "Interstitial|RequestFailed|" + InterstitialCBKey + "|" + errorCode);
							// 没有排队中的重试时, 2秒后重新创建
							if (waitToLoad == null){
								// Example: a failed load at t=0 posts Create for t=2000 ms, and
								// further failures before then add nothing. The task clears
								// waitToLoad so that the next failure can schedule again.
								waitToLoad = new Handler();
								waitToLoad.postDelayed(new Runnable(){
									public void run(){
										waitToLoad = null;
										Create();
									}
								}, 2000);
							}
						}
					});
					// 载入广告
					isReady = false;
					interstitial.loadAD();
				}
			});
		}

		// ====================================================
		// 销毁广告
		// ====================================================
		public void Destroy(){
			if (interstitial != null){
				interstitial.destory();
			}
			if (waitToLoad != null){
				waitToLoad.removeCallbacksAndMessages(null);
				// Nothing is queued any more, so the next failed load schedules its retry.
				waitToLoad = null;
			}
		}

		// ====================================================
		// 显示插屏广告
		// ====================================================
		public void Show(String key){
			// The key is stored before any check, so the NoAD reply and any later close or
			// exposure callbacks carry it.
			InterstitialCBKey = key;
			if (interstitial != null){
				// 如果广告已经准备好
				if (isReady == true){
					UnityPlayer.currentActivity.runOnUiThread(new Runnable(){
						public void run(){
							interstitial.show();
						}
					});
				}
				else{
					UnityPlayer.UnitySendMessage("TJSDK", "TJGDTUnion_OnADCallBack", "Interstitial|NoAD|" + InterstitialCBKey);
				}
			}else{
				UnityPlayer.UnitySendMessage("TJSDK", "TJGDTUnion_OnADCallBack", "Interstitial|NoAD|" + InterstitialCBKey);
				// With no ad object, a new one is created so that a later Show may find it ready;
				// the current call still gets NoAD.
				Create();
			}
		}
	}

    // ====================================================
    // 获取元数据
    // ====================================================
    String GetADID(String id){
        // Returns the manifest meta-data string for id, the same way TJAndroid.GetMetaID does. If
        // the package lookup throws it returns the initial empty value, and a missing key gives
        // null.
        String value = "";
        try {
            ApplicationInfo appInfo = UnityPlayer.currentActivity.getPackageManager().getApplicationInfo(UnityPlayer.currentActivity.getPackageName(), PackageManager.GET_META_DATA);
            value = appInfo.metaData.getString(id);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return value;
    }
}
