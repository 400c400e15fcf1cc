/*
 * Drives the launch splash through its paths. A first launch shows the first slot's ad and starts
 * the game when the ad is dismissed. An ad switch named in the manifest can allow, block or fail
 * the splash, and a later launch or an empty pos id starts the game at once. Each test launches
 * the activity, advances the main looper's clock and reads what the game's scripts got and what
 * the plug-in logged, using TJGDTUnionTest's static helpers.
 */
package com.tj.sdk;

import static com.tj.sdk.TJGDTUnionTest.CALLBACK;
import static com.tj.sdk.TJGDTUnionTest.messages;
import static com.tj.sdk.TJGDTUnionTest.pluginLog;
import static com.tj.sdk.TJGDTUnionTest.runFor;
import static com.tj.sdk.TJGDTUnionTest.setMeta;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.location.Main;
import com.unity3d.player.UnityPlayerActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TJGDTUnionSplashActivityTest {
	/**
	 * These static fields outlive a test within the Robolectric sandbox, so each test is reset to
	 * a first launch with no splash pending and no callback key.
	 */
	@Before
	public void firstLaunch(){
		TJGDTUnionSplashActivity.first = true;
		TJGDTUnionSplashActivity.showSplash = false;
		TJGDTUnionSplashActivity.cbKey = null;
	}

	@After
	public void resetAdSwitch(){
		// Restores the stub switch's static defaults, "on" with no delay, so that one test's
		// answer or delay can't leak into the next.
		Main.setAnswer("on");
		Main.setDelay(0);
	}

	/** Launches the splash activity as the launcher does, then runs the main looper that long. */
	static TJGDTUnionSplashActivity launch(long millis){
		TJGDTUnionSplashActivity splash = Robolectric.buildActivity(TJGDTUnionSplashActivity.class).setup().get();
		runFor(millis);
		return splash;
	}

	/** The splash started the game once and finished. */
	static void assertGameStarted(TJGDTUnionSplashActivity splash){
		// getNextStartedActivity consumes the intent it returns, so the null that follows proves
		// the game was started only once.
		assertEquals(UnityPlayerActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void firstLaunchShowsSplashThenStartsGame(){
		TJGDTUnionSplashActivity splash = launch(1000);
		assertTrue(pluginLog().contains("TJGDTUnion_SplashPosID = YOUR_SPLASH_POS_ID"));
		assertFalse(splash.isFinishing());
		// The stub SplashAD dismisses 3 s after it is made, so at 1 s the splash is still open,
		// and 3 s more carry it past the dismissal.
		runFor(3000);
		assertEquals(List.of(CALLBACK + "Splash|OnDismissed|null"), messages());
		assertGameStarted(splash);
	}

	@Test
	public void adSwitchOnShowsSplash(){
		setMeta("TJADSystem_APPID", "switch");
		TJGDTUnionSplashActivity splash = launch(4000);
		assertEquals(List.of(CALLBACK + "Splash|OnDismissed|null"), messages());
		assertGameStarted(splash);
	}

	@Test
	public void adSwitchOffStartsGameAtOnce(){
		setMeta("TJADSystem_APPID", "switch");
		Main.setAnswer("off");
		// launch(0) still runs the tasks due now, including the switch's 0 ms answer "off".
		TJGDTUnionSplashActivity splash = launch(0);
		assertGameStarted(splash);
		runFor(4000);
		assertEquals(List.of(), messages());
	}

	@Test
	public void adSwitchErrorStartsGame(){
		setMeta("TJADSystem_APPID", "switch");
		Main.setAnswer(null);
		assertGameStarted(launch(4000));
		assertEquals(List.of(), pluginLog());
	}

	@Test
	public void lateAdSwitchAnswerIsDropped(){
		setMeta("TJADSystem_APPID", "switch");
		// The switch answers at 4 s. The test expects the game to start without it and the late
		// "on" to log no splash.
		Main.setDelay(4000);
		assertGameStarted(launch(8000));
		assertEquals(List.of(), pluginLog());
	}

	@Test
	public void laterPlainLaunchStartsGameAtOnce(){
		TJGDTUnionSplashActivity.first = false;
		assertGameStarted(launch(0));
	}

	@Test
	public void splashWithoutAdStartsGame(){
		// With an empty pos id, the stub splash reports NoAD 5004 on its next posted task.
		setMeta("TJGDTUnion_SplashPosID", "");
		assertGameStarted(launch(0));
		assertEquals(List.of(CALLBACK + "Splash|NoAD|null"), messages());
	}
}
