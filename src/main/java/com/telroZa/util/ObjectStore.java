package com.telroZa.util;

import android.content.Context;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps serializable objects in the app's private files, one file a key.
 */
public class ObjectStore
{
	final Context context;
	
	public ObjectStore(Context context)
	{
		this.context = context;
	}

	public void write(Object object, String key) throws IOException
	{
		// MODE_PRIVATE truncates the file, so each write replaces the previous object under that
		// key.
		try (ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(key, Context.MODE_PRIVATE)))
		{
			out.writeObject(object);
		}
	}

	/**
	 * A key that was never written throws FileNotFoundException.
	 */
	public Object read(String key) throws IOException, ClassNotFoundException
	{
		try (ObjectInputStream in = new ObjectInputStream(context.openFileInput(key)))
		{
			// No type is checked here; the caller's cast decides.
			return in.readObject();
		}
	}
}
