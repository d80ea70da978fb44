/*
 * Two lifecycle states for the app; ExitDialogListener sets EXITING before it shuts the app down.
 */
package com.telroZa;

public enum AppState
{
	STARTED,
	EXITING;
}
