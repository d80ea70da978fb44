package com.telroZa.app;

import android.content.Context;

import com.telroZa.NavigationStyle;
import com.telroZa.toolbar.ToolbarManager;
import com.telroZa.toolbar.WidgetConfiguration;

/**
 * The widget configuration of this start, loaded once through the toolbar manager's cache.
 */
public class Settings
{
	final Context context;
	private WidgetConfiguration widgetConfiguration;
	
	public Settings(Context context)
	{
		this.context = context;
	}

	public WidgetConfiguration getWidgetConfiguration()
	{
		// Loaded on the first call only; later calls return that same object even if the cache
		// changes.
		if (widgetConfiguration == null)
			widgetConfiguration = ToolbarManager.getInstance(context).getConfiguration(context);
		return widgetConfiguration;
	}

	/**
	 * The navigation style the configuration asks for.
	 */
	public NavigationStyle getMode()
	{
		return getWidgetConfiguration().getDisplayStyle();
	}
}
