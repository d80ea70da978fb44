/*
 * Stores each visited page as a row of title, url and visit time in an SQLite file, and returns
 * the rows that match a text. The helper creates the table on first open, addEntry writes through
 * the writable database and search reads through the readable one.
 */
package com.telroZa.history;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Date;

/**
 * Pages visited, kept in SQLite for the URL box's autocomplete.
 */
public class HistoryStore extends SQLiteOpenHelper
{
	private static final String TABLE = "history";
	private static final String[] COLUMNS = { "_id", "title", "url" };
	/**
	 * Rows with the same visit time fall back to the higher _id, so of two rows saved in the same
	 * millisecond, the later insert comes first.
	 */
	private static final String NEWEST_FIRST = "date DESC, _id DESC";
	
	public HistoryStore(Context context)
	{
		super(context, "history.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		db.execSQL("CREATE TABLE " + TABLE
			+ " (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, url TEXT NOT NULL, date INTEGER NOT NULL)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
	}

	public void addEntry(String title, String url, Date date)
	{
		ContentValues values = new ContentValues();
		values.put("title", title);
		values.put("url", url);
		// Kept as epoch milliseconds, the value that NEWEST_FIRST sorts on.
		values.put("date", date.getTime());
		getWritableDatabase().insert(TABLE, null, values);
	}

	/**
	 * Rows whose title or url holds the text, newest first; a null text returns every row.
	 */
	public Cursor search(String text)
	{
		if (text == null)
			return getReadableDatabase().query(TABLE, COLUMNS, null, null, null, null, NEWEST_FIRST);
		// The text goes in as a bound argument wrapped in %, so "new" matches "news" and "renew";
		// a % or _ inside the text still acts as a LIKE wildcard.
		String pattern = "%" + text + "%";
		return getReadableDatabase().query(TABLE, COLUMNS, "title LIKE ? OR url LIKE ?",
			new String[] { pattern, pattern }, null, null, NEWEST_FIRST);
	}
}
