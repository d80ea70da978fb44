/*
 * Enumerates the three external link policies; a widget configuration defaults to DISABLED.
 */
package com.telroZa.toolbar;

public enum ExternalLinkPolicy {
    ENABLED,
    ENABLED_ON_EXTERNAL_URLS,
    DISABLED,
}
