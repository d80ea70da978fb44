/*
 * Robolectric tests of the URL bar: the text box, the stop/refresh button and the progress panel.
 * They are driven by key events and by calling the web client's page callbacks directly. A started
 * page puts its URL in the box and shows the stop icon. A finished page shows reload, hides the
 * panel and adds a history entry that HistoryStore.search finds. The last test fills history,
 * types into the box and waits for the adapter's filter before picking a suggestion.
 */
package com.telroZa;

import android.database.Cursor;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.CursorAdapter;
import android.widget.ImageButton;

import com.telroZa.history.HistoryStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UrlBarTest
{
	private final MainNavigationActivity activity = Browser.start(null);
	private final AutoCompleteTextView box = activity.findViewById(R.id.urlTextbox);
	private final ImageButton stopRefresh = activity.findViewById(R.id.stopRefreshButton);
	private final WebView webView = Browser.webView();

	@Test
	public void enterReleaseLoadsTypedUrlOtherKeysGoToBox()
	{
		InputMethodManager imm = activity.getSystemService(InputMethodManager.class);
		box.requestFocus();
		// The soft keyboard is shown first so that the test can check that loading the typed URL
		// hides it.
		imm.showSoftInput(box, 0);
		box.setText("https://example.net/a");
		box.setSelection(box.length());
		// The B key press is typed at the end of the text, which turns a into ab.
		box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_B));
		assertEquals("https://example.net/ab", box.getText().toString());
		// An Enter press alone loads nothing, so the last load is still the home page.
		box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		assertEquals("https://example.com/", Browser.lastLoaded());

		// The Enter release is consumed and loads the typed text.
		assertTrue(box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER)));
		assertEquals("https://example.net/ab", Browser.lastLoaded());
		assertFalse(shadowOf(imm).isSoftInputVisible());
	}

	@Test
	public void startedPageShowsStopAndFinishedPageEntersHistoryAndShowsReload()
	{
		View panel = activity.findViewById(R.id.progressbarPanel);
		// Finishing the home page first makes the panel start hidden.
		Browser.client().onPageFinished(webView, "https://example.com/");
		assertEquals(View.GONE, panel.getVisibility());

		Browser.client().onPageStarted(webView, "https://example.net/page", null);
		assertEquals(R.drawable.cross_item, shadowOf(stopRefresh.getDrawable()).getCreatedFromResId());
		assertEquals("https://example.net/page", box.getText().toString());
		assertEquals(View.VISIBLE, panel.getVisibility());
		// The reload count is kept as a base. While loading, the button acts as stop and adds no
		// reload; after the page finishes, it reloads exactly once.
		int reloads = shadowOf(webView).getReloadInvocations();
		stopRefresh.performClick();
		assertEquals(reloads, shadowOf(webView).getReloadInvocations());

		Browser.client().onPageFinished(webView, "https://example.net/page");
		assertEquals(R.drawable.reload_item, shadowOf(stopRefresh.getDrawable()).getCreatedFromResId());
		assertEquals(View.GONE, panel.getVisibility());
		stopRefresh.performClick();
		assertEquals(reloads + 1, shadowOf(webView).getReloadInvocations());
		// try-with-resources closes the cursor. Exactly one row must match the finished page.
		try (Cursor rows = new HistoryStore(activity).search("example.net"))
		{
			assertEquals(1, rows.getCount());
		}
	}

	@Test
	public void homeAndFileUrlsShowEmptyBoxAndErrorPageLeavesIt()
	{
		Browser.client().onPageStarted(webView, "https://example.net/page", null);
		// The error asset page leaves the previous text in the box. Another file URL empties the
		// box, and so does a URL on the home page's host.
		Browser.client().onPageStarted(webView, "file:///android_asset/error.html", null);
		assertEquals("https://example.net/page", box.getText().toString());
		Browser.client().onPageStarted(webView, "file:///sdcard/page.html", null);
		assertEquals("", box.getText().toString());
		Browser.client().onPageStarted(webView, "https://example.net/page", null);
		Browser.client().onPageStarted(webView, "https://example.com/start", null);
		assertEquals("", box.getText().toString());
	}

	@Test
	public void invalidUrlKeepsStopAndStaysOutOfHistory()
	{
		// A URL without a scheme keeps the stop icon even after it finishes, and no history row is
		// written for it.
		Browser.client().onPageStarted(webView, "example.net/page", null);
		Browser.client().onPageFinished(webView, "example.net/page");
		assertEquals(R.drawable.cross_item, shadowOf(stopRefresh.getDrawable()).getCreatedFromResId());
		try (Cursor rows = new HistoryStore(activity).search(null))
		{
			assertEquals(0, rows.getCount());
		}
	}

	@Test
	public void failedLoadShowsErrorPage()
	{
		// A failed load makes the client load the error asset page.
		Browser.client().onReceivedError(webView, -2, "host lookup", "https://example.net/gone");
		assertEquals("file:///android_asset/error.html", Browser.lastLoaded());
	}

	@Test
	public void typedTextListsMatchingHistoryAndPickPutsUrl()
	{
		HistoryStore history = new HistoryStore(activity);
		// The dates 1000, 2000 and 3000 ms order the entries. Two titles contain news, and the
		// newest of those, More news, must come first.
		history.addEntry("Daily news", "https://example.org/news", new Date(1000));
		history.addEntry("Mail", "https://example.org/mail", new Date(2000));
		history.addEntry("More news", "https://example.net/", new Date(3000));
		CursorAdapter adapter = (CursorAdapter)box.getAdapter();
		box.requestFocus();
		box.setText("news");
		// The adapter fills after filtering, so the loop idles the looper in 10 ms steps, up to
		// 200 times or 2 s, until rows appear.
		for (int i = 0; i < 200 && adapter.getCount() == 0; i++)
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
		assertEquals(2, adapter.getCount());
		Cursor newest = (Cursor)adapter.getItem(0);
		assertEquals("More news", newest.getString(newest.getColumnIndexOrThrow("title")));
		box.showDropDown();
		// Item 1 is the older match, Daily news, so picking it puts that entry's URL into the box.
		shadowOf(activity.getApplication()).getLatestListPopupWindow().performItemClick(1);
		assertEquals("https://example.org/news", box.getText().toString());
	}
}
