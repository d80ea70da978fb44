package com.telroZa.tabs;

/**
 * Told when a tab's tag is tapped.
 */
public interface TabClickListener
{
	/**
	 * Tab implements this by making its tag and its content active.
	 */
	void onTabClicked();
}
