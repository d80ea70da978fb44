/*
 * Robolectric tests of the tab tag and tab header in a started activity. The fields find the tag's
 * label, icon and background, and assertLooks checks all three against drawable ids and a color in
 * one call. This lets each test compare a whole active or inactive look. A synthetic release
 * either activates the tag or makes the header open its URL through an ACTION_VIEW intent.
 */
package com.telroZa;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telroZa.Views.TabHeaderView;
import com.telroZa.Views.TabTag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TabHeaderTest
{
	/**
	 * JUnit builds a new instance for each test method, so these initializers give every test a
	 * freshly started activity.
	 */
	private final MainNavigationActivity activity = Browser.start(null);
	private final TabTag tag = activity.findViewById(R.id.tabTag);
	private final TextView label = activity.findViewById(R.id.tagLabel);
	private final ImageView icon = activity.findViewById(R.id.tagIcon);
	private final View background = activity.findViewById(R.id.tagBackground);

	private void assertLooks(int iconRes, int textColor, int backgroundRes)
	{
		assertEquals(iconRes, shadowOf(icon.getDrawable()).getCreatedFromResId());
		// The color resource is resolved through the activity so that it compares with the label's
		// actual int color.
		assertEquals(activity.getColor(textColor), label.getCurrentTextColor());
		assertEquals(backgroundRes, shadowOf(background.getBackground()).getCreatedFromResId());
	}

	private static MotionEvent release()
	{
		// Only an ACTION_UP at (1, 1) is sent, with no DOWN before it, and the tests expect that
		// release alone to trigger the view.
		return MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0);
	}

	@Test
	public void tagShowsLabelAndLooksAndTapActivatesTab()
	{
		assertEquals("Home", label.getText().toString());
		assertLooks(R.drawable.star_active, R.color.activeTabText, R.drawable.active_tab_background);
		tag.setActiveState(false);
		assertLooks(R.drawable.star, R.color.deactiveTabText, R.drawable.deactive_tab_background);
		tag.dispatchTouchEvent(release());
		assertLooks(R.drawable.star_active, R.color.activeTabText, R.drawable.active_tab_background);
	}

	@Test
	public void iconIsFoundByNameEachFallingBackToStar()
	{
		// An icon is found by drawable name and shown only while inactive. The active state always
		// shows star_active, and an unknown name falls back to star.
		tag.setIcon("cross_item");
		tag.setActiveState(false);
		assertEquals(R.drawable.cross_item, shadowOf(icon.getDrawable()).getCreatedFromResId());
		tag.setActiveState(true);
		assertEquals(R.drawable.star_active, shadowOf(icon.getDrawable()).getCreatedFromResId());
		tag.setIcon("no_such_icon");
		tag.setActiveState(false);
		assertEquals(R.drawable.star, shadowOf(icon.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void touchingHeaderUrlOpensItInOutsideApp()
	{
		TabHeaderView header = activity.findViewById(R.id.tabHeader);
		assertEquals("https://example.com/", header.getText().toString());
		header.dispatchTouchEvent(release());
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://example.com/", intent.getDataString());
	}
}
