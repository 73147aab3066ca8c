package com.moengage.core

import com.moengage.core.config.NetworkAuthorizationConfig
import com.moengage.core.config.NetworkDataSecurityConfig
import com.moengage.core.config.NetworkRequestConfig
import com.moengage.core.internal.CoreInstanceProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AuthorizationTest {
    @Test
    fun rejectedTokenIsReplacedByANewlyAuthorizedOne() {
        val answers = linkedMapOf("/device/authorize/verify/" to """{"valid":false}""", "/device/authorize/" to """{"token":"jwt-2"}""")
        SdkServerStub(answers).use {
            val app = RuntimeEnvironment.getApplication()
            val instance = MoEngageTestSupport.initialise("JWT_APP")
            instance.initConfig.networkRequestConfig =
                NetworkRequestConfig(NetworkDataSecurityConfig(false, "", ""), NetworkAuthorizationConfig(true), true)
            val handler = CoreInstanceProvider.getAuthorizationHandler(app, instance)
            handler.token = "jwt-1"

            handler.validateDevice()
            MoEngageTestSupport.awaitJobs(instance)

            assertEquals("jwt-2", handler.getToken())
        }
    }
}
