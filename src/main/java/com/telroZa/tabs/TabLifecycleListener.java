package com.telroZa.tabs;

/**
 * Told when its tab becomes active or inactive.
 */
public interface TabLifecycleListener
{
	/**
	 * True when the tab becomes current, false when it stops being current.
	 */
	void setActiveState(boolean active);
}
