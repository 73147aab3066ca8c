// Stand-in for the MoEngage SDK's CoreInstanceProvider: one controller, repository and reports
// handler per SDK instance (keyed by app id).
package com.moengage.core.internal

import android.content.Context
import com.moengage.core.internal.data.reports.ReportsHandler
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.repository.CoreRepository

internal object CoreInstanceProvider {
    private val controllers = mutableMapOf<String, CoreController>()
    private val repositories = mutableMapOf<String, CoreRepository>()
    private val reportsHandlers = mutableMapOf<String, ReportsHandler>()

    fun getControllerForInstance(sdkInstance: SdkInstance): CoreController = synchronized(controllers) {
        controllers.getOrPut(sdkInstance.instanceMeta.instanceId) { CoreController(sdkInstance) }
    }

    fun getController(sdkInstance: SdkInstance) = getControllerForInstance(sdkInstance)

    fun controllerFor(sdkInstance: SdkInstance) = getControllerForInstance(sdkInstance)

    fun getRepositoryForInstance(context: Context, sdkInstance: SdkInstance): CoreRepository =
        synchronized(repositories) {
            repositories.getOrPut(sdkInstance.instanceMeta.instanceId) {
                CoreRepository(context.applicationContext, sdkInstance)
            }
        }

    fun getRepository(context: Context, sdkInstance: SdkInstance) = getRepositoryForInstance(context, sdkInstance)

    fun getReportsHandler(sdkInstance: SdkInstance): ReportsHandler = synchronized(reportsHandlers) {
        reportsHandlers.getOrPut(sdkInstance.instanceMeta.instanceId) { ReportsHandler(sdkInstance) }
    }

    private val remoteLogHandlers = mutableMapOf<String, com.moengage.core.internal.logger.RemoteLogHandler>()

    fun getRemoteLogHandler(context: Context, sdkInstance: SdkInstance) = synchronized(remoteLogHandlers) {
        remoteLogHandlers.getOrPut(sdkInstance.instanceMeta.instanceId) {
            com.moengage.core.internal.logger.RemoteLogHandler(context.applicationContext, sdkInstance)
        }
    }

    fun getStorage(context: Context, sdkInstance: SdkInstance) = getRepository(context, sdkInstance)

    private val authorizationHandlers = mutableMapOf<String, com.moengage.core.internal.authorization.AuthorizationHandler>()

    fun getAuthorizationHandler(context: Context, sdkInstance: SdkInstance) = synchronized(authorizationHandlers) {
        authorizationHandlers.getOrPut(sdkInstance.instanceMeta.instanceId) {
            com.moengage.core.internal.authorization.AuthorizationHandler(context.applicationContext, sdkInstance)
        }
    }

    private val analyticsHandlers = mutableMapOf<String, com.moengage.core.internal.analytics.AnalyticsHandler>()

    fun getAnalyticsHandler(context: Context, sdkInstance: SdkInstance) = synchronized(analyticsHandlers) {
        analyticsHandlers.getOrPut(sdkInstance.instanceMeta.instanceId) {
            com.moengage.core.internal.analytics.AnalyticsHandler(context.applicationContext, sdkInstance)
        }
    }
}
