/*
 * Base toolbar entry holding only its button type, set by subclass constructors and replaceable
 * through setType.
 */
package com.telroZa.toolbar;

import java.io.Serializable;

/**
 * The base class for the toolbar items.
 *
 */
public class ToolbarItem implements Serializable {
    private ToolbarButton type;
    
    ToolbarItem(ToolbarButton type) {
        this.type = type;
    }
    
    public void setType(ToolbarButton type) {
        this.type = type;
    }

    public ToolbarButton getType() {
        return type;
    }
}
