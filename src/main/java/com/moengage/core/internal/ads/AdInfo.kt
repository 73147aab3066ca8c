/*
 * Pairs an advertising id string with an integer limit-ad-tracking value.
 */
package com.moengage.core.internal.ads

internal class AdInfo(val advertisingId: String, val limitAdTracking: Int)
