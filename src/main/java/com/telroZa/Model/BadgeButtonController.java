/*
 * Wraps an inflated layout that holds an image button and a text badge, and drives both from the
 * caller. The constructor looks up both child views once; every method after that works on those
 * two views. The badge is shown or hidden according to its text, and the button image is loaded
 * from the app's assets and scaled to a fixed square size.
 */
package com.telroZa.Model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.telroZa.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * Function:   Model for a button with an image and a notification badge
 */
public class BadgeButtonController {
    private TextView badge;
    private ImageButton actionButton;
    private ViewGroup container;
    /**
     * Icon edge length in units of 1/160 inch; loadButtonImage turns it into pixels for the screen
     * it runs on.
     */
    private final int iconSize = 38;

    public BadgeButtonController(ViewGroup container) {
        this.container = container;
        badge = (TextView)this.container.findViewById(R.id.badge);
        actionButton = (ImageButton)this.container.findViewById(R.id.imageButton);
    }

    public void showBadge() {
        badge.setVisibility(View.VISIBLE);
    }

    public void setButtonClickListener(View.OnClickListener clickListener)
    {
        actionButton.setOnClickListener(clickListener);
    }

    public void setBadgeText(String text) {
        // An empty string hides the badge instead of showing an empty bubble, and a null string
        // throws NullPointerException at length().
        if (text.length() > 0) {
            showBadge();
            badge.setText(text);
        } else {
            hideBadge();
        }
    }

    public void hideBadge() {
        badge.setVisibility(View.GONE);
    }

    public void loadButtonImage(String path) {

        Context context = container.getContext();
        // Try-with-resources closes the asset stream even when decoding fails; an IOException is
        // only printed, and the button keeps its old image.
        try (InputStream ims = context.getAssets().open(path)) {

            // Horizontal dpi divided by 160 gives pixels per unit; for example, xdpi 320 gives 320
            // / 160 * 38 = 76, so the icon is scaled to 76 by 76 pixels.
            int pixels = Math.round(context.getResources().getDisplayMetrics().xdpi / 160f * iconSize);
            Bitmap bitmap = BitmapFactory.decodeStream(ims);
            Bitmap scaledIcon = Bitmap.createScaledBitmap(bitmap, pixels, pixels, false);
            actionButton.setImageBitmap(scaledIcon);

        }
        catch(IOException ex) {
            ex.printStackTrace();
        }
    }

}
