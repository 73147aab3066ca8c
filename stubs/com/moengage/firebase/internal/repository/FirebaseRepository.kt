// Stand-in for the MoEngage SDK's FCM repository: the stored push token and the switches that let
// the FCM module run.
package com.moengage.firebase.internal.repository

import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.database.DataAccessor

internal class LocalRepositoryImpl(private val dataAccessor: DataAccessor, private val sdkInstance: SdkInstance) {
    fun getPushToken(): String = dataAccessor.preference.getString("registration_id", "") ?: ""

    fun savePushToken(token: String) = dataAccessor.preference.putString("registration_id", token)

    fun isSdkEnabled(): Boolean = dataAccessor.preference.getBoolean("enable_moe_sdk", true)

    fun isPushEnabled(): Boolean = dataAccessor.preference.getBoolean("push_enabled", true)
}

internal class FirebaseRepository(val localRepository: LocalRepositoryImpl) {
    fun isSdkEnabled(): Boolean = localRepository.isSdkEnabled()

    fun isPushEnabled(): Boolean = localRepository.isPushEnabled()
}
