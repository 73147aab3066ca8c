package com.moengage.core.internal.repository.remote

import com.moengage.core.internal.authorization.AuthorizationHandler
import com.moengage.core.internal.model.SdkInstance

internal class ApiManager(
        private val sdkInstance: SdkInstance,
        private val authorizationHandler: AuthorizationHandler
) {

    /**
     * Prefix shared by the log message lambdas that take this manager.
     */
    val tag = "Core_ApiManager"
}
