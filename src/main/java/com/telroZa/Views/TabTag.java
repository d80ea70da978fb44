/*
 * Tab header view that shows an icon and a label, and reports taps to a TabClickListener. bind
 * must run first, because it stores the listener and finds the icon, label and background views
 * that every other method uses. setIcon loads an inactive and an active drawable by resource name,
 * falling back to star images. setActiveState then swaps the background, the icon and the text
 * colour between the two states.
 */
package com.telroZa.Views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telroZa.R;
import com.telroZa.app.App;
import com.telroZa.tabs.TabClickListener;

public class TabTag extends LinearLayout {
    private String title;
    private boolean active;
    private String iconName;
    /**
     * Both drawables stay null until setIcon runs; before that, setActiveState clears the icon
     * image.
     */
    private Drawable activeIcon = null;
    private Drawable inactiveIcon = null;
    private final int defaultIconRes = R.drawable.star;
    private final int activeIconRes = R.drawable.star_active;
    private Context context;
    private ImageView iconView;
    private TextView labelView;
    private int activeTextColor;
    private int inactiveTextColor;
    private ViewGroup backgroundView;
    private TabClickListener listener;

    public TabTag(Context context) {
        super(context);
        this.context = context;
    }

    public TabTag(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Call after the tag's children are inflated; setIcon, setTitle, setActiveState and
     * onTouchEvent all depend on the fields set here.
     */
    public void bind(TabClickListener listener) {
        this.listener = listener;

        iconView  = (ImageView)this.findViewById(R.id.tagIcon);
        labelView = (TextView)this.findViewById(R.id.tagLabel);
        activeTextColor = context.getResources().getColor(R.color.activeTabText);
        inactiveTextColor = context.getResources().getColor(R.color.deactiveTabText);
        backgroundView = (ViewGroup)this.findViewById(R.id.tagBackground);
    }

    /**
     * Returns true for every event so that the view keeps the gesture and receives the ACTION_UP;
     * only the release triggers the listener, once per tap.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            listener.onTabClicked();
        }
        return true;
    }

    /**
     * Background resource, icon and text colour always change together, so each state looks the
     * same every time it is shown.
     */
    public void setActiveState( boolean flag) {
        active = flag;

        if ( active ) {
            backgroundView.setBackgroundResource(R.drawable.active_tab_background);
            iconView.setImageDrawable( activeIcon );
            labelView.setTextColor(activeTextColor);
        } else {
            backgroundView.setBackgroundResource(R.drawable.deactive_tab_background);
            iconView.setImageDrawable( inactiveIcon );
            labelView.setTextColor(inactiveTextColor);
        }
    }

    /**
     * Looks up two drawables by name; for example, name "home" gives "home" for the inactive icon
     * and "home_active" for the active one. Either one falls back to star or star_active when no
     * drawable has that name.
     */
    public void setIcon(String name) {
        try {
            iconName = name;
            // getIdentifier returns 0 when no drawable with this name exists in the app's package,
            // and the check below relies on that.
            int iconId = getResources().getIdentifier(iconName, "drawable", App.getInstance().getContext().getPackageName());

            if (iconId != 0) {
                inactiveIcon = getResources().getDrawable(iconId);
                iconView.setImageDrawable(inactiveIcon);
            } else {
                inactiveIcon = getResources().getDrawable(defaultIconRes);
                iconView.setImageDrawable(inactiveIcon);
            }

            iconId = getResources().getIdentifier(iconName + "_active", "drawable", App.getInstance().getContext().getPackageName());
            if (iconId != 0) {
                activeIcon = getResources().getDrawable(iconId);
            } else {
                activeIcon = getResources().getDrawable(activeIconRes);
            }

        } catch (Exception e) { // Setting the icon threw an exception
            inactiveIcon = getResources().getDrawable(defaultIconRes);
            activeIcon = getResources().getDrawable(activeIconRes);
            iconView.setImageDrawable(inactiveIcon);
        }

    }

    /**
     * Needs bind first, because labelView is null until then.
     */
    public void setTitle(String title) {
        this.title = title;
        labelView.setText(this.title);
    }
}
