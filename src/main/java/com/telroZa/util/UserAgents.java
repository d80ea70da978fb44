/*
 * Gives the two user-agent strings: the platform's default for this device and a fixed desktop
 * string kept as a string resource.
 */
package com.telroZa.util;

import android.content.Context;
import android.webkit.WebSettings;

import com.telroZa.R;

/**
 * The user agents the desktop-site toggle switches between.
 */
public class UserAgents
{
	public static String getDefaultUserAgent(Context context)
	{
		return WebSettings.getDefaultUserAgent(context);
	}

	public static String getDesktopUserAgent(Context context)
	{
		return context.getString(R.string.desktopUserAgent);
	}
}
