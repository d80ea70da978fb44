package com.telroZa;

import android.graphics.Bitmap;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.webkit.WebViewDatabase;

import com.telroZa.Model.UrlBarController;
import com.telroZa.Views.WebContent;

/**
 * Passes the tab's page loads to its URL bar and progress panel, and answers auth requests.
 */
class BrowserWebViewClient extends WebViewClient
{
	final MainNavigationActivity activity;
	final WebContent content;
	
	BrowserWebViewClient(MainNavigationActivity mainActivity, WebContent webContent)
	{
		activity = mainActivity;
		content = webContent;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon)
	{
		// A null controller is skipped; the progress panel is still shown and hidden.
		UrlBarController controller = content.getWebController();
		if (controller != null)
			controller.onPageStarted(view, url);
		content.showProgress();
	}

	@Override
	public void onPageFinished(WebView view, String url)
	{
		UrlBarController controller = content.getWebController();
		if (controller != null)
			controller.onPageFinished(view, url);
		content.hideProgress();
	}

	/**
	 * Called for main-page loads only; their failure shows the error page.
	 */
	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
	{
		// The failed page is replaced in the same view; errorCode and description are not shown.
		view.loadUrl(view.getContext().getString(R.string.errorHtmlPath));
	}

	/**
	 * Uses the pair stored for this host and realm when the handler allows it, else asks.
	 */
	@Override
	public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm)
	{
		String[] credentials = WebViewDatabase.getInstance(view.getContext()).getHttpAuthUsernamePassword(host, realm);
		// credentials holds username then password. useHttpAuthUsernamePassword is false once the
		// stored pair was refused for this request, so a wrong pair leads to the dialog instead of
		// being retried.
		if (credentials != null && handler.useHttpAuthUsernamePassword())
			handler.proceed(credentials[0], credentials[1]);
		else
			activity.showHttpAuthDialog(view, handler, host, realm);
	}
}
