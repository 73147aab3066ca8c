/*
 * Bundles an SDK instance's metadata, init config and current remote config, and builds a logger
 * tagged with the instance id plus a task handler that logs through it.
 */
package com.moengage.core.internal.model

import com.moengage.core.internal.executor.TaskHandler
import com.moengage.core.internal.executor.TaskHandlerImpl
import com.moengage.core.internal.initialisation.InitConfig
import com.moengage.core.internal.logger.LogcatLogAdapter
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.remoteconfig.RemoteConfig

/** @suppress */
class SdkInstance internal constructor(
    val instanceMeta: InstanceMeta,
    val initConfig: InitConfig,
    config: RemoteConfig
) {
    /**
     * Read-only from outside the class; only setRemoteConfig, internal to the module, replaces it.
     */
    var remoteConfig: RemoteConfig = config
        private set

    val logger: Logger = Logger(
        "MoEngage",
        instanceMeta.instanceId,
        setOf(
            LogcatLogAdapter(initConfig.logConfig)
        )
    )

    val taskHandler: TaskHandler = TaskHandlerImpl(logger)

    internal fun setRemoteConfig(config: RemoteConfig) {
        this.remoteConfig = config
    }
}
