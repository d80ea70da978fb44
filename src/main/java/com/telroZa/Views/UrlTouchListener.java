package com.telroZa.Views;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import com.telroZa.MainNavigationActivity;

/**
 * Function:   Listener for touch events on web url.
 */
class UrlTouchListener implements View.OnTouchListener {
    final TabHeaderView owner;
    final String url;
    final MainNavigationActivity activity;

    UrlTouchListener(TabHeaderView owner, String url, MainNavigationActivity activity) {
        this.owner = owner;
        this.url = url;
        this.activity = activity;
    }

    /**
     * Opens the url in an outside app on release and consumes every event. Uri.parse does not
     * check the url; when no app can open it, the release does nothing.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch(motionEvent.getAction())
        {
            case MotionEvent.ACTION_UP:
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                break;
        }

        return true;
    }
}
