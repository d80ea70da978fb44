package com.telroZa.app;

import android.content.Context;

import com.telroZa.util.ObjectStore;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Pages the user added to the start page, kept as title and url pairs across starts.
 */
public class StartPage
{
	private static final String KEY = "startPageItems";
	final Context context;
	
	public StartPage(Context context)
	{
		this.context = context;
	}

	public void addItem(String title, String url)
	{
		ObjectStore store = new ObjectStore(context);
		ArrayList<String[]> items;
		try
		{
			// The whole list is read, extended and written back. An unreadable file starts a new
			// list, and the write drops what that file held.
			items = (ArrayList<String[]>)store.read(KEY);
		}
		catch (IOException | ClassNotFoundException e)
		{
			// Nothing was kept yet.
			items = new ArrayList<String[]>();
		}
		// Each item is {title, url}; duplicates are kept.
		items.add(new String[] { title, url });
		try
		{
			store.write(items, KEY);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
}
