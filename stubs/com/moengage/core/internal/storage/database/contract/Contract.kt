// Stand-in for the MoEngage SDK's table contract: the column projections in the order the
// marshalling helpers read them.
package com.moengage.core.internal.storage.database.contract

@JvmField
val PROJECTION_KEY_VALUE_STORE = arrayOf("_id", "key", "value", "timestamp")

@JvmField
val PROJECTION_DATAPOINTS = arrayOf("_id", "gtime", "details")

@JvmField
val PROJECTION_BATCH_DATA = arrayOf("_id", "batch_data", "retry_count", "retry_reason")

@JvmField
val PROJECTION_ATTRIBUTE_CACHE = arrayOf("_id", "name", "value", "last_tracked_time", "datatype")

@JvmField
val PROJECTION_DEVICE_ATTRIBUTES = arrayOf("_id", "attribute_name", "attribute_value")

/** Projection of TRIGGERED_CAMPAIGN_PATHS. */
@JvmField
val PROJECTION_TRIGGERED_CAMPAIGN_PATHS = arrayOf(
    "_id", "campaign_id", "module", "trigger_campaign_path", "primary_event_time",
    "campaign_expiry_time", "time_for_secondary_event", "job_id", "last_primary_event"
)
