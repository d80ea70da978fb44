package com.telroZa.widgets;

import java.io.Serializable;

/**
 * Cached beside the widget configuration by PersistTask and read back by ToolbarManager.
 */
public class WidgetsController implements Serializable
{
}
