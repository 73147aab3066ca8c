/*
 * Lazily supplies a log message naming the handler's tag for server-driven config.
 */
package com.moengage.pushbase.internal

internal class ProcessServerDrivenConfigLambda(private val handler: NotificationHandler) : () -> Any? {
    override fun invoke(): Any = "${handler.tag} processServerDrivenConfig() : Processing server driven config"
}
