// Stand-in for the MoEngage SDK's core-side push hooks. The push-base and FCM modules are bundled
// here, so their hooks are always present; Huawei Push Kit is not, so it has none.
package com.moengage.core.internal.push

import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.storage.database.DbAdapter
import android.content.Context
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.firebase.internal.TokenRegistrationHandler
import com.moengage.pushbase.internal.PushHelper

internal interface PushModuleHandler {
    fun onAppOpen(context: Context) {}
    fun registerForPushToken(context: Context) {}
    fun initialiseModule(context: Context) {}
}

internal object PushManager {
    /** Push base: the notification channel must exist before anything is shown. */
    val pushBaseHandler: PushModuleHandler? = object : PushModuleHandler {
        override fun onAppOpen(context: Context) = PushHelper.getInstance().setUpNotificationChannels(context)
    }

    /** FCM: fetch a token when an instance registers for push itself. */
    val fcmHandler: PushModuleHandler? = object : PushModuleHandler {
        override fun registerForPushToken(context: Context) {
            if (SdkInstanceManager.instances.values.any { it.initConfig.pushConfig.fcm.isRegistrationEnabled }) {
                TokenRegistrationHandler.registerForPush(context)
            }
        }
    }

    val pushKitHandler: PushModuleHandler? = null

    fun onDatabaseMigration(
        context: Context, unencryptedSdkInstance: SdkInstance, encryptedSdkInstance: SdkInstance,
        unencryptedDbAdapter: DbAdapter, encryptedDbAdapter: DbAdapter
    ) {
        com.moengage.pushbase.internal.repository.local.DatabaseMigrationHandler(
            context, unencryptedSdkInstance, encryptedSdkInstance, unencryptedDbAdapter, encryptedDbAdapter
        ).migrateData()
    }
}
