package com.telroZa.view;

/**
 * Where the toolbar stands; WidgetConfiguration defaults to TOP.
 */
public enum ToolbarPlacement
{
	/**
	 * The only placement, so the toolbar always stands at the top.
	 */
	TOP;
}
