/*
 * Drives the browser's URL bar. It builds menu entries and shortcut icons from toolbar items,
 * loads typed URLs, offers history autocomplete, and keeps the stop/refresh button and URL text in
 * step with page loads. Every navigation action works on the current tab's web view, fetched from
 * the app's browser controller when the action runs. The slider margins, by contrast, come from
 * the web view passed to the constructor. onPageStarted turns the button into stop and updates the
 * text; onPageFinished records history and turns the button back into reload.
 * setupHistoryAutocomplete creates the history store, so it must run before onPageFinished handles
 * a valid URL.
 */
package com.telroZa.Model;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SimpleCursorAdapter;
import android.widget.SlidingDrawer;
import android.widget.Toast;

import com.telroZa.R;
import com.telroZa.Views.BrowserWebView;
import com.telroZa.app.App;
import com.telroZa.tabs.Tab;
import com.telroZa.toolbar.IconLinkItem;
import com.telroZa.toolbar.LinkItem;
import com.telroZa.toolbar.ToolbarButton;
import com.telroZa.toolbar.ToolbarItem;
import com.telroZa.util.ShortcutHelper;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

public class UrlBarController
{
	ViewGroup container;
	private String homeUrl;
	/**
	 * Created lazily by setupHistoryAutocomplete; read by HistoryFilterProvider and
	 * onPageFinished.
	 */
	com.telroZa.history.HistoryStore historyStore;
	/**
	 * When false, updateUrlText leaves the slider and the web view margins untouched.
	 */
	private boolean sliderEnabled = false;
	private BrowserWebView webView = null;
	/**
	 * Web view margins captured while the slider was showing; showSlider restores them.
	 */
	private int _leftMargin = 0;
	private int _rightMargin = 0;
	private int _topMargin = 0;
	private int _bottomMargin = 0;
	/**
	 * Starts true, so the first hideSlider call saves the real margins before zeroing them.
	 */
	private boolean _isVisible = true;
	/**
	 * Maps each icon item's title to its BadgeButtonController; a title already in the map marks
	 * that icon as built.
	 */
	private HashMap _shortcuts = new HashMap();
	/**
	 * The stop and reload listeners are kept as fields so the stop/refresh button can be switched
	 * on every page load without creating new objects.
	 */
	private View.OnClickListener _stop = new StopClickListener(this);
	private View.OnClickListener _reload = new ReloadClickListener(this);
	private CompoundButton.OnCheckedChangeListener _userAgentToggle = new UserAgentToggleListener(this);
	
	public UrlBarController(ViewGroup parent, String home, BrowserWebView activeWebView, Collection menuItems)
	{
		container = parent;
		homeUrl = home;
		webView = activeWebView;
		// Both steps look up views inside the container, so the container must already hold the
		// menu and the URL box.
		addMenuItems(menuItems);
		setUrlKeyListener();
	}
	
	void goBack(View item)
	{
		WebView view = App.getInstance().getBrowserController().getCurrentTab().getWebView();
		// Loading is stopped and the view goes back only when there is history behind it;
		// otherwise the click does nothing.
		if (view.canGoBack())
		{
			view.stopLoading();
			view.goBack();
		}
  	}

	private void addMenuItems(Collection menuItems)
	{
		// A null or empty collection leaves the current menu views as they are; any other
		// collection clears the menu and rebuilds it.
		if ((menuItems == null) || (menuItems.isEmpty()))
			return;
		ViewGroup menuContainer = (ViewGroup)container.findViewById(R.id.additionalMenu);
		menuContainer.removeAllViews();
		Context context = container.getContext();
		LayoutInflater itemInflater = (LayoutInflater)context
			.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		Iterator<ToolbarItem> i = menuItems.iterator();
		while (i.hasNext())
		{
			ToolbarItem menuItem = i.next();
			ToolbarButton buttonType = menuItem.getType();
			Button item = null;
			// The desktop toggle is a checkbox wired to the shared user-agent listener, not a
			// plain button.
			if (buttonType == ToolbarButton.REQUEST_DESKTOP)
			{
				CompoundButton checkBox = (CompoundButton)itemInflater.inflate(R.layout.url_bar_menu_checkbox, null);
				checkBox.setText(context.getString(R.string.requestDesktopVersion));
				checkBox.setOnCheckedChangeListener(_userAgentToggle);
				menuContainer.addView(checkBox);
			}
			else if (buttonType == ToolbarButton.ICON)
			{
				IconLinkItem iconMenuItem = (IconLinkItem)menuItem;
				String key = iconMenuItem.getTitle();
				if (!_shortcuts.containsKey(iconMenuItem.getTitle()))
				{
					ViewGroup navigationBar = (ViewGroup)container.findViewById(R.id.topNavigationRow);
					ViewGroup iconLayout = (ViewGroup)itemInflater.inflate(R.layout.url_bar_icon, navigationBar, false);
					BadgeButtonController controller = new BadgeButtonController(iconLayout);
					if ((iconMenuItem.getIconUrl() != null) && (iconMenuItem.getIconUrl().length() > 0))
						controller.loadButtonImage(iconMenuItem.getIconUrl());
					String url = iconMenuItem.getUrl();
					controller.setButtonClickListener(new ShortcutClickListener(this, url));
					_shortcuts.put(key, controller);
					// Inserting before the last child keeps the row's final view at the end; for
					// example, with 3 children the icon goes in at index 2.
					navigationBar.addView(iconLayout, navigationBar.getChildCount() - 1);
				}
				else
					// an icon that is already present stops adding the remaining items
					return;
			}
			else
			{
				// A type matched by none of the branches below still gets a button, with no text
				// or listener set.
				item = (Button)itemInflater.inflate(R.layout.url_bar_menu_button, null);
				if (buttonType == ToolbarButton.BACK)
				{
					item.setText(context.getString(R.string.backButtonTitle));
					item.setOnClickListener(new BackClickListener(this));
				}
				else if (buttonType == ToolbarButton.FORWARD)
				{
					item.setText(context.getString(R.string.forwardButtonTitle));
					item.setOnClickListener(new ForwardClickListener(this));
				}
				else if (buttonType == ToolbarButton.REFRESH)
				{
					item.setText(context.getString(R.string.refreshgButtonTitle));
					item.setOnClickListener(_reload);
				}
				else if (buttonType == ToolbarButton.PIN_TO_DESKTOP)
				{
					item.setText(context.getString(R.string.pinToHomeScreenButtonTitle));
					item.setOnClickListener(new PinClickListener(this));
				}
				else if (buttonType == ToolbarButton.ADD_TO_HOME)
				{
					item.setText(context.getString(R.string.AddToStartPage));
					item.setOnClickListener(new AddHomeClickListener(this));
				}
				else if (buttonType == ToolbarButton.HOME)
				{
					item.setText(context.getString(R.string.homeButtonTitle));
					item.setOnClickListener(new HomeClickListener(this));
				}
				else if (buttonType == ToolbarButton.LINK)
				{
					LinkItem linkItem = (LinkItem)menuItem;
					item.setText(linkItem.getTitle());
					String url = linkItem.getUrl();
					item.setOnClickListener(new LoadUrlClickListener(this, url));
				}
				menuContainer.addView(item);
			}
		}
	}
	
	final boolean handleUrlKey(View v, int keyCode, KeyEvent event)
	{
		AutoCompleteTextView text = (AutoCompleteTextView)v;
		// Only the release of Enter triggers a load, so one press loads once; the key down and
		// every other key return false and reach the text box.
		if ((event.getAction() == KeyEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_ENTER))
		{
			// The typed text goes to loadUrl as typed, without any scheme added.
			String url = text.getText().toString();
			WebView view = App.getInstance().getBrowserController().getCurrentTab().getWebView();
			view.loadUrl(url);
			// After the load starts, focus moves to the page and the soft keyboard is hidden.
			view.requestFocus();
			InputMethodManager imm = (InputMethodManager)container.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			return true;
		}
		return false;
	}
	
	void goForward(View v)
	{
		WebView view = App.getInstance().getBrowserController().getCurrentTab().getWebView();
		if (view.canGoForward())
		{
			view.stopLoading();
			view.goForward();
		}
	}
	
	private boolean isFileUrl(String url)
	{
		// The prefix check is case-sensitive.
		return url.startsWith("file://");
	}
	
	private void setUrlKeyListener()
	{
		AutoCompleteTextView urlTextbox = (AutoCompleteTextView)container.findViewById(R.id.urlTextbox);
		urlTextbox.setOnKeyListener(new UrlKeyListener(this));
	}
	
	final void createShortcut()
	{
		WebView webView = App.getInstance().getBrowserController().getCurrentTab().getWebView();
		String url = webView.getUrl();
		String title = webView.getTitle();
		// When the current URL equals homeUrl, ignoring case, the shortcut gets an empty URL; any
		// other page keeps its own URL.
		String bookmarkUrl = url.equalsIgnoreCase(homeUrl) ? "" : url;
		// A null or empty page title falls back to the title in the app's configuration.
		String bookmarkText = (title == null) || (title.length() == 0)
			? App.getInstance().getConfiguration().getAppInfo().getTitle() : title;
		ShortcutHelper.createShortcut(bookmarkUrl, bookmarkText, container.getContext());
	}
	
	final void goHome()
	{
		Tab tab = App.getInstance().getBrowserController().getCurrentTab();
		WebView webView = tab.getWebView();
		// This uses the tab's own home page, not the homeUrl given to the constructor.
		String homeUrl = tab.getHomePage().getUrl();
		webView.loadUrl(homeUrl);
	}
	
	final void addStartPageItem()
	{
		Tab tab = App.getInstance().getBrowserController().getCurrentTab();
		WebView webView = tab.getWebView();
		String homeUrl = tab.getHomePage().getUrl();
		String webUrl = webView.getUrl();
		// Adding the home page itself is silently skipped. Any other page is added under its
		// title, or under its URL when the title is null, and a toast confirms it.
		if (!webUrl.equals(homeUrl))
		{
			String title = webView.getTitle();
			if (title == null)
				title = webUrl;
			App.getInstance().getStartPage().addItem(title, webUrl);
			Toast.makeText(container.getContext(),
				container.getContext().getString(R.string.new_start_page_item_added), Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Saves the web view margins while the slider shows and then zeroes them, so the page fills
	 * the space of the hidden slider.
	 */
	private void hideSlider()
	{
		View slider = container.findViewById(R.id.slider);
		slider.setVisibility(View.GONE);
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)webView.getLayoutParams();
		// Margins are saved only when the slider goes from shown to hidden, so a second hide keeps
		// the first saved values instead of zeros.
		if (_isVisible)
		{
			_leftMargin = lp.leftMargin;
			_rightMargin = lp.rightMargin;
			_topMargin = lp.topMargin;
			_bottomMargin = lp.bottomMargin;
		}
		lp.setMargins(0, 0, 0, 0);
		_isVisible = false;
	}
	
	/**
	 * Restores the margins saved by hideSlider; a shown slider keeps the margins as they are.
	 */
	private void showSlider()
	{
		View slider = container.findViewById(R.id.slider);
		slider.setVisibility(View.VISIBLE);
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)webView.getLayoutParams();
		if (!_isVisible)
			lp.setMargins(_leftMargin, _topMargin, _rightMargin, _bottomMargin);
		_isVisible = true;
	}
	
	public void setupHistoryAutocomplete()
	{
		// An existing store is reused, so repeated calls only replace the adapter.
		if (historyStore == null)
			historyStore = new com.telroZa.history.HistoryStore(container.getContext());
		String[] dataColumns = { "title", "url" };
		int[] dataViews = new int[] { R.id.titleItem, R.id.urlItem };
		// The adapter starts without a cursor. Rows arrive through the filter provider as the user
		// types, and the converter puts the chosen row's url into the box.
		SimpleCursorAdapter adapter = new SimpleCursorAdapter(
			container.getContext(), R.layout.history_autocomplete_layout,
			null, dataColumns, dataViews);
		adapter.setFilterQueryProvider(new HistoryFilterProvider(this));
		adapter.setCursorToStringConverter(new HistoryCursorConverter(this));
		AutoCompleteTextView textView = (AutoCompleteTextView)container.findViewById(R.id.urlTextbox);
		textView.setAdapter(adapter);
	}
	
	public void onPageFinished(WebView view, String url)
	{
		// An invalid URL is not added to history and does not switch the button back to reload.
		if (URLUtil.isValidUrl(url))
		{
			Date date = new Date();
			historyStore.addEntry(view.getTitle(), url, date);
			ImageButton stopRefresh = (ImageButton)container.findViewById(R.id.stopRefreshButton);
			stopRefresh.setImageResource(R.drawable.reload_item);
			stopRefresh.setOnClickListener(_reload);
		}
	}
	
	public void updateUrlText(String url)
	{
		// The else belongs to the inner if: with the slider enabled, file URLs hide it and all
		// other URLs show it.
		if (sliderEnabled)
			if (isFileUrl(url))
				hideSlider();
			else
				showSlider();
		String errorPath = container.getContext().getString(R.string.errorHtmlPath);
		// On the error page, the URL text stays as it was.
		if (!url.equalsIgnoreCase(errorPath))
		{
			AutoCompleteTextView text = (AutoCompleteTextView)container.findViewById(R.id.urlTextbox);
			// A URL that begins with homeUrl, or a file URL, leaves the box empty; any other URL
			// is shown in full.
			if (!(url.startsWith(homeUrl) || isFileUrl(url)))
				text.setText(url);
			else
				text.setText("");
		}
	}
	
	public void setSliderEnabled(boolean enabled)
	{
		sliderEnabled = enabled;
	}
	
	public void onPageStarted(WebView webView, String url)
	{
		// While loading, the button shows a cross and stops the load; onPageFinished switches it
		// back for valid URLs.
		ImageButton stopRefresh = (ImageButton)container.findViewById(R.id.stopRefreshButton);
		stopRefresh.setImageResource(R.drawable.cross_item);
		stopRefresh.setOnClickListener(_stop);
		updateUrlText(url);
		SlidingDrawer slider = (SlidingDrawer)container.findViewById(R.id.slider);
		// The lookup may find no slider, which the null check allows for; an open drawer closes
		// with an animation when a new page starts.
		if ((slider != null) && (slider.isOpened()))
			slider.animateClose();
	}
	
	public boolean getSliderVisible()
	{
		return _isVisible;
	}

	/**
	 * The controller's own map is returned, so changes by a caller affect which icons addMenuItems
	 * treats as already present.
	 */
	public HashMap getShortcuts()
	{
		return _shortcuts;
	}
}
