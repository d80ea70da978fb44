package com.telroZa;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telroZa.app.App;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as the launcher does (or from a pinned shortcut's intent) and presses the mode
 * dialog's go-on button.
 */
final class Browser
{
	static MainNavigationActivity start(Intent intent)
	{
		if (intent == null)
			intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		MainNavigationActivity activity = Robolectric.buildActivity(MainNavigationActivity.class, intent).setup().get();
		// After setup the mode dialog is the latest dialog. The click goes on, and idle runs what
		// the click posted.
		ShadowDialog.getLatestDialog().findViewById(R.id.modeSelectButton).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	static WebView webView()
	{
		return App.getInstance().getBrowserController().getCurrentTab().getWebView();
	}

	/**
	 * Robolectric's web view loads nothing: a test plays the engine through the client that the
	 * program set.
	 */
	static WebViewClient client()
	{
		return shadowOf(webView()).getWebViewClient();
	}

	static String lastLoaded()
	{
		return shadowOf(webView()).getLastLoadedUrl();
	}
}
