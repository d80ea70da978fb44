/*
 * Negative button of the HTTP auth dialog, handled the same way as a cancel: the auth request is
 * refused and the activity's dialog and handler references are cleared.
 */
package com.telroZa;

import android.content.DialogInterface;
import android.webkit.HttpAuthHandler;

class HttpAuthNegativeListener implements DialogInterface.OnClickListener
{
	final MainNavigationActivity activity;
	final HttpAuthHandler handler;
	
	HttpAuthNegativeListener(MainNavigationActivity mainActivity, HttpAuthHandler authHandler)
	{
		activity = mainActivity;
		handler = authHandler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		handler.cancel();
    	activity.authDialog = null;
    	activity.authHandler = null;
	}
}
