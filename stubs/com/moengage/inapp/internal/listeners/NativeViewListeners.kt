// Stand-in for the MoEngage SDK's callbacks of the native in-app views: a nudge changing size, a
// video starting or pausing.
package com.moengage.inapp.internal.listeners

import com.moengage.inapp.internal.model.enums.DisplaySize

internal interface OnInAppDisplaySizeChangeListener {
    /** currentDisplaySize: the size being left. */
    fun onDisplaySizeChangeStart(currentDisplaySize: DisplaySize)

    /** currentDisplaySize: the size reached. */
    fun onDisplaySizeChangeEnd(currentDisplaySize: DisplaySize)
}

internal interface VideoPlaybackListener {
    fun onStart()

    fun onPause()
}
