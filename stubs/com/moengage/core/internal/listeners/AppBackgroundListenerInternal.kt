// Stand-in for the MoEngage SDK's internal background listener.
package com.moengage.core.internal.listeners

import android.content.Context

interface AppBackgroundListenerInternal {
    fun onAppBackground(context: Context)
}
