// Stand-in for the MoEngage SDK's PermissionActivity: asks for the notification permission and hands
// the answer to NotificationPermissionCallback.
package com.moengage.pushbase.internal.activity

import android.Manifest
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import app.permission.ui.NotificationPermissionCallback

class PermissionActivity : FragmentActivity() {
    private val requestNotificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), NotificationPermissionCallback(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestNotificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            NotificationPermissionCallback(this).onActivityResult(true)
        }
    }
}
