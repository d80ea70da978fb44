/*
 * Runs when the HTTP auth dialog is cancelled. It cancels the pending auth request and clears the
 * activity's stored dialog and handler references.
 */
package com.telroZa;

import android.content.DialogInterface;
import android.webkit.HttpAuthHandler;

class HttpAuthCancelListener implements DialogInterface.OnCancelListener
{
	final MainNavigationActivity activity;
	final HttpAuthHandler handler;
	
	HttpAuthCancelListener(MainNavigationActivity mainActivity, HttpAuthHandler authHandler)
	{
		activity = mainActivity;
		handler = authHandler;
	}

	@Override
	public void onCancel(DialogInterface dialog)
	{
    	handler.cancel();
    	activity.authDialog = null;
    	activity.authHandler = null;
	}
}
