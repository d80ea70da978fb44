/*
 * Button handler that asks the URL bar controller to add the current page to the start page.
 */
package com.telroZa.Model;

import android.view.View;

class AddHomeClickListener implements View.OnClickListener
{
	final UrlBarController controller;
	
	AddHomeClickListener(UrlBarController urlBarController)
	{
		controller = urlBarController;
	}

	@Override
	public void onClick(View view)
	{
		controller.addStartPageItem();
	}
}
