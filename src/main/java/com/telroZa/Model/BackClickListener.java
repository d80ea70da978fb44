/*
 * Button handler that hands the click to the controller's goBack, passing the clicked view.
 */
package com.telroZa.Model;

import android.view.View;

class BackClickListener implements View.OnClickListener
{
	final UrlBarController controller;
	
	BackClickListener(UrlBarController urlBarController)
	{
		controller = urlBarController;
	}

	@Override
	public void onClick(View view)
	{
		controller.goBack(view);
	}
}
