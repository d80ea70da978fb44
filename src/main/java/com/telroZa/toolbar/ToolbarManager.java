/*
 * Supplies the widget configuration through a process-wide singleton. getConfiguration reuses the
 * objects cached in the object store when the saved app version matches the current one.
 * Otherwise, or when that read fails, it loads from its storage and writes the result back into
 * the cache with the app's widgets controller. Either way the app GUID and push account name are
 * then refreshed from shared preferences before the configuration is kept in a field and returned.
 */
package com.telroZa.toolbar;

import android.content.Context;

import com.telroZa.widgets.WidgetsController;
import com.telroZa.app.App;
import com.telroZa.util.AppVersionStore;
import com.telroZa.util.ObjectStore;

import java.io.IOException;

/**
 * Loads, caches and persists the widget configuration.
 * 
 *
 */
public class ToolbarManager 
{
    private static ToolbarManager instance;
    private WidgetConfiguration configuration;
    private WidgetConfigurationStorage storage;
    
    private ToolbarManager(Context context)
    {
        storage = new WidgetConfigurationStorage(context);
    }
    
    /**
     * Lazily creates the single instance; only the first call's context reaches the storage, later
     * contexts are not used here.
     */
    public static ToolbarManager getInstance(Context context)
    {
        if (instance == null)
            instance = new ToolbarManager(context);

        return instance;
    }

    /**
     * A successful load is written back with the current widgets controller, so the next call
     * under the same version can take the cached path.
     */
    private WidgetConfiguration restoreConfiguration(Context context) 
    {
        WidgetConfiguration configuration;

        try 
        {
            configuration = storage.load();
            persistAsync(configuration, App.getInstance().getWidgetsController(), context);
        }
        catch (Exception e) 
        {
            e.printStackTrace();
            // On failure an empty configuration with the defaults is returned, so getConfiguration
            // still has one to use.
            configuration = new WidgetConfiguration();
        }
        
        return configuration;
    }

    public void persistAsync(WidgetConfiguration configuration, WidgetsController widgetsController, Context context) {
    	new Thread(new PersistTask(this, context, configuration, widgetsController)).run();
    }

	public WidgetConfiguration getConfiguration(Context context)
    {
        int version = AppVersionStore.getCurrentVersion(context);
        int savedVersion = AppVersionStore.getSavedVersion(context);
        
        // The saved configuration is reused only when it was stored by the current version.
        if (version == savedVersion && savedVersion != -1)
        {
            try
            {
                configuration = readSavedConfiguration(context);
            }
            catch (Exception e)
            {
                configuration = this.restoreConfiguration(context);
            }
        }
        else
        {
            // The version is saved after the restore, so a version change leads to one load from
            // storage before later calls use the cache.
            configuration = this.restoreConfiguration(context);
            AppVersionStore.saveVersion(context, version);
        }
        
        // The returned flags are ignored; these calls overwrite the GUID and push account name
        // fields with the values in shared preferences.
        configuration.hasAppGuid(context);
        configuration.hasPushAccountName(context);
        
        return configuration;
    }

	/**
	 * Reads the widgets controller first and installs it in the app before reading the
	 * configuration. A missing or unreadable entry throws, which getConfiguration turns into a
	 * restore.
	 */
	public WidgetConfiguration readSavedConfiguration(Context context) throws IOException, ClassNotFoundException
    {
        ObjectStore cache = new ObjectStore(context);
        
        WidgetsController widgetsController = (WidgetsController)cache.read("widgetsController");
        App.getInstance().setWidgetsController(widgetsController);

        return (WidgetConfiguration) cache.read("webWidgetConfiguration");
    }
}
