/*
 * Writes a configuration and a widgets controller to the object store under the keys
 * readSavedConfiguration reads. It keeps the references it is given, so their state when run is
 * what gets written.
 */
package com.telroZa.toolbar;

import android.content.Context;

import com.telroZa.widgets.WidgetsController;
import com.telroZa.util.ObjectStore;

import java.io.IOException;

class PersistTask implements Runnable {
    final ToolbarManager owner;

    final Context context;
    final WidgetConfiguration configuration;
    final WidgetsController widgetsController;
    
    PersistTask(ToolbarManager owner, Context context, WidgetConfiguration configuration, WidgetsController widgetsController) {
        this.owner = owner;
        this.context = context;
        this.configuration = configuration;
        this.widgetsController = widgetsController;
    }

    @Override
    public void run() {
        // An IOException is only printed; if the configuration write fails, the controller is not
        // written.
        try {
            ObjectStore storage = new ObjectStore(context);
            
            storage.write(configuration, "webWidgetConfiguration");
            storage.write(widgetsController, "widgetsController");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
