package com.moengage.core.internal.model.network

import com.moengage.core.internal.model.IntegrationMeta

/**
 * Immutable data model for Config Api Request
 */
internal class ConfigApiRequest(
    val baseRequest: BaseRequest,
    val isInitialLaunch: Boolean,
    val integrations: List<IntegrationMeta>,
) : BaseRequest(baseRequest)
