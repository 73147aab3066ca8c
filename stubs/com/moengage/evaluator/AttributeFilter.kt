// Stand-in for the MoEngage SDK's parsed attribute filter (fields read by FilterConditionEvaluator
// and ValidateFilter).
package com.moengage.evaluator

import org.json.JSONObject

class AttributeFilter(
    @JvmField val attribute: String?,
    @JvmField val operator: String?,
    @JvmField val dataType: String?,
    @JvmField val dateType: String,
    @JvmField val extractType: String,
    @JvmField val firstValue: Any?,
    @JvmField val secondValue: Any?
) {
    companion object {
        fun fromJson(filter: JSONObject) = AttributeFilter(
            filter.optString("name", null),
            filter.optString("operator", null),
            filter.optString("data_type", "string"),
            filter.optString("date_type", "absolute"),
            filter.optString("extract_type", ""),
            filter.opt("value"),
            filter.opt("value1")
        )
    }
}
