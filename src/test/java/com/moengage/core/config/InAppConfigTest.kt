package com.moengage.core.config

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class InAppConfigTest {
    @Test
    fun theOptOutFlagIsWrittenUnderItsOwnName() {
        assertEquals(
            """{"optOutActivities":["java.lang.String"],"isDefaultOptOut":true}""",
            Json.encodeToString(InAppConfig.serializer(), InAppConfig(setOf(String::class.java), true))
        )
    }
}
