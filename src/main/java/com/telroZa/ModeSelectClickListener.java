/*
 * When a mode is chosen, this gets the app-wide browser controller, initializes it with the mode
 * stored in settings, then dismisses and forgets the mode dialog.
 */
package com.telroZa;

import android.view.View;

import com.telroZa.app.App;

class ModeSelectClickListener implements View.OnClickListener
{
	final MainNavigationActivity activity;
	
	ModeSelectClickListener(MainNavigationActivity mainActivity)
	{
		activity = mainActivity;
	}

	@Override
	public void onClick(View v)
	{
		activity.browserController = App.getInstance().getBrowserController();
		// The mode comes from settings at click time, not from the clicked view.
		activity.browserController.initialize(App.getInstance().getSettings().getMode());
		activity.modeDialog.dismiss();
		activity.modeDialog = null;
		
	}
}
