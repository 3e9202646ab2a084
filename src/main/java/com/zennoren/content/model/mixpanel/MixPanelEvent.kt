/*
 * Pairs a MixPanelAction and an event name with the DefaultMixpanelEvent built for them; they
 * default to NONE and an empty string.
 */
package com.zennoren.content.model.mixpanel

import com.zennoren.analytics.DefaultMixpanelEvent
import com.zennoren.ui.MixPanelAction

data class MixPanelEvent(
    val type: MixPanelAction = MixPanelAction.NONE,
    val eventName: String = "",
    val defaultMixPanelEvent: DefaultMixpanelEvent,
)
