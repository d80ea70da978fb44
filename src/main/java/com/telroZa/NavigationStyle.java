/*
 * Two ways navigation can be presented: an action bar or a slider.
 */
package com.telroZa;

public enum NavigationStyle
{
	ACTION_BAR,
	SLIDER;
}
