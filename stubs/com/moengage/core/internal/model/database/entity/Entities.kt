// Stand-in for the MoEngage SDK's table row entities.
package com.moengage.core.internal.model.database.entity

import org.json.JSONObject

class DataPointEntity(val id: Long, val gtime: Long, val details: String)

class BatchEntity(var id: Long, val batchData: JSONObject, var retryCount: Int, var retryReasonJsonString: String)

class AttributeEntity(val name: String, val value: String, val lastTrackedTime: Long, val dataType: String)

class KeyValueEntity(val id: Long, val key: String, val value: String, val timestamp: Long)
