/*
 * Mutable per-instance flag recording whether initialisation has happened; starts false.
 */
package com.moengage.core.internal.model

/** @suppress */
internal class InstanceState {
    var isInitialised: Boolean = false
}
