/*
 * Builds the Mixpanel data for a finished registration as four maps: event properties, super
 * properties, list values to union into user profile fields, and user properties to set.
 */
package com.zennoren.analytics

import com.zennoren.analytics.domain.MixPanelKeys

data class RegistrationCompleteEvent(override val eventName: String = "registration_complete",
                                     val registerType: MixPanelKeys.AuthenticationSource?,
                                     val uniqueUserId: String,
                                     val ssoId: String,
                                     val edmValnedor : Boolean,
                                     val edmValnedorPartner : Boolean,
                                     val entrySource : String) : DefaultMixpanelEvent {
    /**
     * registerType is nullable, so registration_type is null when no source is given.
     */
    override fun eventProperties() = mapOf(
            "registration_type" to registerType?.type,
            "enabled_edm_valnedor" to edmValnedor,
            "enabled_edm_valnedor_partners" to edmValnedorPartner,
            "entry_source" to entrySource)

    /**
     * logged_in is sent as the string "true", not as a boolean.
     */
    override fun superProperties() = mapOf(
            "unique_userid" to uniqueUserId,
            "sso_id" to ssoId,
            "logged_in" to true.toString())

    override fun unionUserProperties() = mapOf(
            "valnedor_products_touchpoint" to MixPanelKeys.EventPropertyValues.VALNEDOR_PRODUCTS_TOUCHPOINT,
            "cna_platforms_touchpoint" to listOf("Android"))

    /**
     * sso_id and me_id both take ssoId, and cna_registration_date is computed anew on each call,
     * so two calls can give different dates.
     */
    override fun userProperties() = mapOf(
            "cna_registration_type" to registerType?.type,
            "unique_userid" to uniqueUserId,
            "sso_id" to ssoId,
            "me_id" to ssoId,
            "cna_registration_date" to getCurrentDateTimeString(),
            "enabled_edm_valnedor" to edmValnedor,
            "enabled_edm_valnedor_partners" to edmValnedorPartner,
            "cna_logged_in" to true.toString(),
            "cna_platforms_touchpoint" to listOf("Android"))
}
