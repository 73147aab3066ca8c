package app.kyc.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Page-finished callbacks are ignored. Everything else keeps the WebViewClient defaults.
 */
public class SilentWebViewClient extends WebViewClient {
  @Override
  public void onPageFinished(WebView view, String url) {
    /** Return immediately to ignore the callback. */
    return;
  }
}
