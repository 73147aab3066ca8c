// Stand-in for the MoEngage SDK's ConditionEvaluator: checks an event's attributes against a
// campaign's attribute filters.
// Filters (stand-in format): {"filter_operator":"and"|"or","filters":[{"name":..,"operator":..,
// "data_type":"string"|"double"|"bool"|"datetime","date_type":..,"value":..,"value1":..,"negate":bool}]}
// Boolean and date-time filters are evaluated by the SDK's FilterConditionEvaluator.
package com.moengage.evaluator

import java.util.TimeZone
import org.json.JSONArray
import org.json.JSONObject

class ConditionEvaluator(private val filters: JSONObject, private val attributes: JSONObject) {

    fun evaluate(): Boolean {
        val list = filters.optJSONArray("filters") ?: JSONArray()
        if (list.length() == 0) return true
        val results = (0 until list.length()).map { matches(list.getJSONObject(it)) }
        return if (filters.optString("filter_operator", "and") == "or") results.any { it } else results.all { it }
    }

    private fun matches(filter: JSONObject): Boolean {
        val name = filter.getString("name")
        val result = if (filter.getString("operator") == "exists") {
            attributes.has(name)
        } else if (!attributes.has(name)) {
            false
        } else {
            val actual = attributes.get(name)
            when (filter.optString("data_type", "string")) {
                "double" -> compareNumbers(filter, actual.toString().toDoubleOrNull() ?: return false)
                "bool" -> FilterConditionEvaluator(AttributeFilter.fromJson(filter), TimeZone.getDefault())
                    .matchesExistsOrIs(actual)
                "datetime" -> evaluateDatetime(AttributeFilter.fromJson(filter), actual)
                else -> compareStrings(filter, actual.toString())
            }
        }
        return if (filter.optBoolean("negate", false)) !result else result
    }

    /** Date-time filters: checked by ValidateFilter, then evaluated by FilterConditionEvaluator. */
    private fun evaluateDatetime(filter: AttributeFilter, actual: Any): Boolean = try {
        ValidateFilter(filter, actual).validate() &&
            FilterConditionEvaluator(filter, TimeZone.getDefault()).evaluateDatetime(actual)
    } catch (e: Exception) {
        false
    }

    private fun compareNumbers(filter: JSONObject, actual: Double): Boolean {
        val value = filter.optDouble("value")
        return when (filter.getString("operator")) {
            "is" -> actual == value
            "greaterThan" -> actual > value
            "lessThan" -> actual < value
            "between" -> actual >= value && actual <= filter.getDouble("value1")
            "in" -> filter.getJSONArray("value").let { a -> (0 until a.length()).any { a.getDouble(it) == actual } }
            else -> false
        }
    }

    private fun compareStrings(filter: JSONObject, actual: String): Boolean {
        val caseSensitive = filter.optBoolean("case_sensitive", false)
        val text = if (caseSensitive) actual else actual.lowercase()
        fun norm(s: String) = if (caseSensitive) s else s.lowercase()
        return when (filter.getString("operator")) {
            "is" -> text == norm(filter.getString("value"))
            "contains" -> text.contains(norm(filter.getString("value")))
            "startsWith" -> text.startsWith(norm(filter.getString("value")))
            "endsWith" -> text.endsWith(norm(filter.getString("value")))
            "in" -> filter.getJSONArray("value").let { a -> (0 until a.length()).any { norm(a.getString(it)) == text } }
            else -> false
        }
    }
}
