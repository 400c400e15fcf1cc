/*
 * Runs the whole path in one test on one shared main looper clock, so each runFor must let the
 * previous step's posted answers run before the next call. The test chains the launch splash into
 * the game activity, exercises TJAndroid and then TJGDTUnion, and ends by reopening the splash
 * from the game. It asserts nothing: ShadowLog streams every Log line to standard output between
 * the printed lines.
 */
package com.tj.sdk;

import static com.tj.sdk.TJGDTUnionTest.bannerGravity;
import static com.tj.sdk.TJGDTUnionTest.runFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Plays the Unity game's part: launches the plug-in's splash activity as Android's launcher does,
 * then makes each call that a game script makes, once, and prints what the game receives through
 * UnitySendMessage ("I/Unity: ...") and what each call showed. The splash and all ads come from
 * the stand-ins in stubs/. Run it with: mvn -B test -Dtest=UnityHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
	/** Closes the interstitial on screen, as its player would. */
	static void closeAd(){
		// The latest dialog is the interstitial that the last show opened. Dismissing it fires the
		// stub's onADClosed, and the 1000 ms let the plug-in's reload answer before the next show.
		Dialog ad = ShadowDialog.getLatestDialog();
		System.out.println("the ad showed: " + shadowOf(ad).getTitle());
		ad.dismiss();
		runFor(1000);
	}

	/** Starts the activity that the given one asked for, as Android would. */
	static void startNext(Activity from, Class<? extends Activity> type){
		// getNextStartedActivity takes the intent that the activity asked for. Robolectric starts
		// nothing by itself, so building the requested activity from that intent does Android's
		// part.
		Intent intent = shadowOf(from).getNextStartedActivity();
		System.out.println("starting " + intent.getComponent().getClassName());
		Robolectric.buildActivity(type, intent).setup();
	}

	@Test
	public void play(){
		ShadowLog.stream = System.out;
		System.out.println("== launch");
		TJGDTUnionSplashActivity splash = Robolectric.buildActivity(TJGDTUnionSplashActivity.class).setup().get();
		// 4000 ms cover the stub splash's 3 s countdown, after which the splash has asked for the
		// game activity.
		runFor(4000);
		startNext(splash, UnityPlayerActivity.class);

		System.out.println("== TJAndroid");
		TJAndroid tjAndroid = new TJAndroid();
		System.out.println("GetMetaID(\"TJGDTUnion_APPID\") = " + tjAndroid.GetMetaID("TJGDTUnion_APPID"));
		tjAndroid.ShowMessage("Hello from the game");
		System.out.println("ShowMessage showed the toast: " + ShadowToast.getTextOfLatestToast());
		tjAndroid.QuitDialog();
		AlertDialog quit = ShadowAlertDialog.getLatestAlertDialog();
		System.out.println("QuitDialog showed: " + shadowOf(quit).getTitle() + " " + shadowOf(quit).getMessage());
		quit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// The negative button's dismiss is posted, so runFor(0) runs it before isShowing is read.
		runFor(0);
		System.out.println("answered 否, the dialog is showing: " + quit.isShowing());

		System.out.println("== TJGDTUnion");
		TJGDTUnion tjGDTUnion = new TJGDTUnion();
		tjGDTUnion.Init();
		// 1000 ms let Init's banner and interstitial loads answer before anything is shown.
		runFor(1000);
		tjGDTUnion.ShowBanner(true);
		runFor(100);
		System.out.println("ShowBanner(true): the banner window holds " + tjGDTUnion.BVG.getChildCount() + " banner");
		tjGDTUnion.UpdateBannerPos(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		int gravity = bannerGravity(tjGDTUnion);
		System.out.println("UpdateBannerPos: the banner window's gravity is top centre: "
				+ (gravity == (Gravity.TOP | Gravity.CENTER_HORIZONTAL)));
		tjGDTUnion.ShowInterstitial("shop");
		closeAd();
		tjGDTUnion.ShowInterstitial2("level");
		closeAd();
		// With first false, only ShowSplash's intent makes the splash show an ad.
		// UnityPlayer.currentActivity is the game activity that startNext built, since the stub
		// sets it in onCreate.
		TJGDTUnionSplashActivity.first = false;
		tjGDTUnion.ShowSplash("pause");
		startNext(UnityPlayer.currentActivity, TJGDTUnionSplashActivity.class);
		runFor(4000);
	}
}
