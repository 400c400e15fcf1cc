/*
 * Checks TJAndroid's three calls from the game on a Robolectric device: ShowMessage's toast, the
 * quit dialog and its negative answer, and GetMetaID's reads of the app manifest's meta-data.
 */
package com.tj.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.unity3d.player.UnityPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TJAndroidTest {
	TJAndroid tjAndroid = new TJAndroid();

	/**
	 * Creating the game activity first sets UnityPlayer.currentActivity, which the stub does in
	 * onCreate, before any call is made.
	 */
	@Before
	public void startGame(){
		Robolectric.buildActivity(UnityPlayerActivity.class).setup();
	}

	@Test
	public void showMessageShowsToast(){
		tjAndroid.ShowMessage("saved");
		assertEquals("saved", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void quitDialogAsksAndNoDismisses(){
		tjAndroid.QuitDialog();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("提示", shadowOf(dialog).getTitle());
		assertEquals("是否退出游戏？", shadowOf(dialog).getMessage());
		assertEquals("否", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// The click posts the dialog's dismiss to the main looper, so the looper has to run before
		// isShowing turns false.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void getMetaIdReadsManifest(){
		assertEquals("YOUR_GDT_APP_ID", tjAndroid.GetMetaID("TJGDTUnion_APPID"));
		// A key with no meta-data entry is expected to give null.
		assertNull(tjAndroid.GetMetaID("absent"));
	}
}
