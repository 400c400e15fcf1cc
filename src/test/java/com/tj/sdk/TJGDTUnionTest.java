/*
 * Tests TJGDTUnion's banner, its two interstitial slots and its splash call against the ad stubs,
 * with a game activity built before each test. The stubs answer loads through the main looper, so
 * the tests advance its clock with runFor and then read what the game's scripts received. Those
 * messages are logged under "Unity" by the stub UnityPlayer. setMeta edits the app's manifest
 * meta-data so a test can empty a pos id and make its loads fail. The splash test and
 * UnityHostExample reuse these static helpers.
 */
package com.tj.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.WindowManager;

import com.unity3d.player.UnityPlayerActivity;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TJGDTUnionTest {
	/**
	 * The stub UnityPlayer logs "GameObject.Method: message", so this prefix is a call of
	 * TJGDTUnion_OnADCallBack on the object TJSDK. The message after it is type|event|key, plus an
	 * error code on failures, as in "Interstitial|RequestFailed|shop|5004".
	 */
	static final String CALLBACK = "TJSDK.TJGDTUnion_OnADCallBack: ";
	UnityPlayerActivity game;
	TJGDTUnion tjGDTUnion = new TJGDTUnion();

	/**
	 * Tags are matched exactly, so the "Unity" and "unity" logs below stay apart.
	 */
	static List<String> logged(String tag){
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
	}

	/** What the game's scripts received, in order. */
	static List<String> messages(){
		return logged("Unity");
	}

	/** What the plug-in logged under its own tag, "unity". */
	static List<String> pluginLog(){
		return logged("unity");
	}

	static void runFor(long millis){
		// idleFor moves the paused main looper's clock forward and runs every task due by then, so
		// the stubs' posted answers and any delayed retry run inside this call.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static void setMeta(String key, String value){
		// Edits the installed package's metadata in place. The package name must match the app's,
		// and its manifest must already carry meta-data, since ApplicationInfo.metaData is null
		// otherwise.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo("com.galvovex.td").applicationInfo.metaData.putString(key, value);
	}

	@Before
	public void startGame(){
		game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
	}

	/**
	 * Valid only after Init, which the tests expect to give BVG WindowManager.LayoutParams.
	 */
	static int bannerGravity(TJGDTUnion tjGDTUnion){
		return ((WindowManager.LayoutParams) tjGDTUnion.BVG.getLayoutParams()).gravity;
	}

	@Test
	public void showSplashRunsSecondSlotWithKey(){
		TJGDTUnionSplashActivity.first = false;
		tjGDTUnion.ShowSplash("pause");
		// first is false, so a plain launch would start the game at once (see
		// laterPlainLaunchStartsGameAtOnce). Built from ShowSplash's intent, the splash is instead
		// expected to show the second slot and to report the key "pause".
		Intent intent = shadowOf(game).getNextStartedActivity();
		TJGDTUnionSplashActivity splash = Robolectric.buildActivity(TJGDTUnionSplashActivity.class, intent).setup().get();
		// 4000 ms covers the stub splash's 3 s countdown.
		runFor(4000);
		assertTrue(pluginLog().contains("TJGDTUnion_SplashPosID = YOUR_SPLASH_POS_ID2"));
		assertEquals(List.of(CALLBACK + "Splash|OnDismissed|pause"), messages());
		assertTrue(splash.isFinishing());
		assertFalse(TJGDTUnionSplashActivity.showSplash);
	}

	@Test
	public void initAddsBannerWindowAndLoadsAds(){
		tjGDTUnion.Init();
		runFor(1000);
		assertTrue(tjGDTUnion.BVG.isAttachedToWindow());
		assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, bannerGravity(tjGDTUnion));
		// Expected order: the banner's answer with an empty key, then one RequestSuccess with a
		// null key for each interstitial slot.
		assertEquals(List.of(CALLBACK + "Banner|RequestSuccess|",
				CALLBACK + "Interstitial|RequestSuccess|null",
				CALLBACK + "Interstitial|RequestSuccess|null"), messages());
	}

	@Test
	public void showBannerFillsAndEmptiesWindowAfterInit(){
		tjGDTUnion.ShowBanner(true);
		// Before Init there is no banner, so the call is expected to report NoAD with an empty
		// key.
		assertEquals(List.of(CALLBACK + "Banner|NoAD|"), messages());
		tjGDTUnion.Init();
		runFor(1000);
		tjGDTUnion.ShowBanner(true);
		assertSame(tjGDTUnion.banner, tjGDTUnion.BVG.getChildAt(0));
		tjGDTUnion.ShowBanner(false);
		assertEquals(0, tjGDTUnion.BVG.getChildCount());
	}

	@Test
	public void updateBannerPosMovesWindow(){
		tjGDTUnion.Init();
		// No looper time passes here, so the window's gravity is expected to change at once,
		// before any ad answers.
		tjGDTUnion.UpdateBannerPos(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, bannerGravity(tjGDTUnion));
	}

	/** Shows a ready ad of the slot, closes it, and checks what the game got and the next load. */
	void assertShowsAndReloads(Runnable show, String key, String posID){
		// The stub dialog is titled "AD " plus the pos id, which tells the slots apart. Dismissing
		// it fires onADClosed, and the 1000 ms after that let the reload answer. The last two
		// messages are therefore expected to be the close and the reload's success, both with the
		// key.
		tjGDTUnion.Init();
		runFor(1000);
		show.run();
		Dialog ad = ShadowDialog.getLatestDialog();
		assertEquals("AD " + posID, shadowOf(ad).getTitle());
		assertTrue(messages().contains(CALLBACK + "Interstitial|OnExposure|" + key));
		ad.dismiss();
		runFor(1000);
		List<String> got = messages();
		assertEquals(List.of(CALLBACK + "Interstitial|OnClose|" + key, CALLBACK + "Interstitial|RequestSuccess|" + key),
				got.subList(got.size() - 2, got.size()));
	}

	@Test
	public void showInterstitialShowsReadyAdAndReloadsOnClose(){
		assertShowsAndReloads(() -> tjGDTUnion.ShowInterstitial("shop"), "shop", "YOUR_INTERSTITIAL_POS_ID");
	}

	@Test
	public void showInterstitial2UsesSecondSlot(){
		assertShowsAndReloads(() -> tjGDTUnion.ShowInterstitial2("level"), "level", "YOUR_INTERSTITIAL_POS_ID2");
	}

	@Test
	public void showInterstitialBeforeReadyReportsNoAD(){
		tjGDTUnion.ShowInterstitial("shop");
		tjGDTUnion.Init();
		// 300 ms is enough for Init's loads to report success, yet this second show is expected to
		// answer NoAD with the key, as the first one did.
		runFor(300);
		tjGDTUnion.ShowInterstitial("shop");
		assertEquals(2, Collections.frequency(messages(), CALLBACK + "Interstitial|NoAD|shop"));
		assertTrue(messages().contains(CALLBACK + "Interstitial|RequestSuccess|null"));
	}

	/** The interstitial load just started fails once, and fails again on its retry 2 s later. */
	void assertFailsThenRetries(String key){
		// After 300 ms the failing load has answered with the stub's 5004. 2000 ms more bring the
		// total to 2300, past the 2 s retry, which fails the same way and doubles the count.
		runFor(300);
		String failed = CALLBACK + "Interstitial|RequestFailed|" + key + "|5004";
		assertEquals(1, Collections.frequency(messages(), failed));
		runFor(2000);
		assertEquals(2, Collections.frequency(messages(), failed));
	}

	@Test
	public void failedInterstitialLoadRetriesAfterTwoSeconds(){
		// Only the first slot's id is emptied, so the second slot still loads and adds no failure.
		setMeta("TJGDTUnion_InterstitialPosID", "");
		tjGDTUnion.Init();
		// Init's load carries no key, which the expected message shows as the text "null".
		assertFailsThenRetries("null");
	}

	@Test
	public void failedReloadAfterShownAdRetries(){
		tjGDTUnion.Init();
		runFor(1000);
		// Emptying the id after the first load lets the show succeed, while the reload after
		// closing fails under the key shop.
		tjGDTUnion.tjInterstitial.InterstitialPosID = "";
		tjGDTUnion.ShowInterstitial("shop");
		ShadowDialog.getLatestDialog().dismiss();
		assertFailsThenRetries("shop");
	}
}
