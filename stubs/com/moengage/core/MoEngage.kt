// Stand-in for the MoEngage SDK's entry class: the Builder collects the app's settings and
// initialise registers the SDK instance, its lifecycle observers and the init listeners.
package com.moengage.core

import android.app.Application
import app.initialisation.LifecycleRegistrationTask
import app.initialisation.SdkInitialisedNotifier
import com.moengage.core.internal.initialisation.InitialisationHandler
import com.moengage.core.internal.model.StorageEncryptionState
import com.moengage.core.internal.repository.CommonStorageHelper
import com.moengage.core.config.FcmConfig
import com.moengage.core.config.LogConfig
import com.moengage.core.config.NotificationConfig
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.executor.Job
import com.moengage.core.internal.initialisation.InitConfig
import com.moengage.core.internal.model.InstanceMeta
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.remoteconfig.RemoteConfig

class MoEngage private constructor(internal val builder: Builder) {

    class Builder(val application: Application, appId: String, dataCenter: DataCenter) {
        internal val initConfig = InitConfig(appId).also { it.dataCenter = dataCenter }

        fun configureLogs(logConfig: LogConfig): Builder {
            initConfig.logConfig = logConfig
            return this
        }

        internal fun configureNotificationMetaData(notificationConfig: NotificationConfig): Builder {
            initConfig.pushConfig.meta = notificationConfig
            return this
        }

        fun configureFcm(fcmConfig: FcmConfig): Builder {
            initConfig.pushConfig.fcm = fcmConfig
            return this
        }

        fun build(): MoEngage = MoEngage(this)
    }

    companion object {
        /** Initialises the default SDK instance; returns false when the app id is blank or refused. */
        @JvmStatic
        fun initialise(moEngage: MoEngage): Boolean {
            val builder = moEngage.builder
            val initConfig = builder.initConfig
            if (initConfig.appId.isBlank()) return false
            initConfig.isBuildConfigDebugBuild =
                (builder.application.applicationInfo.flags and android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0
            val sdkInstance = SdkInstance(
                InstanceMeta(initConfig.appId, true, false, initConfig.isBuildConfigDebugBuild),
                initConfig,
                RemoteConfig.defaultConfig()
            )
            if (!SdkInstanceManager.addInstanceIfPossible(sdkInstance)) return false
            sdkInstance.taskHandler.submit(Job("STORAGE_ENCRYPTION_CHECK", true) {
                updateStorageEncryption(builder.application, sdkInstance)
            })
            sdkInstance.taskHandler.submit(Job("INITIALISATION", true, LifecycleRegistrationTask(builder, sdkInstance)))
            sdkInstance.taskHandler.submit(Job("INITIALISATION_MODULES", false) {
                com.moengage.core.internal.inapp.InAppManager.onSdkInitialised(builder.application, sdkInstance)
                com.moengage.core.internal.data.ScreenNameTrackingHelper(sdkInstance).trackScreenNames(builder.application)
                CoreInstanceProvider.getAuthorizationHandler(builder.application, sdkInstance).apply {
                    initialiseListeners()
                    validateDevice()
                }
                for (source in com.moengage.core.internal.model.logging.RemoteLogSource.values()) {
                    com.moengage.core.internal.logger.RemoteLogManager.setupLogger(builder.application, sdkInstance, source)
                }
            })
            sdkInstance.taskHandler.submit(
                Job("INITIALISATION_NOTIFY", false, SdkInitialisedNotifier(sdkInstance, initialisationHandler))
            )
            return true
        }

        private val initialisationHandler = InitialisationHandler()

        /** Moves the stored data when the storage encryption setting changed since the last start. */
        private fun updateStorageEncryption(context: android.content.Context, sdkInstance: SdkInstance) {
            val storageHelper = CommonStorageHelper()
            val appId = sdkInstance.instanceMeta.appId
            val savedState = storageHelper.getStorageEncryptionState(context, appId)
            val isEncryptionEnabled =
                sdkInstance.initConfig.storageSecurityConfig.storageEncryptionConfig.isStorageEncryptionEnabled
            if (isEncryptionEnabled && savedState == StorageEncryptionState.NON_ENCRYPTED) {
                initialisationHandler.onStorageEncryptionEnabled(context, sdkInstance)
                storageHelper.setStorageEncryptionState(context, appId, StorageEncryptionState.ENCRYPTED)
            } else if (!isEncryptionEnabled && savedState == StorageEncryptionState.ENCRYPTED) {
                initialisationHandler.onStorageEncryptionDisabled(context, sdkInstance)
                storageHelper.setStorageEncryptionState(context, appId, StorageEncryptionState.NON_ENCRYPTED)
            }
        }

        @JvmStatic
        fun enableSdk(context: android.content.Context) {
            val instance = SdkInstanceManager.defaultInstance ?: return
            instance.taskHandler.submit {
                CoreInstanceProvider.getRepository(context, instance).setSdkEnabled(true)
            }
        }
    }
}
