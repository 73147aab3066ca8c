/*
 * Caches one FirebaseRepository and one FcmController per app id, each created on first request. A
 * getter reads its map without locking. On a miss, it checks again and creates the object under
 * the lock on FcmInstanceProvider's class, so concurrent first requests get the same object.
 */
package com.moengage.firebase.internal

import android.content.Context
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.storage.StorageProvider
import com.moengage.firebase.internal.repository.FirebaseRepository
import com.moengage.firebase.internal.repository.LocalRepositoryImpl

internal object FcmInstanceProvider {

    private val repositories: MutableMap<String, FirebaseRepository> = mutableMapOf()

    fun getRepository(context: Context, sdkInstance: SdkInstance):
            FirebaseRepository {
        val appId = sdkInstance.instanceMeta.appId
        return repositories[appId] ?: synchronized(FcmInstanceProvider::class.java) {
            repositories[appId] ?: FirebaseRepository(
                LocalRepositoryImpl(StorageProvider.getDataAccessor(context, sdkInstance), sdkInstance),
            ).also {
                repositories[appId] = it
            }
        }
    }

    private val controllers = mutableMapOf<String, FcmController>()

    /**
     * The map is keyed by app id only, so a later call with another SdkInstance object for the
     * same app id returns the controller built with the first one.
     */
    fun getController(sdkInstance: SdkInstance) = controllers[sdkInstance.instanceMeta.appId] ?: synchronized(FcmInstanceProvider::class.java) {
        controllers[sdkInstance.instanceMeta.appId] ?: FcmController(sdkInstance).also {
            controllers[sdkInstance.instanceMeta.appId] = it
        }
    }
}
