/*
 * Enumerates the three open modes; a widget configuration defaults to OPEN.
 */
package com.telroZa.toolbar;

public enum OpenMode
{
    OPEN,
    SAVE,
    DIALOG
}
