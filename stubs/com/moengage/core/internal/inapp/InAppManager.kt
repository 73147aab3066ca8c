// Stand-in for the MoEngage SDK's core-side hook into the in-app module.
package com.moengage.core.internal.inapp

import com.moengage.core.internal.storage.database.DbAdapter
import android.content.Context
import com.moengage.core.internal.model.SdkInstance
import com.moengage.inapp.internal.InAppInstanceProvider

internal object InAppManager {
    fun onSdkInitialised(context: Context, sdkInstance: SdkInstance) {
        InAppInstanceProvider.getController(sdkInstance).onSdkInitialised(context)
    }

    /** On app open: refresh every instance's campaign list from the server. */
    fun initialiseModule(context: Context) {
        for (instance in com.moengage.core.internal.SdkInstanceManager.instances.values.toList()) {
            instance.taskHandler.submit { InAppInstanceProvider.getController(instance).syncMeta(context) }
        }
    }

    fun onDatabaseMigration(
        context: Context, unencryptedSdkInstance: SdkInstance, encryptedSdkInstance: SdkInstance,
        unencryptedDbAdapter: DbAdapter, encryptedDbAdapter: DbAdapter
    ) {
        com.moengage.core.internal.storage.moveTableRows(unencryptedDbAdapter, encryptedDbAdapter, "INAPP_V3")
    }
}
