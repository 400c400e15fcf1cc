/*
 * Serves as a launch screen in front of the Unity activity. On its first creation in the process
 * it either shows a splash ad at once or, when TJADSystem_APPID is set in meta-data, calls
 * Main.init and shows the ad only if the answer is "on". Later creations show the ad with the
 * second placement only when ShowSplash has set showSplash; otherwise they pass straight through.
 * The paths shown end in IntoUnity, which starts UnityPlayerActivity and finishes this screen.
 */
package com.tj.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.widget.LinearLayout;

import com.location.LocationInterface;
import com.location.Main;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class TJGDTUnionSplashActivity extends Activity {
	static TJGDTUnionSplashActivity Instance = null;

	/**
	 * These are static, so they last for the process and not for one activity. first is cleared on
	 * the first onCreate, and showSplash is cleared as soon as it is acted on.
	 */
	public static boolean first = true;
	public static boolean showSplash = false;
	public static String cbKey = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Instance = this;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 第一次
		if (first){
			first = false;
			ApplicationInfo appInfo = null;
			try {
				appInfo = Instance.getPackageManager().getApplicationInfo(Instance.getPackageName(), PackageManager.GET_META_DATA);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			String appId = appInfo.metaData.getString("TJADSystem_APPID");
			// 没配置, 直接运行闪屏
			if (TextUtils.isEmpty(appId)) {
				RunSplashAD(GetADID("TJGDTUnion_SplashPosID"));
			}
			// 配置了, 先初始化Main, 根据结果决定是否运行闪屏
			else {
				Main.init(appId, this, new LocationInterface() {
					@Override
					public void complete(String data) {
						// Marking a result stops the 3000 ms fallback from entering Unity a second
						// time; a result after the fallback has entered Unity is dropped.
						if (hasResult) return;
						hasResult = true;
						// Any answer other than "on" enters Unity without an ad. RunSplashAD is
						// posted to the UI thread because it sets the content view.
						if (data.equals("on")) {
							Instance.runOnUiThread(new Runnable() {
								@Override
								public void run(){
									Instance.RunSplashAD(GetADID("TJGDTUnion_SplashPosID"));
								}
							});
						} else {
							IntoUnity();
						}
					}

					@Override
					public void error(String data) {
						if (hasResult) return;
						hasResult = true;
						IntoUnity();
					}
				});
				// 3秒内没有结果则直接进入游戏
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						// Whichever of complete, error or this 3000 ms timer runs first sets
						// hasResult and decides the outcome. The others then return, so this
						// branch reaches IntoUnity once.
						if (hasResult == false){
							hasResult = true;
							IntoUnity();
						}
					}
				}, 3000);
			}
		}
		// 不是第一次，并且需要显示Splash
		else if (showSplash){
			showSplash = false;
			RunSplashAD(GetADID("TJGDTUnion_SplashPosID2"));
		}
		// 不是第一次，且不需要显示Splash
		else{
			IntoUnity();
		}
	}
	/**
	 * Instance field, so it starts as false for each new activity. Only the first-launch branch
	 * reads it.
	 */
	boolean hasResult = false;

	void IntoUnity(){
		startActivity(new Intent(this, UnityPlayerActivity.class));
		// Finishing removes this screen from the back stack, so pressing Back in the game does not
		// return here.
		finish();
	}

	void RunSplashAD(String SplashPosID){
		String APPID = GetADID("TJGDTUnion_APPID");
		Log.v("unity", "TJGDTUnion_APPID = " + APPID);
		Log.v("unity", "TJGDTUnion_SplashPosID = " + SplashPosID);
		// 创建一个LinearLayout作为我们的广告容器
		LinearLayout adContainer = new LinearLayout(this);
		// 把它设为当前Activity的内容
		setContentView(adContainer);
		// 拉取开屏广告
		new SplashAD(this, adContainer, APPID,SplashPosID, new SplashADListener() {

			@Override
			public void onADDismissed(){
				Log.v("unity", "onADDismissed");
				// Only ShowSplash sets cbKey, so on the first launch it is null and these messages
				// end in "null".
				UnityPlayer.UnitySendMessage("TJSDK", "TJGDTUnion_OnADCallBack", "Splash|OnDismissed|" + cbKey);
				IntoUnity();
			}

			@Override
			public void onNoAD(int errorCode) {
				Log.v("unity", "onNoAD = " + errorCode);
				UnityPlayer.UnitySendMessage("TJSDK", "TJGDTUnion_OnADCallBack", "Splash|NoAD|" + cbKey);
				IntoUnity();
			}

			@Override
			public void onADPresent() {
				Log.v("unity", "onADPresent");
			}

			@Override
			public void onADClicked() {
				Log.v("unity", "onADClicked");
			}

			@Override
			public void onADTick(long millisUntilFinished) {
				Log.v("unity", "onADTick = " + millisUntilFinished);
			}

		});
	}

    // ==========================================================================================
    // 获取元数据
    // ==========================================================================================
    String GetADID(String id){
        String value = "";
        try {
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(
                    getPackageName(), PackageManager.GET_META_DATA);
            value = appInfo.metaData.getString(id);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return value;
    }
}
