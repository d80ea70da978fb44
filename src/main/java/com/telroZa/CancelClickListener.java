/*
 * Click handler that dismisses the activity's mode dialog, clears the reference to it, then
 * finishes the parent activity.
 */
package com.telroZa;

import android.view.View;

class CancelClickListener implements View.OnClickListener
{
	final MainNavigationActivity activity;
	
	CancelClickListener(MainNavigationActivity mainActivity)
	{
		activity = mainActivity;
	}

	@Override
	public void onClick(View v)
	{
		activity.modeDialog.dismiss();
		activity.modeDialog = null;
		activity.parentActivity.finish();
		
	}
}
