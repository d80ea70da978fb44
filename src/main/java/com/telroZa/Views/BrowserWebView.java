package com.telroZa.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The tab's web view, made by code or by layout inflation.
 */
public class BrowserWebView extends WebView {
    public BrowserWebView(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this constructor.
     */
    public BrowserWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
