package com.telroZa.app;

import android.content.Context;

import com.telroZa.R;
import com.telroZa.toolbar.WidgetConfiguration;

/**
 * What the app is (its widget configuration) and how it leaves.
 */
public class Configuration
{
	final Context context;
	
	public Configuration(Context context)
	{
		this.context = context;
	}

	public WidgetConfiguration getAppInfo()
	{
		// Reads through Settings, so it returns the same cached object as getWidgetConfiguration.
		return App.getInstance().getSettings().getWidgetConfiguration();
	}

	/**
	 * Set by the bool resource exitHandlerEnabled.
	 */
	public boolean isExitHandlerEnabled()
	{
		return context.getResources().getBoolean(R.bool.exitHandlerEnabled);
	}
}
