package com.telroZa;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewDatabase;

import com.telroZa.app.App;
import com.telroZa.app.Configuration;
import com.telroZa.app.Settings;
import com.telroZa.tabs.TabPageHost;

/**
 * The launcher's activity: asks for the mode, then hosts the browser's one web tab and its
 * dialogs.
 */
public class MainNavigationActivity extends Activity
	implements TabPageHost, MessageViewer
{
	/**
	 * Static, so it outlives the activity; every onCreate resets it to STARTED.
	 */
	static AppState appState;
	Dialog modeDialog;
	/**
	 * The activity that owns the mode dialog; cancelling the dialog finishes it.
	 */
	Activity parentActivity;
	AlertDialog authDialog;
	HttpAuthHandler authHandler;
	Configuration config;
	ExitHandler exitHandler;
	BrowserController browserController;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		appState = AppState.STARTED;
		setContentView(R.layout.main);
		parentActivity = this;
		config = App.getInstance().getConfiguration();
		exitHandler = new ExitHandler(this);
		// App, not this activity, holds the controller that views and tests reach through
		// App.getInstance().
		App.getInstance().setBrowserController(new BrowserController(this));
		
		modeDialog = new Dialog(this);
		modeDialog.setTitle(R.string.modeDialogTitle);
		modeDialog.setContentView(R.layout.mode_dialog);
		// Not cancelable, so back or an outside touch cannot dismiss it; only its two buttons
		// leave it.
		modeDialog.setCancelable(false);
		modeDialog.findViewById(R.id.modeSelectButton).setOnClickListener(new ModeSelectClickListener(this));
		modeDialog.findViewById(R.id.modeCancelButton).setOnClickListener(new CancelClickListener(this));
		modeDialog.show();
	}

	/**
	 * The back key asks before leaving.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			new AlertDialog.Builder(this)
				.setMessage(R.string.exitQuestion)
				.setPositiveButton(R.string.exit, new ExitDialogListener(this))
				.setNegativeButton(R.string.cancel, null)
				.show();
			// Consumed, so the default back action does not finish the activity before the user
			// confirms.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Asks for the user name and password that a site's realm wants.
	 */
	void showHttpAuthDialog(WebView view, HttpAuthHandler handler, String host, String realm)
	{
		// Inflated without a parent because the dialog takes it as its view.
		View httpAuthView = getLayoutInflater().inflate(R.layout.http_authentication, null);
		// Kept until a listener answers; HttpAuthTest expects this field and authDialog to be null
		// again after a login, a refusal or a cancel.
		authHandler = handler;
		authDialog = new AlertDialog.Builder(this)
			.setTitle(getString(R.string.httpAuthTitle, host, realm))
			.setView(httpAuthView)
			.setPositiveButton(R.string.login, new HttpAuthLoginListener(this, httpAuthView, view, host, realm, handler))
			.setNegativeButton(R.string.cancel, new HttpAuthNegativeListener(this, handler))
			.setOnCancelListener(new HttpAuthCancelListener(this, handler))
			.show();
	}

	/**
	 * Stores the pair for the host and realm, where the web view client looks for it next time.
	 */
	void saveHttpAuth(WebView view, String host, String realm, String username, String password)
	{
		WebViewDatabase.getInstance(view.getContext()).setHttpAuthUsernamePassword(host, realm, username, password);
	}

	@Override
	public Settings getSettings()
	{
		// Comes from App, so every activity shares one widget configuration load.
		return App.getInstance().getSettings();
	}

	@Override
	public BrowserController getBrowser()
	{
		return browserController;
	}
}
