/*
 * Checks that the back key opens a confirm dialog without finishing the activity, and that
 * confirming sets the app state to EXITING and finishes it. The exit handler is swapped for a
 * subclass that records its call. A second case swaps in a configuration whose exit-handler switch
 * is off and expects the handler not to be called.
 */
package com.telroZa;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.KeyEvent;

import com.telroZa.app.Configuration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExitTest
{
	boolean exited;

	private MainNavigationActivity confirmExit(boolean handlerEnabled)
	{
		MainNavigationActivity activity = Browser.start(null);
		// Replaced after start so that the confirm button reaches this recorder; super.exit still
		// calls finishAffinity, so the activity ends as it would.
		activity.exitHandler = new ExitHandler(activity)
		{
			@Override
			public void exit()
			{
				exited = true;
				super.exit();
			}
		};
		if (!handlerEnabled)
			activity.config = new Configuration(activity)
			{
				@Override
				public boolean isExitHandlerEnabled()
				{
					return false;
				}
			};
		// True means the key was used; the back key alone must only open the dialog and not end
		// the activity.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertFalse(activity.isFinishing());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(AppState.EXITING, MainNavigationActivity.appState);
		assertTrue(activity.isFinishing());
		return activity;
	}

	@Test
	public void backKeyAndConfirmLeaveThroughExitHandler()
	{
		confirmExit(true);
		assertTrue(exited);
	}

	@Test
	public void disabledExitHandlerOnlyFinishesActivity()
	{
		confirmExit(false);
		assertFalse(exited);
	}
}
