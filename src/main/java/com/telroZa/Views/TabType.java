/*
 * Kinds of tab content; WEB is the only kind.
 */
package com.telroZa.Views;

public enum TabType
{
    WEB;
}
