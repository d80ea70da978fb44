/*
 * Turns a chosen history row into the text placed in the URL box, which is the value of the row's
 * url column. getColumnIndexOrThrow throws if the cursor has no such column.
 */
package com.telroZa.Model;

import android.database.Cursor;
import android.widget.SimpleCursorAdapter;

class HistoryCursorConverter implements SimpleCursorAdapter.CursorToStringConverter
{
		final UrlBarController controller;
		
		HistoryCursorConverter(UrlBarController urlBarController)
		{
			controller = urlBarController;
		}

		@Override
		public CharSequence convertToString(Cursor cursor)
		{
			return getUrlFromCursor(cursor);
		}
		
		public String getUrlFromCursor(Cursor cursor)
		{
			return cursor.getString(cursor.getColumnIndexOrThrow("url"));
		}
}
