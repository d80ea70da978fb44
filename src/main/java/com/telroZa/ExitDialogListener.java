/*
 * Confirm handler for the exit dialog: it marks the app as EXITING, then leaves shutdown to the
 * exit handler when the config enables it, or else finishes the activity.
 */
package com.telroZa;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener
{
	final MainNavigationActivity activity;
	
	ExitDialogListener(MainNavigationActivity mainActivity)
	{
		activity = mainActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// This is set before either shutdown path runs, so the state already reads EXITING while
		// shutdown is in progress.
		MainNavigationActivity.appState = AppState.EXITING;
		if (activity.config.isExitHandlerEnabled())
			activity.exitHandler.exit();
		else
			activity.finish();
	}
}
