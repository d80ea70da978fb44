/*
 * Drives the auth path from the web view client's request to the activity's dialog, and checks
 * each way of answering against a stub handler. After any answer, both the activity's dialog field
 * and its handler field must be cleared.
 */
package com.telroZa;

import android.app.AlertDialog;
import android.os.Looper;
import android.webkit.HttpAuthHandler;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HttpAuthTest
{
	/**
	 * Plays the web engine's side of one auth request.
	 */
	static class Request extends HttpAuthHandler
	{
		String username;
		String password;
		boolean cancelled;

		@Override
		public void proceed(String username, String password)
		{
			this.username = username;
			this.password = password;
		}

		@Override
		public void cancel()
		{
			cancelled = true;
		}
	}

	/**
	 * JUnit builds a new test object for each test method, so this initializer gives every test
	 * its own started activity.
	 */
	private final MainNavigationActivity activity = Browser.start(null);

	private AlertDialog ask(Request request)
	{
		// The asserts below hold only if the client takes the dialog branch, so no pair may be
		// stored for this host and realm.
		Browser.client().onReceivedHttpAuthRequest(Browser.webView(), request, "example.net", "Members");
		assertTrue(activity.authDialog.isShowing());
		assertSame(request, activity.authHandler);
		return activity.authDialog;
	}

	private void assertAnswered()
	{
		assertNull(activity.authDialog);
		assertNull(activity.authHandler);
	}

	@Test
	public void loginProceedsWithTypedPair()
	{
		Request request = new Request();
		AlertDialog dialog = ask(request);
		((EditText)dialog.findViewById(R.id.username_edit)).setText("ann");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("ann", request.username);
		// Only the user name was typed, so the password is the empty text of its untouched field,
		// not null.
		assertEquals("", request.password);
		assertFalse(request.cancelled);
		assertAnswered();
	}

	@Test
	public void negativeButtonAndCancelRefuseRequest()
	{
		Request refused = new Request();
		ask(refused).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(refused.cancelled);
		assertAnswered();

		Request cancelled = new Request();
		// Cancelling the dialog goes through its cancel listener rather than the negative button,
		// and it too must cancel the handler and leave proceed uncalled.
		ask(cancelled).cancel();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(cancelled.cancelled);
		assertNull(cancelled.username);
		assertAnswered();
	}
}
