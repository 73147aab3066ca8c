package com.moengage.core.internal.model.network

/**
 * Immutable data model for Report Api Response
 */
internal data class ReportAddResponse(
    val isSuccess: Boolean,
    val responseCode: Int = 200,
    val message: String? = ""
)
