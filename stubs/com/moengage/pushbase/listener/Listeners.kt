// Stand-in for the MoEngage SDK's push listener interfaces.
package com.moengage.pushbase.listener

import com.moengage.pushbase.model.Token

interface TokenAvailableListener {
    fun onTokenAvailable(token: Token)
}

interface NotificationPermissionResultListener {
    fun onPermissionResult(isGranted: Boolean)
}
