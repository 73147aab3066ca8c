/*
 * Model visibility that converts to Android View visibility constants.
 */
package com.moengage.inapp.internal.model.enums

import android.view.View

internal enum class ViewVisibility {
    VISIBLE, HIDDEN;

    /**
     * HIDDEN becomes View.INVISIBLE, which keeps the view's layout space.
     */
    fun toViewVisibility(): Int {
        return if (this == HIDDEN) View.INVISIBLE else View.VISIBLE
    }
}
