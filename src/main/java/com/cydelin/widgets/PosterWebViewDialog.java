/*
 * Shows a sized dialog holding a JavaScript-enabled web view that runs a poster's authorization
 * pages. onCreate builds the layout and web view and restores a saved URL; onStart then loads the
 * poster's authorization URL on a fresh open or the restored URL after a rebuild, and
 * onSaveInstanceState stores the current URL. The inner client offers navigations and resource
 * loads to the poster and dismisses the dialog once the poster has handled one and needs no dialog
 * or reports an error. Page start and finish drive the Stateful's progress indicator, and load
 * failures are kept for getError.
 */
package com.cydelin.widgets;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Display;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cydelin.R;
import com.cydelin.Stateful;
import com.cydelin.social.Poster;

/**
 * A poster that contains a web view and integrates with authorization systems.
 * <p>
 * The Class PosterWebViewDialog.
 */
public class PosterWebViewDialog extends Dialog {
    
    /**
     * Bundle key written by onSaveInstanceState and read back by onCreate.
     */
    private static final String URL_KEY = "previous_url";

    private WebView webView;
    
    private LinearLayout layout;
    
    /**
     * True only between a restoring onCreate and the next onStart, so that onStart reloads
     * currentUrl instead of starting authorization again.
     */
    private boolean isReconfig = false;
    private Poster poster = null;
    private Stateful stateful = null;
    /**
     * Updated on each page start; used when the web view reports no URL while saving.
     */
    private String currentUrl = null;

    /**
     * Set only by onReceivedError; read through getError after the dialog closes.
     */
    private Throwable error = null;

    /**
     * Width and height in density-independent pixels, converted to pixels in onCreate.
     */
    private static final float[] DIMENSIONS_LANDSCAPE = {460, 260};
    private static final float[] DIMENSIONS_PORTRAIT = {280, 420};
    private static final FrameLayout.LayoutParams FILL = 
        new FrameLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                                     LinearLayout.LayoutParams.FILL_PARENT);
   
    /**
     * Instantiates a new Poster Web View Dialog and handle authorization and messaging callbacks.
     *
     * @param s object to interact with
     * @param p the poster
     */
    public PosterWebViewDialog(Stateful s, Poster p) { 
        super(s.getContext());
        this.stateful = s;
        this.poster = p;
    }
    
    /* (non-Javadoc)
     * @see android.app.Dialog#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        
        // Requested before addContentView below, since window features must be set before content
        // is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        if (savedInstanceState != null) { // orientation change
            isReconfig = true;
            currentUrl = savedInstanceState.getString(URL_KEY);
        }
        
        // setUpWebView adds the web view to layout, so layout must exist first.
        setUpWebView();
        
        Display display = getWindow().getWindowManager().getDefaultDisplay();       
        float scale = getContext().getResources().getDisplayMetrics().density;
        float[] dimensions = display.getWidth() < display.getHeight() ?
                DIMENSIONS_PORTRAIT : DIMENSIONS_LANDSCAPE;
        // Converts dp to pixels with rounding: at density 1.5 the portrait width 280 becomes 420
        // and the height 420 becomes 630.
        addContentView(layout, new FrameLayout.LayoutParams(
                (int)(dimensions[0] * scale + 0.5f),
                (int)(dimensions[1] * scale + 0.5f)));         
    }
    
    /* (non-Javadoc)
     * @see android.app.Dialog#onSaveInstanceState()
     */
    @Override
    public Bundle onSaveInstanceState() {
        Bundle savedInstanceState = super.onSaveInstanceState();
        if (savedInstanceState == null) {
            savedInstanceState = new Bundle();
        }
        webView.stopLoading();
        String url = webView.getUrl();
        // A null URL falls back to the last page that started loading.
        if (url == null) {
            url = currentUrl;
        }
        savedInstanceState.putString(URL_KEY, url);
        return savedInstanceState;
    }
    
    /* (non-Javadoc)
     * @see android.app.Dialog#onStart()
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (!isReconfig) {
            // On a fresh open the dialog closes at once unless the poster needs authorization and
            // supplies its URL.
            if (poster.needsAuthorization() && poster.getAuthorizationUrl() != null) {
                 webView.loadUrl(poster.getAuthorizationUrl().toString());
            } else {
                dismiss();
            }
        } else if (currentUrl != null) {
            webView.loadUrl(currentUrl);
        }
        isReconfig = false;
    }
    
    /**
     * Sets up the web view and the accompanying callbacks.
     */
    private void setUpWebView() {
        webView = new WebView(getContext());
        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollBarEnabled(true);
        webView.setWebViewClient(new PosterWebViewClient(poster));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setLayoutParams(FILL);
        layout.addView(webView);
    }
    
    /**
     * Returns any throwable caught from the web view poster.
     *
     * @return the error
     */
    public Throwable getError() {
        return error;
    }
    
    /**
     * Web view client that passes page loads to the poster.
     */
    private class PosterWebViewClient extends WebViewClient {
        
        /** The poster. */
        private Poster poster = null;
        
        /**
         * Instantiates a new poster web view client.
         *
         * @param p the poster
         */
        public PosterWebViewClient(Poster p) {
            this.poster = p;
        }

        /* (non-Javadoc)
         * @see android.webkit.WebViewClient#shouldOverrideUrlLoading(android.webkit.WebView, java.lang.String)
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The poster gets the first chance at each navigation; an unhandled URL is loaded in
            // this same view.
            boolean handled = poster.override(url);
            if (!handled) {
                view.loadUrl(url);
            } else {
                // A handled URL keeps the dialog open only while the poster still needs it and has
                // no error.
                if (!poster.needsDialog() || poster.getError() != null) {
                    PosterWebViewDialog.this.dismiss();                    
                }
            }
            // Either the poster handled it or it is loaded just above, so the view loads nothing.
            return true;
        }
        
        /*
         * (non-Javadoc)
         * @see android.webkit.WebViewClient#onLoadResource(android.webkit.WebView, java.lang.String)
         */
        @Override
        public void onLoadResource(WebView view, String url) {
            // Every resource request is also offered to the poster, with the same dismiss rule as
            // navigations.
            boolean handled = poster.load(url);
            if (!handled) {
                super.onLoadResource(view, url);
            } else {
                if (!poster.needsDialog() || poster.getError() != null) {
                    PosterWebViewDialog.this.dismiss();                    
                }
            }
        }
        
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // The failure is recorded, not thrown, and the dialog closes.
            error = new Throwable("web view failed to load " + failingUrl +
                                  " with code " + errorCode + 
                                  " and reason " + description);
            PosterWebViewDialog.this.dismiss();
        }
        
        /* (non-Javadoc)
         * @see android.webkit.WebViewClient#onPageStarted(android.webkit.WebView, java.lang.String, android.graphics.Bitmap)
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            currentUrl = url;
            // Needs a non-null state: the loading message is written there before showProgress
            // displays it.
            stateful.getState().message = stateful.getContext().getString(R.string.action_loading_page);
            stateful.showProgress();
        }
        
        /* (non-Javadoc)
         * @see android.webkit.WebViewClient#onPageFinished(android.webkit.WebView, java.lang.String)
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Each finished page dismisses the progress that its start showed.
            stateful.dismissProgress();
        }

    }
}
