/*
 * JavaScript bridge registered as "androidEsignListener" in FP mode. The page calls
 * sendEsignEvent, which stores transaction data on the owning TorvenorEsignActivity and starts an
 * external capture activity with request code 100. That activity's onActivityResult sends the
 * capture back to the page.
 */
package com.torvenor.in.esign2sdk;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

public class TorvenorEsign2Interface {

    /**
     * Must be set to a TorvenorEsignActivity before the page calls in, or the cast fails.
     */
    public Esign2Listener listener;

    public TorvenorEsign2Interface(Context context) {
    }

    @JavascriptInterface
    public void sendEsignEvent(String txnId, String msg, String returnUrl, String objectData, String signingMode, String document_id) {
        TorvenorEsignActivity esignActivity = (TorvenorEsignActivity) listener;
        esignActivity.txnId = txnId;
        esignActivity.objectData = objectData;
        esignActivity.signingMode = signingMode;
        // signingMode must be non-null. Only "seed" keeps the page's document id.
        if (signingMode.equals("seed")) {
            esignActivity.seedDocumentId = document_id;
        }
        esignActivity.getApplicationContext().getPackageManager();
        String envNew;
        // Every value other than PRODUCTION maps to PREPROD.
        if (esignActivity.environment.equals(TorvenorEnvironment.PRODUCTION.toString())) {
            envNew = "PROD";
        } else {
            envNew = "PREPROD";
        }
        Intent i = new Intent();
        i.setAction(esignActivity.captureAction);
        i.putExtra("msg", returnUrl);
        i.putExtra("env", envNew);
        i.putExtra("returnUrl", "com.torvenor.in.esign2sdk");
        esignActivity.startActivityForResult(i, 100);
    }

    public interface Esign2Listener {
    }
}
