/*
 * Holds a screen name plus a deduplicated set of context strings.
 */
package com.moengage.inapp.internal.model.testinapp

data class CurrentState(val screenName: String, val context: Set<String>)
