/*
 * A sliding drawer that reacts to touches only on its show-more button and measures itself with an
 * extra offset. The constructor reads the orientation and offset from the layout attributes, then
 * wires open and close listeners that swap the button's icon. onMeasure sizes the handle first and
 * gives the content whatever is left of the parent's size after the handle and offset. Along the
 * sliding axis it reports handle plus offset plus content; across that axis it reports the larger
 * of content and handle.
 */
package com.telroZa.Model;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SlidingDrawer;

import com.telroZa.R;

public class NavigationSlidingDrawer extends SlidingDrawer
{
	/**
	 * True when the layout's orientation is vertical; it chooses which axis onMeasure treats as
	 * the sliding one.
	 */
	private boolean vertical;
	/**
	 * Pixels reserved along the sliding axis in addition to the handle; they are added to the
	 * measured size.
	 */
	private int topOffset;
	/**
	 * A reused buffer for the button's screen position, so no new array is made for each touch
	 * check.
	 */
	private int location[] = new int[2];
    
	public NavigationSlidingDrawer(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		// The orientation is read raw in the android namespace, vertical when the layout gives none;
		// the offset is a dimension, 0 when none is given.
		int orientation = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "orientation", ORIENTATION_VERTICAL);
		TypedArray offset = context.obtainStyledAttributes(attrs, new int[] { android.R.attr.topOffset });
		topOffset = offset.getDimensionPixelSize(0, 0);
		offset.recycle();
		// Any orientation value other than vertical selects the horizontal branch in onMeasure.
		vertical = orientation == SlidingDrawer.ORIENTATION_VERTICAL;
		setOnDrawerOpenListener(new DrawerOpenListener(this));
		setOnDrawerCloseListener(new DrawerCloseListener(this));
	}
    
	// Only touches on the show-more button may start dragging the drawer
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev)
	{
		boolean buttonCanBeUsed = false;
		// Multi-touch events are never intercepted, so they go on to the children.
		if (ev.getPointerCount() == 1)
		{
			int x = (int)ev.getRawX();
			int y = (int)ev.getRawY();
			View showMoreButton = findViewById(R.id.showMoreButton);
			// Raw event coordinates are screen-based, so the button bounds are taken in screen
			// coordinates too before the contains check.
			showMoreButton.getLocationOnScreen(location);
			int locx = location[0];
			int locy = location[1];
			Rect button = new Rect(locx,
				locy,
				locx + showMoreButton.getWidth(),
				locy + showMoreButton.getHeight());
			buttonCanBeUsed = button.contains(x,y);
		}
		// Touches outside the button are not intercepted and reach the children; touches inside go
		// to the drawer's own drag handling.
		return buttonCanBeUsed ? super.onInterceptTouchEvent(ev) : false;
	}
    
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        
		int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        
		// The content's size is derived from the spec size, which has no meaning when unspecified,
		// so that case is rejected.
		if (widthSpecMode == MeasureSpec.UNSPECIFIED || heightSpecMode == MeasureSpec.UNSPECIFIED)
		{
			throw new RuntimeException("SlidingDrawer cannot have UNSPECIFIED dimensions");
		}
        
		final View handle = getHandle(); 
		final View content = getContent();
		measureChild(handle, widthMeasureSpec, heightMeasureSpec);
        
		int height;
		int width;
		if (vertical)
		{
			// Example: a height spec of 800 px, a 60 px handle and a 40 px offset give the content
			// at most 700 px in the same mode. If the content takes all 700, the drawer is 60 + 40
			// + 700 = 800 px high.
			content.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(heightSpecSize
				- handle.getMeasuredHeight() - topOffset, heightSpecMode));
			height = handle.getMeasuredHeight() + topOffset + content.getMeasuredHeight();
			width = content.getMeasuredWidth();
			// Across the sliding axis, the drawer is as wide as the wider of content and handle.
			if (handle.getMeasuredWidth() > width)
			{
				width = handle.getMeasuredWidth();
			}
		}
		else
		{
			// The horizontal case mirrors the vertical one using widths; the same offset is
			// subtracted from the width here.
			content.measure(MeasureSpec.makeMeasureSpec(widthSpecSize
				- handle.getMeasuredWidth() - topOffset, widthSpecMode), heightMeasureSpec);
			width = handle.getMeasuredWidth() + topOffset + content.getMeasuredWidth();
			height = content.getMeasuredHeight();
			if (handle.getMeasuredHeight() > height)
			{
				height = handle.getMeasuredHeight(); 
			}
		}
        
		setMeasuredDimension(width, height);
	}  
}
