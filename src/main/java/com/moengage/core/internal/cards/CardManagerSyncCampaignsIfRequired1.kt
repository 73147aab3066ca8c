/*
 * Supplies a fixed log prefix for campaign sync, built only when invoked.
 */
package com.moengage.core.internal.cards

internal class CardManagerSyncCampaignsIfRequired1: () -> kotlin.Any {
    override fun invoke()  = "Core_CardManager syncCampaignsIfRequired(): "
}
