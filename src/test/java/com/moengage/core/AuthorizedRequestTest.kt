package com.moengage.core

import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.core.config.NetworkAuthorizationConfig
import com.moengage.core.config.NetworkDataSecurityConfig
import com.moengage.core.config.NetworkRequestConfig
import com.moengage.core.internal.CoreInstanceProvider
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class AuthorizedRequestTest {
    @Test
    fun aRefusedTokenIsRenewedAndTheBatchSentAgain() {
        val reportTokens = mutableListOf<String?>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            exchange.requestBody.readBytes()
            val (code, body) = when {
                path.startsWith("/device/authorize/") -> 200 to """{"token":"jwt-2"}"""
                path.startsWith("/report/add/") -> {
                    val token = exchange.requestHeaders.getFirst("Authorization")
                    reportTokens.add(token)
                    (if (token == "Bearer jwt-2") 200 else 401) to "{}"
                }
                else -> 404 to "{}"
            }
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(code, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        System.setProperty("moengage.server.url", "http://127.0.0.1:${server.address.port}")
        try {
            val app = RuntimeEnvironment.getApplication()
            val instance = MoEngageTestSupport.initialise("JWT_SYNC_APP")
            instance.initConfig.networkRequestConfig =
                NetworkRequestConfig(NetworkDataSecurityConfig(false, "", ""), NetworkAuthorizationConfig(true), true)
            CoreInstanceProvider.getAuthorizationHandler(app, instance).token = "jwt-1"
            MoEAnalyticsHelper.trackEvent(app, "KYC_DONE", Properties())
            MoEngageTestSupport.awaitJobs(instance)

            val handler = CoreInstanceProvider.getReportsHandler(instance)
            handler.batchData(app)
            assertTrue(handler.syncData(app))

            assertEquals(listOf("Bearer jwt-1", "Bearer jwt-2"), reportTokens)
            assertTrue(CoreInstanceProvider.getRepository(app, instance).getBatches(10).isEmpty())
        } finally {
            System.clearProperty("moengage.server.url")
            server.stop(0)
        }
    }
}
