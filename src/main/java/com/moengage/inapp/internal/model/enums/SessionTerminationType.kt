/*
 * The two ways a session ends: a timeout, or a new session starting.
 */
package com.moengage.inapp.internal.model.enums

enum class SessionTerminationType {
    SESSION_TIMEOUT, NEW_SESSION_STARTED
}
