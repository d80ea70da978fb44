/*
 * Robolectric tests of three views in a started activity. The first draws a rounded, see-through
 * panel into a bitmap and reads pixels back, which needs native graphics mode. The second sets the
 * badge on a shortcut icon through its controller. The third switches the loading curtain by
 * curtain type.
 */
package com.telroZa;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telroZa.Model.BadgeButtonController;
import com.telroZa.Model.LoadingCurtainType;
import com.telroZa.Views.TransparentPanel;
import com.telroZa.Views.WebContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest
{
	private final MainNavigationActivity activity = Browser.start(null);

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void transparentPanelDrawsRoundedSeeThroughPanelUnderChildren()
	{
		TransparentPanel panel = new TransparentPanel(activity);
		View child = new View(activity);
		child.setBackgroundColor(Color.RED);
		panel.addView(child, new RelativeLayout.LayoutParams(20, 20));
		panel.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
			View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
		panel.layout(0, 0, 100, 60);
		Bitmap bitmap = Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888);
		// The panel is drawn into a 100 by 60 bitmap of the same size, so pixel coordinates match
		// the panel's own.
		panel.draw(new Canvas(bitmap));

		// The red child at the top-left covers the fill. The middle shows the fill with alpha 225
		// and red 75. The right edge at mid-height has more red than 75. The bottom-right corner,
		// outside the rounding, is fully transparent.
		assertEquals(Color.RED, bitmap.getPixel(10, 10));
		int fill = bitmap.getPixel(50, 30);
		assertEquals(225, Color.alpha(fill));
		assertEquals(75, Color.red(fill));
		assertTrue(Color.red(bitmap.getPixel(99, 30)) > 75);
		assertEquals(0, Color.alpha(bitmap.getPixel(99, 59)));
	}

	@Test
	public void badgeShowsTextAndHidesForEmptyText()
	{
		// The icon is the second child of the top navigation row, and its controller is the Mail
		// shortcut of the web controller.
		ViewGroup icon = (ViewGroup)((ViewGroup)activity.findViewById(R.id.topNavigationRow)).getChildAt(1);
		BadgeButtonController controller = (BadgeButtonController)((WebContent)activity.findViewById(R.id.webContent))
			.getWebController().getShortcuts().get("Mail");
		TextView badge = icon.findViewById(R.id.badge);
		controller.setBadgeText("3");
		assertEquals(View.VISIBLE, badge.getVisibility());
		assertEquals("3", badge.getText().toString());
		// An empty text hides the badge with GONE rather than showing an empty badge.
		controller.setBadgeText("");
		assertEquals(View.GONE, badge.getVisibility());
	}

	@Test
	public void loadingCurtainShowsForDefaultAndHidesForNone()
	{
		WebContent content = activity.findViewById(R.id.webContent);
		View curtain = activity.findViewById(R.id.loadingCurtainDefault);
		assertEquals(View.GONE, curtain.getVisibility());
		// Both DEFAULT and BANNER show this curtain, and only NONE hides it again.
		content.setLoadingCurtainType(LoadingCurtainType.DEFAULT);
		assertEquals(View.VISIBLE, curtain.getVisibility());
		content.setLoadingCurtainType(LoadingCurtainType.BANNER);
		assertEquals(View.VISIBLE, curtain.getVisibility());
		content.setLoadingCurtainType(LoadingCurtainType.NONE);
		assertEquals(View.GONE, curtain.getVisibility());
	}
}
