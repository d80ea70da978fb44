/*
 * Loads a toolbar shortcut icon's URL into the current tab's web view. The URL bar controller
 * gives each icon it builds its own instance holding that icon's URL.
 */
package com.telroZa.Model;

import android.view.View;
import android.webkit.WebView;

import com.telroZa.app.App;

class ShortcutClickListener implements View.OnClickListener
{
	final UrlBarController controller;
	final String url;
	
	ShortcutClickListener(UrlBarController urlBarController, String shortcutUrl)
	{
		controller = urlBarController;
		url = shortcutUrl;
	}

	@Override
	public void onClick(View v)
	{
		WebView webView = App.getInstance().getBrowserController().getCurrentTab().getWebView();
		webView.loadUrl(url);
	}
}
