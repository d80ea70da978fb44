/*
 * Handles the login button of the HTTP auth dialog. It reads the typed username and password from
 * the dialog's layout and saves them through the activity for this web view, host and realm. It
 * then answers the auth request with the same values and clears the activity's pending dialog and
 * handler.
 */
package com.telroZa;

import android.content.DialogInterface;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.widget.EditText;

class HttpAuthLoginListener implements DialogInterface.OnClickListener
{
	final MainNavigationActivity activity;
	final View view;
	final WebView webView;
	final String host;
	final String realm;
	final HttpAuthHandler handler;
	
	HttpAuthLoginListener(MainNavigationActivity mainActivity, View httpAuthView, WebView webView, String host, String realm, HttpAuthHandler handler)
	{
		activity = mainActivity;
		this.view = httpAuthView;
		this.webView= webView;
		this.host = host;
		this.realm = realm;
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// Empty fields yield empty strings, which are still saved and sent.
		String username = ((EditText)view.findViewById(R.id.username_edit)).getText().toString();
    	String password = ((EditText)view.findViewById(R.id.password_edit)).getText().toString();
    	// The credentials are saved before the request proceeds, so storing them does not depend
    	// on how the retried request turns out.
    	activity.saveHttpAuth(webView, host, realm, username, password);
    	handler.proceed(username, password);
    	activity.authDialog = null;
    	activity.authHandler = null;
	}
}
