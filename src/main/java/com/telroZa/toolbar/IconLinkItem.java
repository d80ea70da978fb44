package com.telroZa.toolbar;

import java.io.Serializable;

/**
 * URL button on the toolbar with given title and icon.
 * 
 *
 */
public class IconLinkItem extends LinkItem implements Serializable {
    
    private String iconUrl;
    
    /**
     * The type is switched to ICON after the LinkItem constructor has set it to LINK.
     */
    public IconLinkItem(String title, String url, String iconUrl) {
        super(title, url);
        this.setType(ToolbarButton.ICON);
        this.iconUrl = iconUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

}
