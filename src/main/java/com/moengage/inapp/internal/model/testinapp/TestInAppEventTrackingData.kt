/*
 * Pairs an event name with default-empty attributes and a reassignable current state.
 */
package com.moengage.inapp.internal.model.testinapp

data class TestInAppEventTrackingData(val eventName: String,
                                      val testInAppAttributes:TestInAppAttributes = TestInAppAttributes(),
                                      var currentState: CurrentState)
