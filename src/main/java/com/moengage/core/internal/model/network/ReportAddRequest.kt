package com.moengage.core.internal.model.network

import com.moengage.core.internal.model.reports.ReportAddMeta

/**
 * Immutable data model for Report Add Api Request
 */
internal data class ReportAddRequest(
    val baseRequest: BaseRequest,
    val requestId: String,
    val reportAddPayload: ReportAddPayload,
    val shouldSendRequestToTestServer: Boolean,
    val reportAddMeta: ReportAddMeta
) : BaseRequest(baseRequest, baseRequest.encryptionEnabled)
