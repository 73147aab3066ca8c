/*
 * Hosts the signing web page in a WebView. onCreate builds the gateway URL from the intent extras,
 * enables JavaScript and registers this activity, the state bridge and, in FP mode only, the esign
 * bridge. The page reports progress through sendCurrentState and completes through sendEvent,
 * which finishes with result 1. In FP mode it also triggers a biometric capture, and
 * onActivityResult posts that result back to the page as JSON. A back-press confirmation or a
 * cancelled capture finishes with result 0 and the last reported state as the message.
 */
package com.torvenor.in.esign2sdk;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import in.rebase.app.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class TorvenorEsignActivity extends Activity implements TorvenorEsign2Interface.Esign2Listener, TorvenorStateChangeInterface.StateChangeInterfaceListener {

    public String baseUrl;
    public String emailId;
    public String documentId;
    public String logo;
    public String mode;
    public String environment;
    /**
     * TorvenorEsign2Interface launches the capture app with this action. Changing it changes which
     * app receives request 100.
     */
    public String captureAction = "com.nsdl.egov.esign.rdservice.fp.CAPTURE";
    public WebView webView;
    /**
     * Holds the page's last reported state and is returned as MESSAGE on cancel. It stays null if
     * the page never reported one.
     */
    public String currentState;
    public RelativeLayout loadLayout;
    public TorvenorEsign2Interface esignInterface;
    public TorvenorStateChangeInterface stateChangeInterface;
    public String txnId;
    public String signingMode;
    public String seedDocumentId;
    public String objectData;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_esign);
        // The extras must include MODE, because mode.equals below dereferences it.
        Bundle bundle = getIntent().getExtras();
        baseUrl = bundle.getString("BASE_URL");
        emailId = bundle.getString("EMAIL_ID");
        documentId = bundle.getString("DOCUMENT_ID");
        logo = bundle.getString("LOGO");
        mode = bundle.getString("MODE");
        environment = bundle.getString("ENV");
        // random path segment appended to the gateway URL
        String random = Double.toString(Math.random());
        // Example: baseUrl B, documentId D, random "0.42" and email E give
        // B/#/gateway/login/D/0.42/E.
        String urlToRequest = baseUrl + "/#/gateway/login" + "/" + documentId + "/" + random + "/" + emailId;
        // OTP adds only the optional logo. FP always adds method=biometric, joined with & after
        // the logo. IRIS adds no query. The logo is appended without encoding.
        if (mode.equals(TorvenorServiceMode.OTP.toString())) {
            if (logo != null) {
                urlToRequest = urlToRequest + "?logo=" + logo;
            }
        } else if (mode.equals(TorvenorServiceMode.FP.toString())) {
            if (logo != null) {
                urlToRequest = urlToRequest + "?logo=" + logo + "&method=biometric";
            } else {
                urlToRequest = urlToRequest + "?method=biometric";
            }
        }

        loadLayout = (RelativeLayout) findViewById(R.id.load_layout);
        webView = (WebView) findViewById(R.id.web_view);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSaveFormData(false);
        // Together with setSaveFormData(false), this keeps entered form data from being stored.
        webView.clearFormData();
        // Only @JavascriptInterface methods are reachable, so the page sees sendEvent on this
        // name.
        webView.addJavascriptInterface(this, "androidListener");


        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webView.setWebChromeClient(new WebChromeClient());
        // Without this bridge, OTP and IRIS pages cannot start a biometric capture.
        if (mode.equals(TorvenorServiceMode.FP.toString())) {
            esignInterface = new TorvenorEsign2Interface(this);
            esignInterface.listener = this;
            webView.addJavascriptInterface(esignInterface, "androidEsignListener");
        }

        stateChangeInterface = new TorvenorStateChangeInterface(this);
        stateChangeInterface.listener = this;
        webView.addJavascriptInterface(stateChangeInterface, "androidStateChangeListener");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public final boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false; // let the WebView load the URL itself
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Hides the loading overlay once a page finishes. Later navigations repeat this
                // harmlessly.
                loadLayout.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
            }
        });
        webView.setWebChromeClient(new WebChromeClient());
        // An HTTPS page cannot pull in HTTP subresources.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webView.loadUrl(urlToRequest);
    }

    @JavascriptInterface
    public void sendEvent(String status, String returnUrl, String message) {
        // status and returnUrl are ignored, so every call counts as success. The page's message
        // becomes the MESSAGE extra.
        finishWithResult(1, message);
    }

    /**
     * Always returns the intent's documentId, not seedDocumentId. The result reaches
     * Torvenor.onActivityResult.
     */
    public final void finishWithResult(int result, String message) {
        Intent intent = new Intent();
        intent.putExtra("DOCUMENT_ID", documentId);
        intent.putExtra("MESSAGE", message);
        setResult(result, intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request 100, the capture started by TorvenorEsign2Interface, is handled.
        switch (requestCode) {
            case 100: {
                if (resultCode == RESULT_OK) {
                    // data is assumed non-null when the result is OK.
                    String enveopedData = data.getStringExtra("signedResponse");

                    JSONObject object = new JSONObject();
                    try {
                        // signingMode was set by sendEsignEvent before the capture started. "seed"
                        // selects seedDocumentId and seeding true, and otherwise the intent's
                        // documentId and seeding false.
                        if (signingMode.equals("seed")) {
                            object.put("documentId", seedDocumentId);
                        } else {
                            object.put("documentId", documentId);
                        }
                        object.put("msg", enveopedData);
                        object.put("identifier", emailId);
                        object.put("obj", objectData);
                        object.put("txnId", txnId);
                        if (signingMode.equals("seed")) {
                            object.put("seeding", true);
                        } else {
                            object.put("seeding", false);
                        }
                        object.put("method", "FP");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String dataString = object.toString();
                    // The JSON text is valid as a JavaScript object literal, so it is passed
                    // straight to the page's androidEsignComplete function.
                    webView.evaluateJavascript("javascript: androidEsignComplete(" + dataString + ")", null);
                } else if (resultCode == RESULT_CANCELED) {

                    // A cancelled capture ends the whole session. Other result codes leave the
                    // page open.
                    finishWithResult(0, currentState);
                }
                break;
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Use the Builder class for convenient dialog construction.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        // super.onBackPressed is never called, so Back only opens this dialog. "Do not Cancel"
        // just dismisses it.
        builder.setMessage("Are you sure you want to cancel Signing?")
                .setNegativeButton("Do not Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int id) {
                        // User chose to continue signing
                    }
                })
                .setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int id) {
                        // User chose to cancel signing
                        finishWithResult(0, currentState);
                    }
                });
        // Create the AlertDialog object and show it
        AlertDialog dialog = builder.create();
        dialog.show();
    }

}
