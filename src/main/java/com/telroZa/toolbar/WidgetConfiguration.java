/*
 * Holds every setting of a web view widget: texts, URLs, toolbar items, display flags and enum
 * choices, most behind plain setters and getters. It is Serializable and is cached in the object
 * store with the widgets controller. The app GUID and push account name differ. Their setters also
 * write them to private shared preferences, and the has methods read them back into the fields.
 * After getConfiguration runs, the preference values replace whatever a cached copy carried.
 */
package com.telroZa.toolbar;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.telroZa.NavigationStyle;
import com.telroZa.ShortcutType;
import com.telroZa.view.ToolbarPlacement;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Represents a web view widget configuration.
 * 
 *
 */
public class WidgetConfiguration implements Serializable
{
    
	
    private String title;
    private String subtitle;    
    private String description;
    private String iconUrl;
    private String url;
    private String defaultSearchQuery;
    private boolean autoLoad;
    /**
     * Raw list of ToolbarItem objects, created empty in the constructor and filled by addItem;
     * getItems returns this same list, so changing it changes the configuration.
     */
    private ArrayList items;
    /**
     * Starts empty rather than null so getCustomCss always yields a string; hasCustomCssSet tells
     * whether a value was supplied.
     */
    private String customCss = "";
    private boolean hasCustomCssSet;
    /**
     * No initializer, so zero until setHeight is called.
     */
    private int height;

    /**
     * Defaults for the enum choices, kept when no setter runs.
     */
    private ShortcutType orientation = ShortcutType.UNKNOWN;
    private NavigationStyle displayStyle = NavigationStyle.SLIDER;
    private ToolbarPlacement placement = ToolbarPlacement.TOP;
    
    
    /**
     * These four flags, like autoLoad, have no initializer and start false; the flags below start
     * with their given values.
     */
    private boolean showTitle;
    private boolean showSearch;
    private boolean showToolbar;
    private boolean showHomeButton;
    private boolean hidden = false;
    private boolean allowPageNavigation = true;
    private String label = "";
    private boolean loadOnStart = false;
    private boolean keepHistory = false;
    
    private ExternalLinkPolicy externalLinkPolicy = ExternalLinkPolicy.DISABLED;
    
    private String homeUrl = "";
    
    /**
     * Both start empty, and an empty string is what the has methods treat as missing.
     */
    private String appGuid = "";

    private String pushAccountName = "";    
  
    private boolean showNavigationBar = true;
    private boolean showHistory = true;
    private boolean allowFullScreen = false;
  
    private OpenMode openMode = OpenMode.OPEN ;
    
    
   public OpenMode getOpenMode()
   {
	   return openMode;
   }
   
   
   public boolean isAllowFullScreen()
   {
	   return allowFullScreen;
   }
    
   /**
    * Overwrites the field with the stored GUID, or an empty string when none is stored, and
    * returns whether the result is non-empty. The boxed Boolean returned here is never null.
    */
   public Boolean hasAppGuid(Context context)
   {
	   SharedPreferences appPreferences = context.getSharedPreferences("AppsgeyserPrefs", Context.MODE_PRIVATE);
	   appGuid = appPreferences.getString("AppGuidString", "");
	   return appGuid.length() > 0;
   }
   
   public ArrayList getItems()
   {
	   return items;
   }
   
    /**
     * The list is the only field set here; every other field keeps its initializer or Java
     * default.
     */
    public WidgetConfiguration()
    {
    	items = new ArrayList();
    }
    
    public void setHeight(int height)
    {
        this.height = height;
    }
    
    public void addItem(ToolbarItem item) {
        items.add(item);
    }
    
    public void setOpenMode(OpenMode openMode)
    {    	
    	this.openMode = openMode;
    }
        
    public void setExternalLinkPolicy(ExternalLinkPolicy policy)
    {
    	this.externalLinkPolicy = policy;
    }
    
    public void setOrientation(ShortcutType orientation)
    {
    	this.orientation = orientation;
    }
    
    public void setPlacement(ToolbarPlacement placement)
    {
    	this.placement = placement;
    }
    
  
    public void setDisplayStyle(NavigationStyle displayStyle) {
        this.displayStyle = displayStyle;
    }
    
    public void setLabel(String label) {
        this.label = label;
    }
    
    /**
     * Sets the app GUID and stores it in the shared preferences.
     * @param appGuid
     */
    public void setAppGuid(String appGuid, Activity parentActivity)
    {
      this.appGuid = appGuid;
      // The key written here is the one hasAppGuid reads. commit writes before returning, so a
      // later hasAppGuid reads the new value.
      SharedPreferences appPreferences = parentActivity.getSharedPreferences("AppsgeyserPrefs", Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = appPreferences.edit();
      editor.putString("AppGuidString", appGuid);
      editor.commit();
    }
    
    public void setPushAccountName(String accountName, Context context)
    {
      this.pushAccountName = accountName;
      // Same pattern as setAppGuid, under the key hasPushAccountName reads.
      SharedPreferences appPreferences = context.getSharedPreferences("AppsgeyserPrefs", Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = appPreferences.edit();
      editor.putString("PushAccountName", this.pushAccountName);
      editor.commit();
    }
    
    public void setShowNavigationBar(boolean showNavigationBar)
    {
      this.showNavigationBar = showNavigationBar;
    }
    
    /**
     * Like hasAppGuid, replaces the field with the stored name or an empty string and returns
     * whether it is non-empty.
     */
    public Boolean hasPushAccountName(Context context)
    {
    	SharedPreferences appPreferences = context.getSharedPreferences("AppsgeyserPrefs", Context.MODE_PRIVATE);
    	pushAccountName = appPreferences.getString("PushAccountName", "");
    	return pushAccountName.length() > 0;
    }

    public void setHomeUrl(String url) {
        this.homeUrl = url;
    }
    
    public void setAutoLoad(boolean autoLoad) {
        this.autoLoad = autoLoad;
    }
    
    public String getHomeUrl() {
        return homeUrl;
    }
    
    public boolean isShowNavigationBar()
    {
      return showNavigationBar;
    }
    
    public String getAppGuid()
    {
      return appGuid;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    
    public void setShowHistory(boolean showHistory) {
        this.showHistory = showHistory;
    }
    
    public String getPushAccountName()
    {
      return pushAccountName;
    }
    
    public void setUrl(String url) {
        this.url = url;
    }
    
    public void setShowToolbar(boolean showToolbar) {
        this.showToolbar = showToolbar;
    }
    
    public String getLabel() {
        return label;
    }
    
    public void setDescription(String description) {
        this.description = description;
    }
    
    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }
    
    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
    
    public void setAllowPageNavigation(boolean allow) {
        this.allowPageNavigation = allow;
    }
    
    public String getTitle() {
        return title;
    }
    
    public void setDefaultSearchQuery(String query) {
        this.defaultSearchQuery = query;
    }
    
    public void setLoadOnStart(boolean loadOnStart) {
        this.loadOnStart = loadOnStart;
    }
    
    public String getUrl() {
        return url;
    }
        
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
    
    public void setKeepHistory(boolean keep) {
        this.keepHistory = keep;
    }
    
    public int getHeight()
    {
        return height;
    }
    
    /**
     * A null argument is ignored and keeps the previous CSS and flag. Any non-null value, even "",
     * marks custom CSS as set, and no method clears the flag again.
     */
    public void setCustomCss(String customCss) {
        if ( customCss != null )
        {
            hasCustomCssSet = true;
            this.customCss = customCss;
        }
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public void setShowSearch(boolean showSearch) {
        this.showSearch = showSearch;
    }

    public boolean isShowToolbar() {
        return showToolbar;
    }

    public void setShowHomeButton(boolean showHomeButton) {
        this.showHomeButton = showHomeButton;
    }
    
    public boolean isAutoLoad() {
        return autoLoad;
    }

    public void setAllowFullScreen(boolean allow) {
        this.allowFullScreen = allow;
    }
    
    public boolean isShowHistory() {
        return showHistory;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getDefaultSearchQuery() {
        return defaultSearchQuery;
    }

    public String getSubtitle() {
        return subtitle;
    }
    
    public NavigationStyle getDisplayStyle() {
        return displayStyle;
    }
    
    public ToolbarPlacement getPlacement() {
        return placement;
    }
    
    public boolean isHidden() {
        return hidden;
    }
    
    public boolean isLoadOnStart() {
        return loadOnStart;
    }
    
    public boolean isKeepHistory() {
        return keepHistory;
    }
    
    public ExternalLinkPolicy getExternalLinkPolicy() {
        return externalLinkPolicy;
    }

    public boolean isShowTitle() {
        return showTitle;
    }

    public boolean isShowSearch() {
        return showSearch;
    }

    public boolean isShowHomeButton() {
        return showHomeButton;
    }

    /**
     * True once setCustomCss has received a non-null value, even an empty one.
     */
    public boolean hasCustomCss() {
        return hasCustomCssSet;
    }
    
    public String getCustomCss() {
        return customCss;
    }
}
