/*
 * Builds a WebView component from JSON config, where the data decides between inline HTML, a
 * configured https URL or a fixed default page, and whether popup windows are allowed. The main
 * view is a LoadingWebView with script enabled and a WebAppInterface attached, so page script can
 * call back into the app. When its page finishes loading, it may follow a redirect that is also
 * given in the data. With popup support, each window the script opens becomes a child WebView of
 * the opener that loads its own links and removes itself when the page closes it.
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder;

import android.content.Context;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.ui.android_blb.dataModel.WebViewData;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.brarilix.app.ui.android_blb.utillities.UrlRedirectionParam;
import com.fenbelix.core.view.LoadingWebView;

import org.json.JSONObject;

public class WebViewComponentBuilder extends BaseComponentBuilder {
    @Override
    public View buildView(Context context, String item, JSONObject object, DynamicViewHelper dynamicViewHelper) {
        WebViewData data = SerializerUtility.fromJson(object.toString(), WebViewData.class);
        LoadingWebView webView = new LoadingWebView(context, null) {
            @Override
            public void onLoadFinished() {
                // Parsed again on each finished load; when the params are absent or parse to null,
                // nothing happens.
                UrlRedirectionParam redirectionParam = SerializerUtility.fromJson(data.getOnPageFinishUrlParams(), UrlRedirectionParam.class);
                if (redirectionParam != null) {
                    dynamicViewHelper.urlRedirection(context, redirectionParam.getUri(), redirectionParam.getDataUri(), redirectionParam.getParentDataUri(),
                            redirectionParam.getBaseUriString(), redirectionParam.getBaseUriString(), redirectionParam.getParentBaseUriString(), redirectionParam.getData());
                }
            }
        };
        webView.getWebView().getSettings().setJavaScriptEnabled(true);
        webView.getWebView().getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Page script reaches the interface under this global name; a new interface is built for
        // each view, which also resets its shared gate.
        webView.getWebView().addJavascriptInterface(new WebAppInterface(context, dynamicViewHelper), "FinvuAndroid");

        if (data.isSupportPopup()) {
            addPopupSupportProperties(webView, context);
        }

        String webUrl = "https://app.example/_terms_and_conditions_content.html";
        // Inline HTML takes precedence: a separate plain WebView is returned, without the script
        // bridge, popup support or finish redirect set on webView above.
        if (data.getStringData() != null) {
            WebView webData = new WebView(context);
            webData.loadData(data.getStringData(), "text/html", "UTF-8");
            return webData;
        }
        if (data.getUrl().contains("https://")) {
            webUrl = data.getUrl();
        }
        if (data.getWaitingDesc() == null) {
            webView.loadUrl(webUrl);
        } else {
            webView.loadUrlWithDescription(webUrl, data.getWaitingDesc());
        }

        return webView;
    }

    private void addPopupSupportProperties(LoadingWebView webView, final Context context) {
        // Multiple-window support is what makes the engine call onCreateWindow below when a page
        // opens a new window.
        webView.getWebView().getSettings().setSupportMultipleWindows(true);
        webView.getWebView().setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Keeps the default alert handling.
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onCreateWindow(final WebView view, boolean isDialog, boolean isUserGesture,
                                          Message resultMsg) {
                // The popup fills its opener and gets its own settings with script, zoom and
                // plugins enabled.
                final WebView popup = new WebView(context);
                popup.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                popup.getSettings().setJavaScriptEnabled(true);
                popup.getSettings().setSupportZoom(true);
                popup.getSettings().setBuiltInZoomControls(true);
                popup.getSettings().setPluginState(WebSettings.PluginState.ON);
                popup.getSettings().setSupportMultipleWindows(true);

                view.addView(popup);
                // The WebViewTransport in the message carries the new view back to the engine, so
                // the popup must be set on it before sendToTarget completes the window creation.
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(popup);
                resultMsg.sendToTarget();

                popup.setWebViewClient(new WebViewClient() {

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // Every link is loaded inside the popup itself, and returning true marks
                        // the navigation as handled.
                        view.loadUrl(url);
                        return true;
                    }
                });
                popup.setWebChromeClient(new WebChromeClient(){
                    @Override
                    public void onCloseWindow(WebView window) {
                        // When the page closes the window, the popup is detached from the opener.
                        view.removeView(popup);
                    }
                });
                // Returning true tells the engine that a window was created.
                return true;
            }
        });
    }



}
