/*
 * Keeps one instance of each app-wide object and hands them out through the static getInstance,
 * which onCreate fills in. Settings, Configuration and StartPage are built in onCreate with the
 * application as their context. The browser controller is set later by MainNavigationActivity's
 * onCreate, and the widgets controller starts as a fresh object that its setter can replace.
 */
package com.telroZa.app;

import android.app.Application;
import android.content.Context;

import com.telroZa.BrowserController;
import com.telroZa.Model.UrlBarController;
import com.telroZa.widgets.WidgetsController;

/**
 * The application: holds the settings, the configuration, the start page and the controllers
 * that the views and listeners reach through getInstance().
 */
public class App extends Application
{
	private static App instance;
	private Settings settings;
	private Configuration configuration;
	private StartPage startPage;
	private BrowserController browserController;
	private UrlBarController urlBarController;
	/**
	 * Made as the App object is constructed, before onCreate runs, so it is never null unless a
	 * caller sets null.
	 */
	private WidgetsController widgetsController = new WidgetsController();

	@Override
	public void onCreate()
	{
		super.onCreate();
		instance = this;
		settings = new Settings(this);
		configuration = new Configuration(this);
		startPage = new StartPage(this);
	}

	/**
	 * Null until onCreate has run; activities and their listeners can rely on it because Android
	 * creates the application before any activity.
	 */
	public static App getInstance()
	{
		return instance;
	}

	public Context getContext()
	{
		return getApplicationContext();
	}

	public Settings getSettings()
	{
		return settings;
	}

	public Configuration getConfiguration()
	{
		return configuration;
	}

	public StartPage getStartPage()
	{
		return startPage;
	}

	public BrowserController getBrowserController()
	{
		return browserController;
	}

	public void setBrowserController(BrowserController controller)
	{
		browserController = controller;
	}

	public void setUrlBarController(UrlBarController controller)
	{
		urlBarController = controller;
	}

	public WidgetsController getWidgetsController()
	{
		return widgetsController;
	}

	public void setWidgetsController(WidgetsController controller)
	{
		widgetsController = controller;
	}
}
