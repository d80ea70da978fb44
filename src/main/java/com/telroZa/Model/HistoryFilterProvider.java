/*
 * Supplies autocomplete rows by searching the controller's history store with the typed text. A
 * null constraint is passed on to search as null.
 */
package com.telroZa.Model;

import android.database.Cursor;
import android.widget.FilterQueryProvider;

class HistoryFilterProvider implements FilterQueryProvider
{
		final UrlBarController controller;
		
		HistoryFilterProvider(UrlBarController urlBarController)
		{
			controller = urlBarController;
		}

		@Override
		public Cursor runQuery(CharSequence constraint)
		{
			String filterString = constraint != null ? constraint.toString() : null;
			return controller.historyStore.search(filterString);
		}
	}
