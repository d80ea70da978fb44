/*
 * Checks the two page-saving menu items: index 5 pins a launcher shortcut for the current page and
 * index 6 adds the page to the start page. A pinned shortcut's intent is fed back into
 * Browser.start to see which page it opens, and start-page items are read straight from the
 * ObjectStore file.
 */
package com.telroZa;

import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.telroZa.app.StartPage;
import com.telroZa.util.ObjectStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.FileNotFoundException;
import java.util.List;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ShortcutTest
{
	private final MainNavigationActivity activity = Browser.start(null);
	private final WebView webView = Browser.webView();
	private final LinearLayout menu = activity.findViewById(R.id.additionalMenu);

	private ShortcutInfo pin()
	{
		menu.getChildAt(5).performClick();
		List<ShortcutInfo> pinned = activity.getSystemService(ShortcutManager.class).getPinnedShortcuts();
		// One click must pin exactly one shortcut.
		assertEquals(1, pinned.size());
		return pinned.get(0);
	}

	@Test
	public void pinnedShortcutOpensItsPage()
	{
		webView.loadUrl("https://example.net/page");
		ShortcutInfo shortcut = pin();
		// The short label holds the page's url.
		assertEquals("https://example.net/page", shortcut.getShortLabel().toString());
		assertEquals(MainNavigationActivity.class.getName(), shortcut.getIntent().getComponent().getClassName());
		Browser.start(shortcut.getIntent());
		assertEquals("https://example.net/page", Browser.lastLoaded());
	}

	@Test
	public void homeUrlPinsEmptyUrlThatOpensConfiguredPage()
	{
		// An upper-case scheme and host still count as the home url, so the comparison ignores
		// case; the shortcut then carries empty data and the new start falls back to the
		// configured url.
		webView.loadUrl("HTTPS://EXAMPLE.COM/");
		ShortcutInfo shortcut = pin();
		assertEquals("", shortcut.getIntent().getDataString());
		Browser.start(shortcut.getIntent());
		assertEquals("https://example.com/", Browser.lastLoaded());
	}

	@Test
	public void addToStartPageKeepsPageAndSaysSo() throws Exception
	{
		webView.loadUrl("https://example.net/page");
		menu.getChildAt(6).performClick();
		assertEquals(activity.getString(R.string.new_start_page_item_added), ShadowToast.getTextOfLatestToast());
		new StartPage(activity).addItem("Second", "https://example.net/2");
		List<String[]> items = (List<String[]>)new ObjectStore(activity).read("startPageItems");
		assertEquals(2, items.size());
		// The first item pairs the url with itself as its title, and the later addItem call
		// appends to the kept list instead of starting a new one.
		assertArrayEquals(new String[] { "https://example.net/page", "https://example.net/page" }, items.get(0));
		assertArrayEquals(new String[] { "Second", "https://example.net/2" }, items.get(1));
	}

	/**
	 * The expected exception comes from the final read: the home page adds nothing and shows no
	 * toast, so the startPageItems file is never written.
	 */
	@Test(expected = FileNotFoundException.class)
	public void homePageIsNotAddedToStartPage() throws Exception
	{
		menu.getChildAt(6).performClick();
		assertNull(ShadowToast.getLatestToast());
		new ObjectStore(activity).read("startPageItems");
	}
}
