/*
 * Holds an error result for a campaign request: a numeric code, a message and whether parsing
 * failed. Equality is by value over all three fields.
 */
package com.moengage.inapp.internal.model.network

class CampaignError(
    val code: Int,
    val message: String,
    val hasParsingException: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CampaignError) return false

        if (code != other.code) return false
        if (message != other.message) return false
        return hasParsingException == other.hasParsingException
    }

    /**
     * Folds code, message and flag with factor 31, so equal errors hash alike.
     */
    override fun hashCode(): Int {
        var result = code
        result = 31 * result + message.hashCode()
        result = 31 * result + hasParsingException.hashCode()
        return result
    }

    override fun toString(): String =
        "CampaignError(code=$code, message=$message, hasParsingException=$hasParsingException)"
}
