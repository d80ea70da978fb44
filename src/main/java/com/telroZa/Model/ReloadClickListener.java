/*
 * Reloads the web view of the tab that is current at click time. The controller shares one
 * instance between the menu refresh button and the stop/refresh button.
 */
package com.telroZa.Model;

import android.view.View;
import android.webkit.WebView;

import com.telroZa.app.App;

class ReloadClickListener implements View.OnClickListener
{
	final UrlBarController controller;
	
	ReloadClickListener(UrlBarController urlBarController)
	{
		controller = urlBarController;
	}

	@Override
	public void onClick(View v)
	{
		WebView view = App.getInstance().getBrowserController().getCurrentTab().getWebView();
		view.reload();
	}
}
