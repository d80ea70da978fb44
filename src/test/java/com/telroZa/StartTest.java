/*
 * Robolectric tests of how the main activity starts. A plain launch through buildActivity shows
 * the mode dialog and keeps it in activity.modeDialog. Browser.start gives an activity without
 * that dialog, whose menu and home page come from the widget configuration. The dialog's select
 * button applies the configured navigation style, and its cancel button dismisses the dialog,
 * clears the field and finishes the activity.
 */
package com.telroZa;

import android.app.Dialog;
import android.widget.Button;
import android.widget.LinearLayout;

import com.telroZa.app.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class StartTest
{
	@Test
	public void launcherStartShowsModeDialog()
	{
		MainNavigationActivity activity = Robolectric.buildActivity(MainNavigationActivity.class).setup().get();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertSame(dialog, activity.modeDialog);
		// appState is a static field, so it is read on the class rather than on the activity.
		assertEquals(AppState.STARTED, MainNavigationActivity.appState);
	}

	@Test
	public void goOnBuildsTabFromConfigurationAndHidesActionBarForSlider()
	{
		MainNavigationActivity activity = Browser.start(null);
		assertNull(activity.modeDialog);
		assertFalse(activity.isFinishing());
		assertEquals("https://example.com/", Browser.lastLoaded());
		LinearLayout menu = activity.findViewById(R.id.additionalMenu);
		// The menu must hold exactly these button texts in this order, one child per title.
		String[] titles = { "Back", "Forward", "Refresh", "Home", "Request desktop site", "Pin to home screen",
			"Add to start page", "News" };
		assertEquals(titles.length, menu.getChildCount());
		for (int i = 0; i < titles.length; i++)
			assertEquals(titles[i], ((Button)menu.getChildAt(i)).getText().toString());
		// In the default style the action bar stays hidden.
		assertFalse(activity.getActionBar().isShowing());
	}

	@Test
	public void actionBarModeShowsActionBar()
	{
		// The style is set before the activity is built so that the dialog's select button
		// confirms ACTION_BAR.
		App.getInstance().getSettings().getWidgetConfiguration().setDisplayStyle(NavigationStyle.ACTION_BAR);
		MainNavigationActivity activity = Robolectric.buildActivity(MainNavigationActivity.class).setup().get();
		ShadowDialog.getLatestDialog().findViewById(R.id.modeSelectButton).performClick();
		assertTrue(activity.getActionBar().isShowing());
	}

	@Test
	public void cancelClosesDialogAndActivity()
	{
		MainNavigationActivity activity = Robolectric.buildActivity(MainNavigationActivity.class).setup().get();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.modeCancelButton).performClick();
		assertFalse(dialog.isShowing());
		assertNull(activity.modeDialog);
		assertTrue(activity.isFinishing());
	}
}
