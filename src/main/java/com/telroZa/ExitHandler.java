package com.telroZa;

import android.app.Activity;

/**
 * Leaves the whole app: every activity of the task ends, not just the one that asked.
 */
public class ExitHandler
{
	final Activity activity;
	
	public ExitHandler(Activity parentActivity)
	{
		activity = parentActivity;
	}

	public void exit()
	{
		// Ends this activity and those below it in the task with the same affinity.
		activity.finishAffinity();
	}
}
