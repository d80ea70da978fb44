/*
 * Base layout for the page content of a tab. Subclasses such as WebContent override attachTab to
 * find their child views and link themselves to the TabPageHost. By default attachTab does
 * nothing.
 */
package com.telroZa.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.telroZa.tabs.TabPageHost;

public class TabContent extends RelativeLayout {

    protected TabContent(Context context) {
        super(context);
    }

    protected TabContent(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    protected void attachTab(TabPageHost tabHost) {
    }
}
