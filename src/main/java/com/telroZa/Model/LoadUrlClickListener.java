/*
 * Loads the URL captured when the menu link was built into the web view of whichever tab is
 * current at click time.
 */
package com.telroZa.Model;

import android.view.View;
import android.webkit.WebView;

import com.telroZa.app.App;

class LoadUrlClickListener implements View.OnClickListener
{
	final UrlBarController controller;
	final String url;
	
	LoadUrlClickListener(UrlBarController urlBarController, String urlAddress)
	{
		controller = urlBarController;
		url = urlAddress;
	}

	@Override
	public void onClick(View view)
	{
		WebView webView = App.getInstance().getBrowserController().getCurrentTab().getWebView();
		webView.loadUrl(url);
	}
}
