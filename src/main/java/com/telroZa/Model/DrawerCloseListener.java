/*
 * When the navigation drawer closes, this switches its show-more button back to the expand icon.
 * The drawer registers this listener in its own constructor.
 */
package com.telroZa.Model;

import android.widget.ImageButton;
import android.widget.SlidingDrawer;

import com.telroZa.R;

class DrawerCloseListener implements SlidingDrawer.OnDrawerCloseListener
{
	final NavigationSlidingDrawer drawer;
	
	DrawerCloseListener(NavigationSlidingDrawer slidingDrawer)
	{
		drawer = slidingDrawer;
	}

	@Override
	public void onDrawerClosed()
	{
		ImageButton button = (ImageButton)drawer.findViewById(R.id.showMoreButton);
		button.setImageResource(R.drawable.menu_expand);
	}
}
