// Stand-in for the MoEngage SDK's report-request models: the SDK block sent with a request and
// the connection choice of a report upload.
package com.moengage.core.internal.model.reports

import com.moengage.core.internal.model.DevicePreferences
import com.moengage.core.internal.model.IntegrationMeta

internal class SdkMeta(
    val batchId: String,
    val requestTime: String,
    val devicePreference: DevicePreferences,
    val integrations: List<IntegrationMeta>
)

internal class ReportAddMeta(val shouldCloseConnection: Boolean)
