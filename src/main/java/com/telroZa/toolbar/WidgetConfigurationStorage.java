/*
 * Parses one JSON file from the app's assets into a new WidgetConfiguration. The top-level strings
 * become its title, label, icon, urls and two enum settings, and each element of the items array
 * becomes one toolbar item, kept in array order. The file is read whole and decoded as UTF-8
 * before any field is looked at.
 */
package com.telroZa.toolbar;

import android.content.Context;

import com.telroZa.NavigationStyle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads the widget configuration that ships in the app's assets.
 */
public class WidgetConfigurationStorage
{
	private static final String FILE = "widget_configuration.json";
	final Context context;
	
	public WidgetConfigurationStorage(Context context)
	{
		this.context = context;
	}

	/**
	 * Every call builds a new configuration from the file; a missing file or field throws.
	 */
	public WidgetConfiguration load() throws IOException, JSONException
	{
		JSONObject json;
		try (InputStream in = context.getAssets().open(FILE))
		{
			json = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
		WidgetConfiguration configuration = new WidgetConfiguration();
		configuration.setTitle(json.getString("title"));
		configuration.setLabel(json.getString("label"));
		configuration.setIconUrl(json.getString("icon"));
		configuration.setUrl(json.getString("url"));
		configuration.setHomeUrl(json.getString("homeUrl"));
		// valueOf needs the exact constant name, so a different case or an unknown name throws
		// IllegalArgumentException, which is not one of the declared exceptions.
		configuration.setDisplayStyle(NavigationStyle.valueOf(json.getString("displayStyle")));
		configuration.setExternalLinkPolicy(ExternalLinkPolicy.valueOf(json.getString("externalLinkPolicy")));
		JSONArray items = json.getJSONArray("items");
		for (int i = 0; i < items.length(); i++)
		{
			JSONObject item = items.getJSONObject(i);
			// The type decides which fields are read: ICON needs title, url and icon, LINK needs
			// title and url, and any other type is built from the type alone, so its other fields
			// are ignored.
			ToolbarButton type = ToolbarButton.valueOf(item.getString("type"));
			if (type == ToolbarButton.ICON)
				configuration.addItem(new IconLinkItem(item.getString("title"), item.getString("url"), item.getString("icon")));
			else if (type == ToolbarButton.LINK)
				configuration.addItem(new LinkItem(item.getString("title"), item.getString("url")));
			else
				configuration.addItem(new ToolbarItem(type));
		}
		return configuration;
	}
}
