package com.moengage.core.internal.logger

import android.content.Context
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.lifecycle.LifecycleManager
import com.moengage.core.internal.listeners.AppBackgroundListenerInternal
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.logging.DebuggerLogConfig
import com.moengage.core.internal.model.logging.RemoteLogSource
import com.moengage.core.internal.model.remoteconfig.RemoteLogConfig
import remotelog.tasks.RemoteLogSetupTask
import remotelog.tasks.StartupTask

/**
 * [RemoteLogManager] responsible for handling remote logging
 */
internal object RemoteLogManager : AppBackgroundListenerInternal {
    // flag for global adapter
    private var isAdapterAdded: Boolean = false
    internal val lock = Any()
    /**
     * Values are only ever true. The presence of a key marks an instance whose adapter is added.
     */
    private var adaptersByInstance: MutableMap<SdkInstance, Boolean> = mutableMapOf()

    /**
     * Runs the startup task for every instance that has remote logging enabled
     */
    override fun onAppBackground(context: Context) {
        SdkInstanceManager.instances.values.forEach { instance ->
            val remoteConfig = instance.remoteConfig
            if (remoteConfig.remoteLogConfig.isEnabled) {
                instance.taskHandler.execute(StartupTask(context, instance))
            }
        }
    }

    /**
     * Adds the remote logging adapters [DefaultRemoteLogAdapter] and [RemoteLogAdapter]
     * if they are not added yet
     */
    private fun addRemoteAdaptersIfRequired(context: Context, sdkInstance: SdkInstance) {
        sdkInstance.logger.log { "Core__RemoteLogManager addRemoteAdaptersIfRequired() : " }
        // Adds the global adapter handling remote logging
        if (isAdapterAdded.not()) {
            sdkInstance.logger.log {
                "Core__RemoteLogManager addRemoteAdaptersIfRequired() : initialising global remote logging"
            }
            // The listener is registered together with the global adapter, so onAppBackground runs
            // once per background event no matter how many instances log.
            LifecycleManager.addBackgroundListener(this)
            val defaultAdapter = DefaultRemoteLogAdapter(context)
            try {
                Logger.printer.adapters.add(defaultAdapter)
            } catch (t: Throwable) {
            }
            // The flag is set even if adding the adapter threw, so a failed add is never retried.
            isAdapterAdded = true
        }

        // Adds the instance specific remote log adapter
        if (adaptersByInstance[sdkInstance] == null) {
            sdkInstance.logger.log {
                "Core__RemoteLogManager addRemoteAdaptersIfRequired() : adding instance remote log adapters"
            }
            val instanceLogger = sdkInstance.logger
            val instanceAdapter = RemoteLogAdapter(context, sdkInstance)
            try {
                instanceLogger.adapters.add(instanceAdapter)
            } catch (t: Throwable) {
            }
            // The entry is recorded even if the add failed. A null lookup means no adapter has
            // been added for this instance.
            adaptersByInstance[sdkInstance] = true
        }
    }

    /**
     * Submits the task that sets up the remote logging of the [sdkInstance]
     */
    internal fun setupLogger(
        context: Context,
        sdkInstance: SdkInstance,
        remoteLogSource: RemoteLogSource
    ) {
        // Setup runs on the instance task handler, not on the calling thread.
        sdkInstance.taskHandler.submit(
            RemoteLogSetupTask(
                sdkInstance = sdkInstance,
                remoteLogSource = remoteLogSource,
                context = context
            )
        )
    }

    /**
     * Sets up the remote logging process if it is enabled in the remote config.
     */
    fun setupRemoteConfigLogger(context: Context, sdkInstance: SdkInstance) {
        sdkInstance.logger.log { "Core__RemoteLogManager setupRemoteConfigLogger() : " }
        // Get the remote log config
        val remoteLogConfig = sdkInstance.remoteConfig.remoteLogConfig

        // Only the first call per instance saves the config. Once the instance adapter is
        // recorded, later calls do nothing, even if the log level changed.
        if (remoteLogConfig.isEnabled && adaptersByInstance[sdkInstance] == null) {
            // Adds remote adapters to handle the logging
            addRemoteAdaptersIfRequired(context, sdkInstance)
            // Save the config in storage
            CoreInstanceProvider.getStorage(context, sdkInstance)
                .saveDebuggerLogConfig(
                    DebuggerLogConfig(
                        logLevel = remoteLogConfig.logLevel,
                        isLoggingEnabled = true,
                        expiryTime = -1L
                    )
                )
        }
    }

    /**
     * Sets up the remote logging for the SDK Debugger process
     */
    fun setupSDKDebuggerLogger(context: Context, sdkInstance: SdkInstance) {
        sdkInstance.logger.log { "Core__RemoteLogManager setupSDKDebuggerLogger() : " }
        // Retrieve the debugger log config from storage
        val debuggerLogConfig = CoreInstanceProvider.getStorage(context, sdkInstance)
            .getDebuggerLogConfig()

        // An expiryTime of -1 means the config never expires. Any other value keeps logging on
        // only while it is later than the current epoch millis.
        if (debuggerLogConfig.isLoggingEnabled &&
            (debuggerLogConfig.expiryTime > System.currentTimeMillis() || debuggerLogConfig.expiryTime == -1L)
        ) {
            // Add the remote adapters to enable the logging process
            addRemoteAdaptersIfRequired(context, sdkInstance)

            // Update the remote logging config for the given instance
            val remoteConfig = sdkInstance.remoteConfig
            // Only remoteLogConfig is replaced in the copy. This marks the instance as enabled, so
            // onAppBackground will run its StartupTask.
            sdkInstance.setRemoteConfig(
                remoteConfig.copy(
                    remoteLogConfig = RemoteLogConfig(
                        logLevel = debuggerLogConfig.logLevel,
                        isEnabled = true
                    )
                )
            )
        }
    }
}
