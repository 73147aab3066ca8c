package com.moengage.core

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap

/** A loopback HTTP server answering the SDK's paths from a table, keeping what it is sent. */
internal class SdkServerStub(private val answers: Map<String, String>) : AutoCloseable {
    val received = ConcurrentHashMap<String, String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    init {
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            received[path] = exchange.requestBody.bufferedReader().readText()
            val answer = answers.entries.firstOrNull { path.startsWith(it.key) }?.value
            val bytes = (answer ?: "{}").toByteArray()
            exchange.sendResponseHeaders(if (answer != null) 200 else 404, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        System.setProperty("moengage.server.url", "http://127.0.0.1:${server.address.port}")
    }

    override fun close() {
        System.clearProperty("moengage.server.url")
        server.stop(0)
    }
}
