/*
 * Button handler that asks the controller to load the current tab's home page.
 */
package com.telroZa.Model;

import android.view.View;

class HomeClickListener implements View.OnClickListener
{
	final UrlBarController controller;
	
	HomeClickListener(UrlBarController urlBarController)
	{
		controller = urlBarController;
	}

	@Override
	public void onClick(View view)
	{
		controller.goHome();
	}
}
