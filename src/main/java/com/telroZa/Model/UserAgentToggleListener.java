/*
 * When the request-desktop checkbox changes, this switches the current tab's user agent between
 * the desktop and default strings. It then reloads so the page is fetched again with the new
 * agent.
 */
package com.telroZa.Model;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CompoundButton;

import com.telroZa.app.App;
import com.telroZa.util.UserAgents;

class UserAgentToggleListener implements CompoundButton.OnCheckedChangeListener
{
	final UrlBarController controller;
	
	UserAgentToggleListener(UrlBarController urlBarController)
	{
		controller = urlBarController;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		// Both user-agent strings are obtained with the URL bar container's context.
		Context context = controller.container.getContext();
		WebView webView = App.getInstance().getBrowserController().getCurrentTab().getWebView();
		WebSettings settings = webView.getSettings();
		if (isChecked)
			settings.setUserAgentString(UserAgents.getDesktopUserAgent(context));
		else
			settings.setUserAgentString(UserAgents.getDefaultUserAgent(context));
		// The reload runs for both states, so unchecking the box also fetches the page again with
		// the default agent.
		webView.reload();
	}
}
