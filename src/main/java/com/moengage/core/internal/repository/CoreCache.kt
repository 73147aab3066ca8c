/*
 * Keeps core state in memory: two listener sets and one InstanceState.
 */
package com.moengage.core.internal.repository

import com.moengage.core.internal.model.InstanceState
import com.moengage.core.listeners.AppBackgroundListener
import com.moengage.core.listeners.OnLogoutCompleteListener

internal class CoreCache {

    /**
     * A set, so a listener added twice is held once.
     */
    val appBackgroundListeners = mutableSetOf<AppBackgroundListener>()

    val logoutCompleteListeners = mutableSetOf<OnLogoutCompleteListener>()

    val instanceState: InstanceState = InstanceState()
}
