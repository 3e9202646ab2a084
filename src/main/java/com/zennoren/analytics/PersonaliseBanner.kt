/*
 * Represents an interaction with the personalise banner as a Mixpanel event.
 */
package com.zennoren.analytics

import com.zennoren.analytics.domain.MixPanelKeys

data class PersonaliseBanner(
    override val eventName: String = "personalise_banner",
    val interactionType: MixPanelKeys.PersonaliseInteractionType? = null,
): DefaultMixpanelEvent {
    /**
     * A null interaction type still puts the interaction_type key in the map, with a null value.
     */
    override fun eventProperties(): Map<String, Any?> {
        return mapOf(
            "interaction_type" to interactionType?.type
        )
    }
}
