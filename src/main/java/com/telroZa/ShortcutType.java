/*
 * Three shortcut kinds: unknown, common or custom.
 */
package com.telroZa;

public enum ShortcutType
{
	UNKNOWN,
	COMMON,
	CUSTOM;
}
