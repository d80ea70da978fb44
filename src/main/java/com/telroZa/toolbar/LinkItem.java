/*
 * Stores the title and target URL of a toolbar link button. Its package-private constructor sets
 * the type to LINK, which IconLinkItem then changes to ICON.
 */
package com.telroZa.toolbar;

import java.io.Serializable;

/**
 * URL button on the toolbar with given title.
 * 
 *
 */
public class LinkItem extends ToolbarItem implements Serializable {
    
    private String title;
    private String url;
    
    LinkItem(String title, String url) {
        super(ToolbarButton.LINK);
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
