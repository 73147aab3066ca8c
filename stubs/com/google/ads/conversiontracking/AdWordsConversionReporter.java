// Stand-in for Google's AdWords conversion tracking SDK (com.google.ads.conversiontracking), which no
// served library holds: a conversion report is only written to the log.
package com.google.ads.conversiontracking;

import android.content.Context;
import android.util.Log;

public final class AdWordsConversionReporter {
    private static final String TAG = "AdWordsConversion";

    private AdWordsConversionReporter() {
    }

    public static void reportWithConversionId(Context context, String conversionId, String label, String value,
                                              boolean isRepeatable) {
        Log.i(TAG, "conversion " + conversionId + "/" + label + " value " + value + (isRepeatable ? " repeatable" : ""));
    }
}
