/*
 * Stops loading in the current tab's web view. The controller puts this on the stop/refresh button
 * when a page starts loading.
 */
package com.telroZa.Model;

import android.view.View;
import android.webkit.WebView;

import com.telroZa.app.App;

class StopClickListener implements View.OnClickListener
{
	final UrlBarController controller;
	
	StopClickListener(UrlBarController urlBarController)
	{
		controller = urlBarController;
	}

	@Override
	public void onClick(View v)
	{
		WebView view = App.getInstance().getBrowserController().getCurrentTab().getWebView();
		view.stopLoading();
	}
}
