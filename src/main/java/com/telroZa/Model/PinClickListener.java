/*
 * Button handler that asks the controller to create a home-screen shortcut for the current page.
 */
package com.telroZa.Model;

import android.view.View;

class PinClickListener implements View.OnClickListener
{
	final UrlBarController controller;
	
	PinClickListener(UrlBarController urlBarController)
	{
		controller = urlBarController;
	}

	@Override
	public void onClick(View view)
	{
		controller.createShortcut();
	}
}
