/*
 * Ways a tab can be shown: icon with label, label only, or icon only.
 */
package com.telroZa.Views;

public enum TabDisplayMode {
    ICON_LABEL,
    LABEL,
    ICON;
}
