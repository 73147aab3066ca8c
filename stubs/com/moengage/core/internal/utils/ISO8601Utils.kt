// Stand-in for the MoEngage SDK's ISO8601Utils: parses and formats ISO-8601 date-times.
package com.moengage.core.internal.utils

import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Date

object ISO8601Utils {
    @JvmStatic
    fun parse(date: String): Date {
        val text = date.trim()
        val instant = try {
            OffsetDateTime.parse(text).toInstant()
        } catch (e: Exception) {
            java.time.LocalDateTime.parse(text).toInstant(ZoneOffset.UTC)
        }
        return Date.from(instant)
    }

    @JvmStatic
    fun format(date: Date): String =
        DateTimeFormatter.ISO_INSTANT.format(date.toInstant().truncatedTo(java.time.temporal.ChronoUnit.MILLIS))
}
