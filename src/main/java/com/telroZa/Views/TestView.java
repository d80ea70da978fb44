/*
 * Empty FrameLayout subclass with the two standard constructors, so it can be built in code or
 * inflated from XML with attributes.
 */
package com.telroZa.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TestView extends FrameLayout {
    public TestView(Context context) {
        super(context);
    }

    public TestView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }


}
