/*
 * Builds a BaseRequest from the given request and attaches the RemoteLog entries to send.
 */
package com.moengage.core.internal.model.network

import com.moengage.core.internal.model.logging.RemoteLog

internal class LogRequest(
    request: BaseRequest,
    val remoteLogs: List<RemoteLog>
) : BaseRequest(request)
