package com.telroZa;

import android.text.TextUtils;
import android.webkit.WebView;

import com.telroZa.Views.TabHeaderView;
import com.telroZa.Views.TabTag;
import com.telroZa.Views.WebContent;
import com.telroZa.tabs.Tab;
import com.telroZa.toolbar.WidgetConfiguration;

/**
 * Builds the browser's one tab from the widget configuration and keeps it as the current tab.
 */
public class BrowserController
{
	final MainNavigationActivity activity;
	private Tab currentTab;
	
	public BrowserController(MainNavigationActivity mainActivity)
	{
		activity = mainActivity;
	}

	/**
	 * Loads the launch intent's url when it has one (a pinned shortcut), else the configured url.
	 */
	public void initialize(NavigationStyle mode)
	{
		WidgetConfiguration config = activity.getSettings().getWidgetConfiguration();
		WebContent content = (WebContent)activity.findViewById(R.id.webContent);
		content.attachTab(activity);
		WebView webView = content.getWebView();
		// Clients are set before any page loads below, so the first page's start and finish
		// already reach the URL bar and progress panel.
		webView.setWebViewClient(new BrowserWebViewClient(activity, content));
		webView.setWebChromeClient(new BrowserChromeClient(activity));

		TabTag tag = (TabTag)activity.findViewById(R.id.tabTag);
		currentTab = new Tab(content, tag, config);
		tag.bind(currentTab);
		tag.setTitle(config.getLabel());
		tag.setIcon(config.getIconUrl());
		((TabHeaderView)activity.findViewById(R.id.tabHeader)).setUrl(config.getUrl(), activity);
		currentTab.onTabClicked();

		// Null for a launcher start and empty for a shortcut pinned from the home url; both load
		// the configured url.
		String launchUrl = activity.getIntent().getDataString();
		content.loadPage(TextUtils.isEmpty(launchUrl) ? config.getUrl() : launchUrl);

		// The action bar shows only in ACTION_BAR mode and is hidden in every other mode.
		if (mode == NavigationStyle.ACTION_BAR)
			activity.getActionBar().show();
		else
			activity.getActionBar().hide();
	}

	public Tab getCurrentTab()
	{
		return currentTab;
	}

	/**
	 * The configured home url, which the URL box shows as empty.
	 */
	public String getAddressBar()
	{
		return activity.getSettings().getWidgetConfiguration().getHomeUrl();
	}
}
