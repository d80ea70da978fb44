/*
 * Tab content that hosts the browser WebView, a progress bar panel, a slider and a loading
 * curtain. attachTab must run before any other method, because it finds the views and reads the
 * host's widget configuration. When external links are not disabled, it creates a UrlBarController
 * tied to the host's address bar and registers it with App. loadPage and the progress methods then
 * drive what the user sees while a page loads, and setActiveState shows or hides the whole tab.
 */
package com.telroZa.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.telroZa.Model.LoadingCurtainType;
import com.telroZa.Model.UrlBarController;
import com.telroZa.R;
import com.telroZa.app.App;
import com.telroZa.tabs.TabLifecycleListener;
import com.telroZa.tabs.TabPageHost;
import com.telroZa.toolbar.ExternalLinkPolicy;
import com.telroZa.toolbar.WidgetConfiguration;

public class WebContent extends TabContent
        implements TabLifecycleListener
{
    private TabPageHost host = null;
    private BrowserWebView webView = null;
    private ProgressBar progressBar = null;
    private UrlBarController webController = null;
    /**
     * True until the first activation, which skips the zoom setup.
     */
    boolean firstShow = true;

    public UrlBarController getWebController() {
        return webController;
    }

    public WebContent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebContent(Context context) {
        super(context);
    }

    @Override
    public void attachTab(TabPageHost host) {
        this.host = host;
        webView = (BrowserWebView)findViewById(R.id.webView);
        webView.requestFocus(View.FOCUS_DOWN);

        progressBar = (ProgressBar)findViewById(R.id.progressbar);

        WidgetConfiguration config = this.host.getSettings().getWidgetConfiguration();
        ExternalLinkPolicy policy = config.getExternalLinkPolicy();

        // Any policy other than DISABLED gets an address-bar controller with history autocomplete;
        // the slider is enabled only for ENABLED_ON_EXTERNAL_URLS.
        if(policy != ExternalLinkPolicy.DISABLED) {
            webController = new UrlBarController( this, this.host.getBrowser().getAddressBar(), this.webView, config.getItems() );
            webController.setupHistoryAutocomplete();

            webController.setSliderEnabled( policy == ExternalLinkPolicy.ENABLED_ON_EXTERNAL_URLS );

            // Stores the newest controller in App, so the last tab attached with links enabled is
            // the one App holds.
            App.getInstance().setUrlBarController(webController);
        } else {
            // With links disabled there is no controller; the slider is hidden and the WebView
            // margins are set to zero so it fills the space the slider used.
            findViewById(R.id.slider).setVisibility(View.GONE);
            ((RelativeLayout.LayoutParams)webView.getLayoutParams()).setMargins( 0,0,0,0 );
        }

    }

    /**
     * Resets the progress to 0 and shows its panel for each new load; the URL text is updated only
     * when a controller exists.
     */
    public void loadPage( String url ) {
        webView.loadUrl(url);

        if( webController != null )
            webController.updateUrlText( url );

        progressBar.setProgress(0);
        findViewById(R.id.progressbarPanel).setVisibility(View.VISIBLE);

    }

    public WebView getWebView() {
        return webView;
    }

    public ProgressBar getProgressBar() {

        return progressBar;
    }

    public void hideProgress() {
        findViewById(R.id.progressbarPanel).setVisibility(View.GONE);
    }

    public void showProgress() {
        findViewById(R.id.progressbarPanel).setVisibility(View.VISIBLE);
    }

    /**
     * Activations after the first turn on built-in zoom controls and set the initial scale to 10
     * percent; deactivation only hides the view.
     */
    @Override
    public void setActiveState(boolean active) {
        if (active) {
            if(!firstShow)  {
                webView.getSettings().setBuiltInZoomControls(true);
                webView.setInitialScale(10);
            }
            else {
                firstShow = false;
            }
            setVisibility(VISIBLE);
        } else
            setVisibility(GONE);
    }

    /**
     * BANNER and CUSTOM leave the default curtain as it was.
     */
    public void setLoadingCurtainType( LoadingCurtainType type )
    {
        if (type == LoadingCurtainType.NONE) {
            findViewById(R.id.loadingCurtainDefault).setVisibility(GONE);
        } else if (type == LoadingCurtainType.DEFAULT) {
            findViewById(R.id.loadingCurtainDefault).setVisibility(VISIBLE);
        }
    }
}
