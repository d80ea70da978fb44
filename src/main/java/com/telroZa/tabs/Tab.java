package com.telroZa.tabs;

import android.webkit.WebView;

import com.telroZa.Views.TabTag;
import com.telroZa.Views.WebContent;
import com.telroZa.toolbar.WidgetConfiguration;

/**
 * One web tab: its content, its tag in the header row and the configuration it started from.
 */
public class Tab implements TabClickListener
{
	final WebContent content;
	final TabTag tag;
	/**
	 * The configuration the tab started from, returned by getHomePage.
	 */
	final WidgetConfiguration homePage;
	
	public Tab(WebContent webContent, TabTag tabTag, WidgetConfiguration configuration)
	{
		content = webContent;
		tag = tabTag;
		homePage = configuration;
	}

	public WebView getWebView()
	{
		return content.getWebView();
	}

	public WidgetConfiguration getHomePage()
	{
		return homePage;
	}

	@Override
	public void onTabClicked()
	{
		// This only activates the tab; nothing in this class ever sets the tag or content
		// inactive.
		tag.setActiveState(true);
		content.setActiveState(true);
	}
}
