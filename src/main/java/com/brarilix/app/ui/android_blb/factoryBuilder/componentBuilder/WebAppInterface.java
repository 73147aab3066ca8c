/*
 * Bridges calls from page script in a WebView to native screens. Each annotated method runs on the
 * WebView's script thread, so it hands its work to the main looper through a Handler, because
 * views and fragments may only be touched there. A static count acts as a one-shot gate shared by
 * every instance: postMessage and responseFromEkyc each act only while it is 0 and then set it to
 * 1. Only constructing a new instance resets it. Consent replies switch the current tab back to
 * the home sub-fragment and report the result, while redirect and payment calls pass straight
 * through to other runnables or the activity.
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.android_blb.fragment.DynamicViewFragment;
import com.brarilix.app.ui.android_blb.utillities.ActionUtilities;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.brarilix.app.ui.android_blb.view.DynamicUploadButton;

import in.rebase.app.R;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;

import app.ui.dynamic.listener.DecodedUrlRedirectRunnable;
import app.ui.dynamic.listener.RazorPayRequestRunnable;

public class WebAppInterface {
    public DynamicViewHelper dynamicViewHelper;
    public Context mContext;

    /**
     * Static, so it is shared across all instances and guarded by locking on the class; it holds 0
     * while open and 1 once handled.
     */
    private static Integer count;
    /** Instantiate the interface and set the context */
    public WebAppInterface(Context c, DynamicViewHelper dynamicViewHelper) {
        mContext = c;
        this.dynamicViewHelper = dynamicViewHelper;
        // Every new interface reopens the gate for all instances, since the field is static.
        count = 0;
    }
    /**
     * Decodes percent escapes as UTF-8 and turns '+' into a space, so "a%20b+c" becomes "a b c";
     * null gives null, and the fallback returns the input unchanged.
     */
    public static String decodeURIComponent(String s) {
        if (s == null) {
            return null;
        }

        String result = null;

        try {
            result = URLDecoder.decode(s, "UTF-8");
        }
        // This exception should never occur.
        catch (UnsupportedEncodingException e) {
            result = s;
        }

        return result;
    }

    /**
     * Builds a fresh Bundle on each call with the home tab's uri and data_uri, used as the target
     * when leaving the consent page.
     */
    public static Bundle getHomeBundle(){
        Bundle bundle = new Bundle();
        bundle.putString("uri", "app://reward/native/botNavPos=Home");
        bundle.putString("data_uri", "/frag/userHome/section/bottomNav");
        return bundle;
    }

    @JavascriptInterface
    public void postMessage(String jsonString) {
        synchronized (WebAppInterface.class) {
            // A second message, or one arriving after responseFromEkyc ran, is ignored; the gate
            // stays closed even if the payload matches neither branch below.
            if (count == 1) {
                return;
            }
            count = 1;
            Gson gson = new Gson();
            // The JSON object becomes a map whose action and status values are compared without
            // regard to case.
            final Map<String, String> payload = gson.fromJson(jsonString, Map.class);
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if ((payload.get("action")).equalsIgnoreCase("consent") && payload.get("status").equalsIgnoreCase("ACCEPT")) {
                        // A full-screen white dialog that the user cannot cancel covers the switch
                        // to home; the delayed runnable closes it 2000 ms later.
                        final Dialog dialog = new Dialog(mContext);
                        dialog.setContentView(R.layout.dialog_wait_consent);
                        dialog.setCancelable(false);
                        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                        dialog.show();
                        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                        DynamicUploadButton uploadButton = new DynamicUploadButton(mContext, "");
                        // Reports the accepted consent before the fragment swap.
                        uploadButton.AALevelValidation("ACCEPTED", "updateConsent");

                        dynamicViewHelper.getTabActivity(mContext).getSubFragmentManager().replaceCurrentSubFragment(R.layout.dynamic_reward, getHomeBundle());
                        mainHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                            }
                        }, 2000);
                    } else if ((payload.get("action")).equalsIgnoreCase("consent") && payload.get("status").equalsIgnoreCase("DENY")) {
                        // On denial the code swaps to home first and only then reports REJECTED.
                        dynamicViewHelper.getTabActivity(mContext).getSubFragmentManager().replaceCurrentSubFragment(R.layout.dynamic_reward, getHomeBundle());
                        DynamicUploadButton uploadButton = new DynamicUploadButton(mContext, "");
                        uploadButton.AALevelValidation("REJECTED", "updateConsent");

                        // The cancel dialog opens only if no view is yet registered under this
                        // key, so it is not opened twice.
                        if (!DynamicViewFragment.viewMap.containsKey("AA_CANCEL_DIALOGE")) {
                            dynamicViewHelper.urlRedirection(dynamicViewHelper.getTabActivity(mContext), "app://dynamic_dialog/dialog/", "/frag/bankStatementEducate/section/aa_cancel_dialog", null, null, null, null, null);
                        }
                    }
                }
            });
        }
    }

    @JavascriptInterface
    public void postPayment(final String popupId, final String info) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // A null popupId drops the call; info is forwarded as is, even when it is null.
        if (popupId != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    ((TabActivity) mContext).onPaymentSuccessForWeb(popupId, info);
                }
            });
        }
    }

    @JavascriptInterface
    public void redirect(String url) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // Not gated by count, so every redirect call is posted.
        mainHandler.post(new DecodedUrlRedirectRunnable(this, url));
    }

    @JavascriptInterface
    public void responseFromEkyc(String jsonString) {
        synchronized (WebAppInterface.class) {
            // Runs only if no message or earlier response has closed the gate.
            if (count == 0) {
                count = 1;

                // The activity lookup and ActionUtilities creation happen on the calling thread;
                // only the request runnable runs on the main thread.
                TabActivity context = dynamicViewHelper.getTabActivity(mContext);
                ActionUtilities actionUtilities = new ActionUtilities(mContext);
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.post(new RazorPayRequestRunnable(this, actionUtilities, jsonString, context));
            }
        }
    }
}
