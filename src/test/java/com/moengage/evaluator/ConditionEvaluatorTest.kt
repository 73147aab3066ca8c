package com.moengage.evaluator

import org.json.JSONObject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class ConditionEvaluatorTest {
    private fun daysAgo(days: Int): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(Date(System.currentTimeMillis() - days * 86_400_000L))

    @Test
    fun dateInTheLastSevenDaysAndFlagFiltersMustAllMatch() {
        val filters = JSONObject(
            """{"filter_operator":"and","filters":[
            {"name":"last_paid","operator":"inTheLast","data_type":"datetime","date_type":"relative_past","value":7},
            {"name":"kyc_done","operator":"is","data_type":"bool","value":true}]}"""
        )
        assertTrue(ConditionEvaluator(filters, JSONObject().put("last_paid", daysAgo(2)).put("kyc_done", true)).evaluate())
        assertFalse(ConditionEvaluator(filters, JSONObject().put("last_paid", daysAgo(10)).put("kyc_done", true)).evaluate())
        assertFalse(ConditionEvaluator(filters, JSONObject().put("last_paid", daysAgo(2)).put("kyc_done", false)).evaluate())
    }
}
