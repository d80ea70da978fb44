package com.telroZa.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.telroZa.MainNavigationActivity;

/**
 * Shows the tab's url beside its tag; touching it opens the url in an outside app.
 */
public class TabHeaderView extends TextView {
    public TabHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUrl(String url, MainNavigationActivity activity) {
        setText(url);
        // Each call replaces the touch listener, so the outside app gets the url that was set
        // last.
        setOnTouchListener(new UrlTouchListener(this, url, activity));
    }
}
