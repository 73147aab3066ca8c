// Stand-in for the MoEngage SDK's log helper that writes a value as JSON for a log line.
package com.moengage.core.internal.logger

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json

@Suppress("UNCHECKED_CAST")
internal fun <T> toJson(serializer: SerializationStrategy<T>, value: Any): String =
    Json.encodeToString(serializer, value as T)
