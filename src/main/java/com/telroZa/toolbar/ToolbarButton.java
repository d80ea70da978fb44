package com.telroZa.toolbar;

/**
 * Identifies each toolbar item's kind; LINK and ICON are set by LinkItem and IconLinkItem.
 */
public enum ToolbarButton {
    BACK,           // Back navigation button
    FORWARD,        // Forward navigation button
    REFRESH,        // Page refresh button
    REQUEST_DESKTOP,// Request Desktop version button
    PIN_TO_DESKTOP,
    ADD_TO_HOME,
    HOME,
    URL_BUTTON,
    LINK,
    ICON
}
