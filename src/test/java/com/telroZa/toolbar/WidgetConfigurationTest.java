/*
 * Robolectric tests of how settings get the widget configuration. On first start it is read from
 * the shipped file, cached through ObjectStore under webWidgetConfiguration, and the app version
 * is saved. Later Settings instances read the cache while the saved version matches. They reload
 * the shipped file when the version differs or the cache holds something that is not a
 * configuration. A failing load gives a default with DISABLED links. The app GUID and push account
 * name are kept in preferences and read back by a fresh Settings.
 */
package com.telroZa.toolbar;

import android.app.Activity;
import android.content.Context;

import com.telroZa.app.App;
import com.telroZa.app.Settings;
import com.telroZa.util.AppVersionStore;
import com.telroZa.util.ObjectStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.ArrayList;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class WidgetConfigurationTest
{
	private final Context context = App.getInstance();

	@Test
	public void firstStartReadsShippedFileCachesItAndSavesVersion() throws Exception
	{
		// Before anything is saved, getSavedVersion returns -1.
		assertEquals(-1, AppVersionStore.getSavedVersion(context));
		WidgetConfiguration configuration = App.getInstance().getSettings().getWidgetConfiguration();
		assertEquals("Telroza Browser", configuration.getTitle());
		assertEquals("https://example.com/", configuration.getHomeUrl());
		assertEquals(ExternalLinkPolicy.ENABLED_ON_EXTERNAL_URLS, configuration.getExternalLinkPolicy());
		// Items are checked by position: index 4 is a toolbar button, 7 a link and 8 an icon link.
		ArrayList items = configuration.getItems();
		assertEquals(9, items.size());
		assertEquals(ToolbarButton.REQUEST_DESKTOP, ((ToolbarItem)items.get(4)).getType());
		assertEquals("https://example.org/news", ((LinkItem)items.get(7)).getUrl());
		assertEquals("icons/mail.png", ((IconLinkItem)items.get(8)).getIconUrl());

		assertEquals(AppVersionStore.getCurrentVersion(context), AppVersionStore.getSavedVersion(context));
		WidgetConfiguration cached = (WidgetConfiguration)new ObjectStore(context).read("webWidgetConfiguration");
		assertEquals(9, cached.getItems().size());
	}

	@Test
	public void sameVersionReadsCacheAndOtherVersionReloadsFile() throws Exception
	{
		App.getInstance().getSettings().getWidgetConfiguration();
		WidgetConfiguration changed = new WidgetConfiguration();
		changed.setTitle("Cached");
		// The cache is overwritten with a different title, which shows whether a new Settings
		// reads the cache or the file.
		new ObjectStore(context).write(changed, "webWidgetConfiguration");
		assertEquals("Cached", new Settings(context).getWidgetConfiguration().getTitle());

		int version = AppVersionStore.getCurrentVersion(context);
		// A saved version that differs makes the next read take the shipped file and save the
		// current version again.
		AppVersionStore.saveVersion(context, version + 1);
		assertEquals("Telroza Browser", new Settings(context).getWidgetConfiguration().getTitle());
		assertEquals(version, AppVersionStore.getSavedVersion(context));
	}

	@Test
	public void unreadableCacheFallsBackToShippedFile() throws Exception
	{
		App.getInstance().getSettings().getWidgetConfiguration();
		// A plain string in the cache slot cannot be read as a configuration, so the file is read
		// and the cache is rewritten with a real configuration.
		new ObjectStore(context).write("not a configuration", "webWidgetConfiguration");
		assertEquals("Telroza Browser", new Settings(context).getWidgetConfiguration().getTitle());
		assertTrue(new ObjectStore(context).read("webWidgetConfiguration") instanceof WidgetConfiguration);
	}

	@Test
	public void failedLoadGivesDefaultConfiguration()
	{
		ToolbarManager manager = ToolbarManager.getInstance(context);
		// The manager's private storage field is swapped for one whose load always throws. The
		// finally block puts the shipped storage back even if the assertion fails.
		WidgetConfigurationStorage shipped = ReflectionHelpers.getField(manager, "storage");
		ReflectionHelpers.setField(manager, "storage", new WidgetConfigurationStorage(context)
		{
			@Override
			public WidgetConfiguration load() throws IOException
			{
				throw new IOException("unreadable");
			}
		});
		try
		{
			assertEquals(ExternalLinkPolicy.DISABLED, new Settings(context).getWidgetConfiguration().getExternalLinkPolicy());
		}
		finally
		{
			ReflectionHelpers.setField(manager, "storage", shipped);
		}
	}

	@Test
	public void appGuidAndPushAccountNameAreReadBackFromPreferences()
	{
		WidgetConfiguration configuration = App.getInstance().getSettings().getWidgetConfiguration();
		assertFalse(configuration.hasAppGuid(context));
		// setAppGuid takes an Activity, so a bare one is built. Both values must survive into a
		// new Settings.
		configuration.setAppGuid("guid-1", Robolectric.buildActivity(Activity.class).get());
		configuration.setPushAccountName("push@example.net", context);

		WidgetConfiguration restarted = new Settings(context).getWidgetConfiguration();
		assertEquals("guid-1", restarted.getAppGuid());
		assertEquals("push@example.net", restarted.getPushAccountName());
	}
}
