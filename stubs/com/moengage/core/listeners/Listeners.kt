// Stand-in for the MoEngage SDK's public listener interfaces.
package com.moengage.core.listeners

import android.content.Context

interface SDKInitialisedListener {
    fun onInitialisationComplete(appId: String)
}

interface AppBackgroundListener {
    fun onAppBackground(context: Context)
}

interface OnLogoutCompleteListener {
    fun logoutComplete()
}
