/*
 * Ties portrait and landscape to Android's Configuration orientation constants through the
 * orientation field.
 */
package com.moengage.inapp.internal.model.enums

import android.content.res.Configuration

internal enum class ScreenOrientation(val orientation: Int) {
    PORTRAIT(Configuration.ORIENTATION_PORTRAIT),
    LANDSCAPE(Configuration.ORIENTATION_LANDSCAPE);
}
