package com.telroZa.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.Uri;

import com.telroZa.MainNavigationActivity;

/**
 * Asks the launcher to pin a shortcut that opens a url in this app.
 */
public class ShortcutHelper
{
	/**
	 * The shortcut starts MainNavigationActivity with the url as its data; an empty url opens the
	 * configured page.
	 */
	public static void createShortcut(String url, String title, Context context)
	{
		// Uri.parse("") gives empty data, which BrowserController.initialize treats as no url.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url), context, MainNavigationActivity.class);
		// The id is title plus url, so pinning the same pair again reuses the same id.
		ShortcutInfo shortcut = new ShortcutInfo.Builder(context, title + url)
			.setShortLabel(title)
			.setIntent(intent)
			.build();
		// Passing null means no callback when the launcher accepts the shortcut.
		context.getSystemService(ShortcutManager.class).requestPinShortcut(shortcut, null);
	}
}
