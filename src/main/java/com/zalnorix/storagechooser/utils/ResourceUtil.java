/*
 * Keeps the Context given at construction in a public field.
 */
package com.zalnorix.storagechooser.utils;

import android.content.Context;

public class ResourceUtil {

    public Context mContext;

    public ResourceUtil(Context context) {
        this.mContext = context;
    }

}
