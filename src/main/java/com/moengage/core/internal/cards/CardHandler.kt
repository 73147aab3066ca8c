/*
 * Declares what a card module must provide: setup, campaign sync, app-open and logout hooks, data
 * clearing, and copying data between two SDK instances during a database migration.
 */
package com.moengage.core.internal.cards

import android.content.Context
import com.moengage.core.internal.BaseModuleHandler
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.storage.database.DbAdapter

interface CardHandler: BaseModuleHandler {

    fun initialiseModule(context: Context)

    fun syncCampaignsIfRequired(context: Context, sdkInstance: SdkInstance)

    fun onAppOpen(context: Context, sdkInstance: SdkInstance)

    fun onLogout(context: Context, sdkInstance: SdkInstance)

    /**
     * CardManager matches arguments by position, so the unencrypted adapter arrives as preferences
     * and the encrypted one as dbAdapter.
     */
    fun onDatabaseMigration(
        context: Context, oldSdkInstance: SdkInstance, newSdkInstance: SdkInstance,
        preferences: DbAdapter, dbAdapter: DbAdapter
    )

    fun clearData(context: Context, sdkInstance: SdkInstance)
}
