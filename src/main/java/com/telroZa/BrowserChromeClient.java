/*
 * Chrome client for web views that holds the given MessageViewer and overrides no callbacks.
 */
package com.telroZa;

import android.webkit.WebChromeClient;

class BrowserChromeClient extends WebChromeClient
{
	final MessageViewer viewer;
	
	BrowserChromeClient(MessageViewer messageViewer)
	{
		viewer = messageViewer;
	}
}
