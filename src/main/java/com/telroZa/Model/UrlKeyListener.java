/*
 * Key listener on the URL box that passes every key event to the controller's handleUrlKey and
 * returns its result.
 */
package com.telroZa.Model;

import android.view.KeyEvent;
import android.view.View;

class UrlKeyListener implements View.OnKeyListener
{
	final UrlBarController controller;
	
	UrlKeyListener(UrlBarController controller)
	{
		this.controller = controller;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event)
	{
		return controller.handleUrlKey(v, keyCode, event);
	}
}
