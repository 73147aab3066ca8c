/*
 * Wraps a reportAdd response as a one-item LogData list of its serialized JSON; the cast requires
 * a ResponseSuccess, so any other type throws when invoked.
 */
package com.moengage.core.internal.repository.remote

import com.moengage.core.internal.logger.toJson
import com.moengage.core.internal.model.logging.LogData
import com.moengage.core.internal.rest.NetworkResponse
import com.moengage.core.internal.rest.ResponseSuccess

internal class ApiManagerReportAddSuccess(private val response: NetworkResponse) : () -> Any {
    override fun invoke(): Any {
        return listOf(LogData("ResponseSuccess", toJson(ResponseSuccess.serializer(), response as ResponseSuccess)))
    }
}
