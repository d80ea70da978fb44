/*
 * Robolectric tests of the navigation drawer in the main activity. Each test first calls start,
 * which sets the external-link policy in the shared widget configuration, starts the activity and
 * keeps the drawer and web view. The tests then drive the drawer with synthetic taps or by calling
 * the web client's page callbacks directly. They check opening and closing through the handle
 * button and its icon swap, closing and hiding on page starts, restoring the web view's margins,
 * and measuring a horizontal drawer with a top offset. They also check how the ENABLED and
 * DISABLED policies change what is shown.
 */
package com.telroZa;

import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.telroZa.Model.NavigationSlidingDrawer;
import com.telroZa.Views.WebContent;
import com.telroZa.app.App;
import com.telroZa.toolbar.ExternalLinkPolicy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SliderTest
{
	/**
	 * These three fields are set by start, so each test must call start before it uses them.
	 */
	private MainNavigationActivity activity;
	private NavigationSlidingDrawer slider;
	private WebView webView;

	/**
	 * The policy is written before the activity starts because the disabled-policy test checks the
	 * drawer and web controller right after start, so the activity must already have read it.
	 */
	private void start(ExternalLinkPolicy policy)
	{
		App.getInstance().getSettings().getWidgetConfiguration().setExternalLinkPolicy(policy);
		activity = Browser.start(null);
		slider = activity.findViewById(R.id.slider);
		webView = Browser.webView();
	}

	/**
	 * A tap at a point on the screen, handed to the drawer in its own coordinates.
	 */
	private void tap(int x, int y)
	{
		int[] origin = new int[2];
		// The drawer's screen origin is read so that each screen point can be moved into the
		// drawer's own coordinates.
		slider.getLocationOnScreen(origin);
		// A press and release at the same point make a plain tap.
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP })
		{
			MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
			// For example, with the drawer at (0, 100) on screen, a tap at (25, 130) reaches the
			// drawer as (25, 30).
			event.offsetLocation(-origin[0], -origin[1]);
			slider.dispatchTouchEvent(event);
		}
		// Idling the main looper for two seconds lets work the drawer posts with a delay run
		// before the caller asserts.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
	}

	@Test
	public void showMoreButtonAloneOpensAndClosesDrawerSwappingIcons()
	{
		start(ExternalLinkPolicy.ENABLED_ON_EXTERNAL_URLS);
		ImageButton more = activity.findViewById(R.id.showMoreButton);
		int[] at = new int[2];
		more.getLocationOnScreen(at);
		// This tap lands 20 px above the button's top edge, outside the handle, so the drawer must
		// stay closed.
		tap(at[0] + 5, at[1] - 20);
		assertFalse(slider.isOpened());
		// This tap lands 5 px inside the button's top-left corner, which is on the handle.
		tap(at[0] + 5, at[1] + 5);
		assertTrue(slider.isOpened());
		assertEquals(R.drawable.menu_collapse, shadowOf(more.getDrawable()).getCreatedFromResId());
		// The location is read again after opening, so the closing tap follows the button wherever
		// the open drawer has put it.
		more.getLocationOnScreen(at);
		tap(at[0] + 5, at[1] + 5);
		assertFalse(slider.isOpened());
		assertEquals(R.drawable.menu_expand, shadowOf(more.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void startedPageClosesOpenSlider()
	{
		start(ExternalLinkPolicy.ENABLED_ON_EXTERNAL_URLS);
		slider.open();
		// No page is really loaded here, and the idle afterwards lets a posted close finish.
		Browser.client().onPageStarted(webView, "https://example.net/", null);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertFalse(slider.isOpened());
	}

	@Test
	public void fileUrlHidesSliderAndWebUrlShowsItAgain()
	{
		start(ExternalLinkPolicy.ENABLED_ON_EXTERNAL_URLS);
		// Under ENABLED_ON_EXTERNAL_URLS, an asset file URL makes the drawer GONE, not just
		// invisible, and the next web URL brings it back.
		Browser.client().onPageStarted(webView, "file:///android_asset/page.html", null);
		assertEquals(View.GONE, slider.getVisibility());
		Browser.client().onPageStarted(webView, "https://example.net/", null);
		assertEquals(View.VISIBLE, slider.getVisibility());
	}

	@Test
	public void webViewMarginsComeBackAfterFileUrlsInARow()
	{
		start(ExternalLinkPolicy.ENABLED_ON_EXTERNAL_URLS);
		// The test keeps this params object and reads it afterwards, so the activity is expected
		// to change this same object in place.
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)webView.getLayoutParams();
		// Four distinct margins show which side is restored. After two file URLs in a row the
		// bottom margin must be 0, and the next web URL must return left to 1 and bottom to 4, so
		// the second file URL must not overwrite the saved margins with zeros.
		lp.setMargins(1, 2, 3, 4);
		for (String url : new String[] { "https://example.net/", "file:///android_asset/a.html",
			"file:///android_asset/b.html" })
			Browser.client().onPageStarted(webView, url, null);
		assertEquals(0, lp.bottomMargin);
		Browser.client().onPageStarted(webView, "https://example.net/", null);
		assertEquals(1, lp.leftMargin);
		assertEquals(4, lp.bottomMargin);
	}

	@Test
	public void layoutOrientationAndTopOffsetShapeTheDrawer()
	{
		start(ExternalLinkPolicy.ENABLED_ON_EXTERNAL_URLS);
		// These attributes name the handle and content by id, and set horizontal orientation and a
		// 40 px top offset.
		AttributeSet attrs = Robolectric.buildAttributeSet()
			.addAttribute(android.R.attr.handle, "@id/showMoreButton")
			.addAttribute(android.R.attr.content, "@id/additionalMenu")
			.addAttribute(android.R.attr.orientation, "horizontal")
			.addAttribute(android.R.attr.topOffset, "40px").build();
		View handle = new View(activity);
		handle.setId(R.id.showMoreButton);
		View content = new View(activity);
		content.setId(R.id.additionalMenu);
		// An anonymous subclass lets the initializer add both children and then call
		// onFinishInflate, where the drawer looks up handle and content by the ids above.
		NavigationSlidingDrawer drawer = new NavigationSlidingDrawer(activity, attrs)
		{
			{
				addView(handle, new ViewGroup.LayoutParams(60, 60));
				addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 60));
				onFinishInflate();
			}
		};
		drawer.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
			View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
		// With an exact 800 by 600 spec, the content gets 800 minus the 60 px handle minus the 40
		// px offset, which is 700 px.
		assertEquals(700, content.getMeasuredWidth());
	}

	@Test
	public void enabledLinksKeepSliderOnFileUrls()
	{
		// Under ENABLED the drawer stays visible even on a file URL.
		start(ExternalLinkPolicy.ENABLED);
		Browser.client().onPageStarted(webView, "file:///android_asset/page.html", null);
		assertEquals(View.VISIBLE, slider.getVisibility());
	}

	@Test
	public void disabledLinksHideSliderWithoutUrlBarController()
	{
		start(ExternalLinkPolicy.DISABLED);
		// With DISABLED no URL bar controller exists and the drawer is gone from the start. After
		// a page starts and finishes, the progress panel must also be GONE.
		assertNull(((WebContent)activity.findViewById(R.id.webContent)).getWebController());
		assertEquals(View.GONE, slider.getVisibility());
		Browser.client().onPageStarted(webView, "https://example.net/", null);
		Browser.client().onPageFinished(webView, "https://example.net/");
		assertEquals(View.GONE, activity.findViewById(R.id.progressbarPanel).getVisibility());
	}
}
