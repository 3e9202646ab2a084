package com.zennoren.analytics

import app.util.formatInstant
import app.util.normalizeAnalyticsMap
import org.threeten.bp.Instant
import org.threeten.bp.ZoneOffset

interface DefaultMixpanelEvent {
    val eventName: String

    /**
     * Each of the four maps goes through normalizeAnalyticsMap under a fixed key; events override
     * only the maps they use, the rest stay empty.
     */
    fun concateProperties() = mapOf(
        "setEventProps" to eventProperties().normalizeAnalyticsMap(),
        "setUserProps" to userProperties().normalizeAnalyticsMap(),
        "unionUserProps" to unionUserProperties().normalizeAnalyticsMap(),
        "setSuperProps" to superProperties().normalizeAnalyticsMap(),
    )

    // Cast event data into this props
    fun eventProperties(): Map<String, Any?> = emptyMap()

    // Cast user data into this props
    fun userProperties(): Map<String, Any?> = emptyMap()

    // Cast union user data into this props
    fun unionUserProperties(): Map<String, Any?> = emptyMap()

    // Cast super data into this props
    fun superProperties(): Map<String, Any?> = emptyMap()

    fun getCurrentDateTimeString(): String? {
        val instant = Instant.now()

        // Fixed to UTC with seconds precision and no offset suffix, so the string is the same
        // whatever the device's zone.
        val zoneOffset = ZoneOffset.ofHours(0) // Set the offset to UTC
        return instant.let { it.formatInstant("yyyy-MM-dd'T'HH:mm:ss", zoneOffset) }
    }
}
