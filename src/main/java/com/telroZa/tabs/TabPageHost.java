package com.telroZa.tabs;

import com.telroZa.BrowserController;
import com.telroZa.app.Settings;

/**
 * What a tab's content asks of the activity that holds it.
 */
public interface TabPageHost
{
	/**
	 * MainNavigationActivity answers with App's shared settings.
	 */
	Settings getSettings();

	BrowserController getBrowser();
}
