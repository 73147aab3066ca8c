/*
 * Process-wide sets of listeners for non-MoEngage pushes and for token availability; adding an
 * equal listener twice keeps one entry.
 */
package com.moengage.firebase.internal

import com.moengage.firebase.listener.NonMoEngagePushListener
import com.moengage.pushbase.listener.TokenAvailableListener

internal object FcmCache {

    val nonMoEngageListeners = mutableSetOf<NonMoEngagePushListener>()

    val tokenListeners = mutableSetOf<TokenAvailableListener>()
}
