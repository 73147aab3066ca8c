/*
 * Caches a device authorization token and fetches a new one through the repository, retrying
 * failed fetches on a single-thread scheduler. Callers go through authorizeDeviceIfRequired, which
 * under a lock compares their token with the cached one, so only a caller holding the current
 * token starts a fetch while the rest get the cached token. A successful fetch stores the token
 * through setToken and resets the retry count. A failed fetch schedules another authorizeDevice
 * one minute later, up to five times. Going to the background or calling resetAuthorizationState
 * clears the flags and the retry count and shuts the scheduler down, and reset also drops the
 * token.
 */
package com.moengage.core.internal.authorization

import android.content.Context
import com.moengage.core.LogLevel
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.executor.Job
import com.moengage.core.internal.global.GlobalState
import com.moengage.core.internal.lifecycle.LifecycleManager
import com.moengage.core.internal.listeners.AppBackgroundListenerInternal
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.utils.SynchronizedData
import app.authorization.ValidateDeviceRunnable
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

internal class AuthorizationHandler(
    internal val context: Context,
    internal val sdkInstance: SdkInstance
) : AppBackgroundListenerInternal {

    private val tag = "Core_AuthorizationHandler"

    /**
     * Number of retries scheduled so far, checked against the limit of five. Set back to zero by
     * setToken, onAppBackground and resetAuthorizationState.
     */
    private val retryCount = SynchronizedData(0)

    private val isAuthorizationRequired = SynchronizedData(false)

    /**
     * Set to true once the repository call in authorizeDevice returns, and cleared on going to the
     * background or on reset.
     */
    internal val isTokenFetchInProgress = SynchronizedData(false)

    internal var token: String? = null

    private var scheduler: ScheduledExecutorService? = null

    /**
     * The token is stored even when GlobalState is disabled, but the flag and the retry count are
     * reset only when it is enabled.
     */
    fun setToken(token: String?) {
        this.token = token
        if (!GlobalState.isEnabled) {
            return
        }
        isAuthorizationRequired.data = true
        retryCount.data = 0
    }

    /**
     * Returns null while authentication is disabled, even if a token is cached.
     */
    fun getToken(): String? {
        if (!sdkInstance.initConfig.deviceAuthConfig.authenticationConfig.isAuthenticationEnabled) {
            sdkInstance.logger.log(LogLevel.DEBUG) { "$tag getToken(): Authorization is not enabled" }
            return null
        }
        return token
    }

    internal fun authorizeDevice(): String? {
        try {
            sdkInstance.logger.log(LogLevel.DEBUG) { "$tag authorizeDevice() : Will try to authorize device " }
            // Callers get the repository's return value. The success callback stores a new token
            // and resets retries, while the failure callback may queue another attempt.
            val existingToken = CoreInstanceProvider.getRepository(context, sdkInstance)
                .authorizeDevice(success = {
                    sdkInstance.logger.log(LogLevel.DEBUG) { "$tag authorizeDevice(): Success " }
                    setToken(it)
                }, failure = {
                    sdkInstance.logger.log(LogLevel.DEBUG) { "$tag authorizeDevice(): Failed " }
                    trySchedulingDeviceAuthorization()
                })
            // Reached only when the repository call does not throw. On a throw the flag is left as
            // is and null is returned.
            isTokenFetchInProgress.data = true
            return existingToken
        } catch (e: Throwable) {
            sdkInstance.logger.log(LogLevel.ERROR, e) { "$tag authorizeDevice() : " }
        }
        return null
    }

    /**
     * Authorizes the device again when [inputToken] is still the cached token,
     * otherwise returns the cached token.
     */
    fun authorizeDeviceIfRequired(inputToken: String?): String? {
        if (!sdkInstance.initConfig.deviceAuthConfig.authenticationConfig.isAuthenticationEnabled) {
            sdkInstance.logger.log(LogLevel.WARN) { "$tag authorizeDeviceIfRequired(): Authorization is not enabled" }
            return null
        }
        sdkInstance.logger.log(LogLevel.DEBUG) { "$tag authorizeDeviceIfRequired(): Will try to authorize device " }
        synchronized(this@AuthorizationHandler) {
            // With "A" cached, a caller passing "A" triggers a fetch, while one passing "B" or
            // null just gets "A" back. With nothing cached, a null input also triggers a fetch.
            if (inputToken == token) {
                isAuthorizationRequired.data = false
                return authorizeDevice()
            }
            sdkInstance.logger.log(LogLevel.DEBUG) { "$tag authorizeDeviceIfRequired(): device authorization not required " }
            return token
        }
    }

    private fun trySchedulingDeviceAuthorization() {
        try {
            // Retry counts 0 to 4 schedule another attempt and 5 stops, so at most five retries
            // run between resets.
            if (!GlobalState.isEnabled || retryCount.data >= 5) {
                sdkInstance.logger.log(LogLevel.DEBUG) { "$tag trySchedulingDeviceAuthorization(): scheduling not required  " }
                sdkInstance.logger.log { "$tag trySchedulingDeviceAuthorization(): Retry Count: ${retryCount.data}" }
                return
            }

            sdkInstance.logger.log(LogLevel.DEBUG) { "$tag trySchedulingDeviceAuthorization(): Scheduling Token Fetch " }

            // The scheduler is rebuilt here because onAppBackground and reset shut it down, and a
            // shut-down executor rejects new tasks.
            if (scheduler == null || scheduler!!.isShutdown) {
                scheduler = Executors.newScheduledThreadPool(1)
            }

            // The delayed authorizeDevice can fail again and call back into this method, which
            // chains the retries until the count limit is reached.
            scheduler?.schedule(Runnable { authorizeDevice() }, 60L, TimeUnit.SECONDS)

            retryCount.data++
        } catch (e: Throwable) {
            sdkInstance.logger.log(LogLevel.ERROR, e) { "$tag trySchedulingDeviceAuthorization(): " }
        }
    }

    fun initialiseListeners() {
        if (!sdkInstance.initConfig.deviceAuthConfig.authenticationConfig.isAuthenticationEnabled) {
            sdkInstance.logger.log(LogLevel.WARN) { "$tag initialiseListeners(): Authorization is not enabled" }
            return
        }
        LifecycleManager.addAppBackgroundListener(this)
    }

    /**
     * Keeps the cached token but cancels pending retries, because shutdownNow drops queued tasks.
     */
    override fun onAppBackground(context: Context) {
        try {
            isTokenFetchInProgress.update(false)
            isAuthorizationRequired.update(false)
            retryCount.update(0)
            if (scheduler != null && !scheduler!!.isShutdown) {
                scheduler!!.shutdownNow()
            }
        } catch (e: Throwable) {
            sdkInstance.logger.log(LogLevel.ERROR, e) { "$tag onAppBackground() : " }
        }
    }

    /**
     * Unlike onAppBackground, this also clears the cached token, so the next
     * authorizeDeviceIfRequired with a null input fetches again.
     */
    fun resetAuthorizationState() {
        try {
            if (!sdkInstance.initConfig.deviceAuthConfig.authenticationConfig
                    .isAuthenticationEnabled
            ) {
                sdkInstance.logger.log { "$tag resetAuthorizationState(): Authorization is not enabled" }
                return
            }
            sdkInstance.logger.log { "$tag resetAuthorizationState(): Removing the cached token" }
            token = null
            isTokenFetchInProgress.data = false
            isAuthorizationRequired.data = false
            retryCount.data = 0
            if (scheduler != null && !scheduler!!.isShutdown) {
                scheduler!!.shutdownNow()
            }
        } catch (expected: Throwable) {
            sdkInstance.logger.log(LogLevel.ERROR, expected) { "$tag resetAuthorizationState(): " }
        }
    }

    fun validateDevice() {
        try {
            if (!sdkInstance.initConfig.deviceAuthConfig.authenticationConfig.isAuthenticationEnabled) {
                sdkInstance.logger.log(LogLevel.WARN) { "$tag validateDevice(): Authorization is not enabled" }
                return
            }
            // Validation runs off the caller's thread as a named job, and the runnable gets this
            // handler.
            sdkInstance.taskHandler.execute(Job("VALIDATE_AUTHORIZATION_TOKEN", true, ValidateDeviceRunnable(this)))
        } catch (e: Throwable) {
            sdkInstance.logger.log(LogLevel.ERROR, e) { "$tag validateDevice(): " }
        }
    }
}
