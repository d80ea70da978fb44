/*
 * Button handler that hands the click to the controller's goForward, passing the clicked view.
 */
package com.telroZa.Model;

import android.view.View;

class ForwardClickListener implements View.OnClickListener
{
	final UrlBarController controller;
	
	ForwardClickListener(UrlBarController urlBarController)
	{
		controller = urlBarController;
	}

	@Override
	public void onClick(View view)
	{
		controller.goForward(view);	
	}
}
