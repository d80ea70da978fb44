/*
 * When the navigation drawer opens, this switches its show-more button to the collapse icon. The
 * drawer registers this listener in its own constructor.
 */
package com.telroZa.Model;

import android.widget.ImageButton;
import android.widget.SlidingDrawer;

import com.telroZa.R;

class DrawerOpenListener implements SlidingDrawer.OnDrawerOpenListener
{
	final NavigationSlidingDrawer drawer;
	
	DrawerOpenListener(NavigationSlidingDrawer slidingDrawer)
	{
		drawer = slidingDrawer;
		
	}

	@Override
	public void onDrawerOpened()
	{
		ImageButton button = (ImageButton)drawer.findViewById(R.id.showMoreButton);
		button.setImageResource(R.drawable.menu_collapse);
	}
}
