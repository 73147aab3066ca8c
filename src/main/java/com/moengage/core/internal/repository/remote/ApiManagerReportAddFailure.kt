/*
 * Turns a failed reportAdd response into a one-item LogData list holding its serialized JSON; the
 * cast means it must be built from a ResponseFailure, which reportAdd ensures.
 */
package com.moengage.core.internal.repository.remote

import com.moengage.core.internal.logger.toJson
import com.moengage.core.internal.model.logging.LogData
import com.moengage.core.internal.rest.NetworkResponse
import com.moengage.core.internal.rest.ResponseFailure

internal class ApiManagerReportAddFailure(private val response: NetworkResponse) : () -> Any {
    override fun invoke(): Any {
        return listOf(
            LogData(
                "ResponseFailure", toJson(
                    ResponseFailure.serializer(), response as ResponseFailure
                )
            )
        )
    }
}
