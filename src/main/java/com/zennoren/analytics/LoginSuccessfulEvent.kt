/*
 * Describes a successful login by spreading its fields over four property maps: per-event
 * properties, super properties, union properties and user properties.
 */
package com.zennoren.analytics

import com.zennoren.analytics.domain.MixPanelKeys

data class LoginSuccessfulEvent(
    override val eventName: String = "login_successful",
    val loginType: String,
    val uniqueUserId: String,
    val ssoId: String,
    val meId: String,
    val loggedIn: Boolean = true,
    val entrySource: String
) : DefaultMixpanelEvent {
    override fun eventProperties(): Map<String, Any> {
        return mapOf(
            "login_type" to loginType,
            "entry_source" to entrySource
        )
    }

    /**
     * The identity values go here as super properties. loggedIn defaults to true, so only an
     * explicit false changes it.
     */
    override fun superProperties(): Map<String, Any> {
        return mapOf(
            "unique_userid" to uniqueUserId,
            "sso_id" to ssoId,
            "logged_in" to loggedIn
        )
    }

    override fun unionUserProperties(): Map<String, Any> {
        // The union map wraps the platform in a list, while userProperties below sets the same key
        // to a bare string.
        val platformsTouchpoint = "Android"
        return mapOf(
            "valnedor_products_touchpoint" to MixPanelKeys.EventPropertyValues.VALNEDOR_PRODUCTS_TOUCHPOINT,
            "cna_platforms_touchpoint" to listOf(platformsTouchpoint)
        )
    }

    override fun userProperties(): Map<String, Any?> {
        // This is computed on each call, so the last-login date reflects when the map is built,
        // not when the event was created.
        val currentDate = getCurrentDateTimeString()
        val platformsTouchpoint = "Android"
        return mapOf(
            "cna_login_type" to loginType,
            "unique_userid" to uniqueUserId,
            "sso_id" to ssoId,
            "me_id" to meId,
            "cna_logged_in" to loggedIn,
            "cna_last_login_date" to currentDate,
            "cna_platforms_touchpoint" to platformsTouchpoint
        )
    }
}
