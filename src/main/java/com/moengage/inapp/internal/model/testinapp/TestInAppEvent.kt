/*
 * Records one named event with attributes, screen state and string timestamp.
 */
package com.moengage.inapp.internal.model.testinapp

import org.json.JSONObject

data class TestInAppEvent(
    val name: String,
    val attributes: JSONObject,
    val currentState: CurrentState,
    val timestamp: String
)
