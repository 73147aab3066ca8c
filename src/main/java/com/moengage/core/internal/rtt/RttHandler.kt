/*
 * Callback contract for an optional real-time module, which the core notifies on initialisation,
 * app open, logout, data clearing and tracked events, each tied to an SDK instance.
 */
package com.moengage.core.internal.rtt

import android.content.Context
import com.moengage.core.internal.BaseModuleHandler
import com.moengage.core.internal.model.Event
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.storage.database.DbAdapter

interface RttHandler : BaseModuleHandler {

    fun initialiseModule(context: Context)

    fun onLogout(context: Context, sdkInstance: SdkInstance)

    fun clearData(context: Context, sdkInstance: SdkInstance)

    fun onAppOpen(context: Context, sdkInstance: SdkInstance)

    /**
     * Gets the old and new instance with their database adapters so the module can carry its own
     * data across.
     */
    fun onDatabaseMigration(
        context: Context,
        oldInstance: SdkInstance,
        newInstance: SdkInstance,
        oldDbAdapter: DbAdapter,
        newDbAdapter: DbAdapter
    )

    fun onEvent(context: Context, event: Event, instance: SdkInstance)
}
