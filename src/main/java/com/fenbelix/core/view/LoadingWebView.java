/*
 * Wraps a WebView that shows a spinner while a page loads, plus an optional description text.
 * Loads are posted through a Handler. The nested client hides the spinner and calls the
 * onLoadFinished hook when a page finishes. A URL given as a styled attribute is loaded two
 * seconds after construction, with the spinner already showing.
 */
package com.fenbelix.core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import in.rebase.app.R;

public class LoadingWebView extends RelativeLayout {
    public TextView descView;
    public ProgressBar loader;
    public WebView webView;

    /**
     * Keeps every navigated link inside this WebView by loading it here and returning true.
     */
    class PageLoadClient extends WebViewClient {
        PageLoadClient() {
        }

        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LoadingWebView.this.loader.setVisibility(View.GONE);
            LoadingWebView.this.onLoadFinished();
        }
    }

    /**
     * Empty here; a subclass can override it to react after the spinner is hidden for each
     * finished page.
     */
    public void onLoadFinished() {
    }

    public LoadingWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.loading_webview, this);
        this.loader = (ProgressBar) findViewById(R.id.loader);
        this.webView = (WebView) findViewById(R.id.underlying_webview);
        this.descView = (TextView) findViewById(R.id.desc);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        this.webView.setWebViewClient(new PageLoadClient());
        TypedArray values = context.getTheme().obtainStyledAttributes(attrs, R.styleable.loading_webview, 0, 0);
        try {
            // Index 1 holds a string resource with the URL, or -1 when absent; index 0 decides
            // whether the description shows.
            final int urlResId = values.getResourceId(1, -1);
            boolean showDesc = values.getBoolean(0, false);
            if (urlResId != -1) {
                this.loader.setVisibility(View.VISIBLE);
                // A Handler created this way binds to the constructing thread's looper, so the
                // view must be built on a looper thread such as the UI thread.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        LoadingWebView.this.webView.loadUrl(LoadingWebView.this.getResources().getString(urlResId));
                    }
                }, 2000);
            }
            if (showDesc) {
                this.descView.setVisibility(View.VISIBLE);
            } else {
                this.descView.setVisibility(View.GONE);
            }
        } finally {
            values.recycle();
        }
    }

    public void loadUrl(final String url) {
        this.loader.setVisibility(View.VISIBLE);
        // A zero delay still defers the load to a later message, after the spinner is made
        // visible.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                LoadingWebView.this.webView.loadUrl(url);
            }
        }, 0);
    }

    public void loadUrlWithDescription(final String url, String desc) {
        this.loader.setVisibility(View.VISIBLE);
        this.descView.setVisibility(View.VISIBLE);
        this.descView.setText(desc);
        // The description stays on screen for two seconds and is hidden as the load starts.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                LoadingWebView.this.webView.loadUrl(url);
                LoadingWebView.this.descView.setVisibility(View.GONE);
            }
        }, 2000);
    }

    public WebView getWebView() {
        return this.webView;
    }

    public void setDescriptionColor(String description) {
        // Takes a color string such as "#FF0000"; Color.parseColor throws IllegalArgumentException
        // on text it cannot parse.
        this.descView.setTextColor(Color.parseColor(description));
    }
}
