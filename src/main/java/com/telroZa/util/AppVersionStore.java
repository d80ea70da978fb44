package com.telroZa.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

/**
 * The installed version code, and the one saved when the configuration cache was last written.
 */
public class AppVersionStore
{
	private static final String PREFERENCES = "AppVersionStore";
	private static final String SAVED_VERSION = "savedVersion";

	public static int getCurrentVersion(Context context)
	{
		try
		{
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			// The same -1 that getSavedVersion returns when nothing is saved.
			return -1;
		}
	}

	/**
	 * -1 when no version has been saved.
	 */
	public static int getSavedVersion(Context context)
	{
		return preferences(context).getInt(SAVED_VERSION, -1);
	}

	public static void saveVersion(Context context, int version)
	{
		// commit writes synchronously, so the version is stored before this returns, and the
		// caller waits for it.
		preferences(context).edit().putInt(SAVED_VERSION, version).commit();
	}

	private static SharedPreferences preferences(Context context)
	{
		return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}
}
