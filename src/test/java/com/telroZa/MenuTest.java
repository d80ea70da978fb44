/*
 * Checks the additional menu and the top navigation row against the current tab's web view, using
 * Robolectric's shadow counters and last loaded url instead of real page loads. Menu children are
 * reached by position, so these tests fix the order: back, forward, refresh, home, desktop toggle,
 * and a link at index 7. The last test builds a UrlBarController directly to see how repeated icon
 * titles are handled.
 */
package com.telroZa;

import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.telroZa.Model.UrlBarController;
import com.telroZa.Views.BrowserWebView;
import com.telroZa.toolbar.IconLinkItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MenuTest
{
	private final MainNavigationActivity activity = Browser.start(null);
	private final WebView webView = Browser.webView();
	private final LinearLayout menu = activity.findViewById(R.id.additionalMenu);

	@Test
	public void backForwardRefreshHomeAndLinkActOnCurrentTab()
	{
		menu.getChildAt(0).performClick();
		// With empty history, the back item leaves goBack uncalled.
		assertEquals(0, shadowOf(webView).getGoBackInvocations());
		menu.getChildAt(7).performClick();
		assertEquals("https://example.org/news", Browser.lastLoaded());
		// Two pushed entries give a page to go back to; after this, back, forward and reload each
		// raise their counter by one.
		shadowOf(webView).pushEntryToHistory("https://example.com/");
		shadowOf(webView).pushEntryToHistory("https://example.org/news");
		menu.getChildAt(0).performClick();
		assertEquals(1, shadowOf(webView).getGoBackInvocations());
		menu.getChildAt(1).performClick();
		assertEquals(1, shadowOf(webView).getGoForwardInvocations());
		menu.getChildAt(2).performClick();
		assertEquals(1, shadowOf(webView).getReloadInvocations());
		menu.getChildAt(3).performClick();
		assertEquals("https://example.com/", Browser.lastLoaded());
	}

	@Test
	public void desktopCheckboxSwitchesUserAgentAndReloads()
	{
		String desktop = activity.getString(R.string.desktopUserAgent);
		menu.getChildAt(4).performClick();
		assertEquals(desktop, webView.getSettings().getUserAgentString());
		assertEquals(1, shadowOf(webView).getReloadInvocations());
		// A second click turns the toggle off, going back to the platform default and reloading
		// again, so every change costs one reload.
		menu.getChildAt(4).performClick();
		assertEquals(WebSettings.getDefaultUserAgent(activity), webView.getSettings().getUserAgentString());
		assertNotEquals(desktop, webView.getSettings().getUserAgentString());
		assertEquals(2, shadowOf(webView).getReloadInvocations());
	}

	@Test
	public void iconItemBecomesBadgeButtonBeforeStopButtonAndLoadsItsUrl()
	{
		ViewGroup row = activity.findViewById(R.id.topNavigationRow);
		// The icon item sits at index 1, directly before the stop/refresh button at the end of the
		// row.
		assertEquals(3, row.getChildCount());
		assertEquals(R.id.stopRefreshButton, row.getChildAt(2).getId());
		ViewGroup icon = (ViewGroup)row.getChildAt(1);
		assertNotNull(icon.findViewById(R.id.badge));
		ImageButton button = icon.findViewById(R.id.imageButton);
		// 38 density-independent pixels are turned into pixels with xdpi over 160: at 320 xdpi,
		// 320 / 160 * 38 = 76.
		int pixels = Math.round(activity.getResources().getDisplayMetrics().xdpi / 160f * 38);
		assertEquals(pixels, ((BitmapDrawable)button.getDrawable()).getBitmap().getWidth());
		button.performClick();
		assertEquals("https://example.org/mail", Browser.lastLoaded());
	}

	@Test
	public void repeatedIconTitleStopsTheRestOfTheItems()
	{
		UrlBarController controller = new UrlBarController(activity.findViewById(R.id.webContent), "https://example.com/",
			(BrowserWebView)webView, Arrays.asList(new IconLinkItem("A", "https://a.example/", ""),
				new IconLinkItem("A", "https://a.example/2", ""), new IconLinkItem("B", "https://b.example/", "")));
		// Of A, A, B only A is kept: the second A ends the loop, so B, which comes after it, is
		// never added.
		assertEquals(Collections.singleton("A"), controller.getShortcuts().keySet());
	}
}
