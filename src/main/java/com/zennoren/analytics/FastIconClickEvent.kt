/*
 * Records a fast icon click with one property, icon_type.
 */
package com.zennoren.analytics

import com.zennoren.analytics.domain.MixPanelKeys

data class FastIconClickEvent(
    override val eventName: String = "fast_icon_click",
    val iconType: MixPanelKeys.IconType,
) : DefaultMixpanelEvent {

    /**
     * Stores the key's iconType value, not the IconType object.
     */
    override fun eventProperties(): Map<String, Any> = mapOf("icon_type" to iconType.iconType)
}
