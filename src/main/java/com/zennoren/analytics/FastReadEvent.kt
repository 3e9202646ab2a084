/*
 * Reports a fast read with four properties: the category, the trigger action, whether the card
 * expansion was shown and the card type.
 */
package com.zennoren.analytics

import com.zennoren.analytics.domain.MixPanelKeys

data class FastReadEvent(
    override val eventName: String = "fast_read",
    val fastCategory: String,
    val navigationType: MixPanelKeys.TriggerAction,
    val cardExpandShown: Boolean,
    val cardType: MixPanelKeys.FastCardType,
) : DefaultMixpanelEvent {

    /**
     * navigationType is sent under the trigger_action key, and both key objects add their inner
     * values rather than themselves.
     */
    override fun eventProperties(): Map<String, Any> = mapOf(
        "fast_category" to fastCategory,
        "trigger_action" to navigationType.triggerAction,
        "card_expand_shown" to cardExpandShown,
        "card_type" to cardType.cardType,
    )
}
