/*
 * Event app_bottombar_click sends the tapped bottom bar entry under bottom_bar_click, defaulting
 * to the home page type.
 */
package com.zennoren.analytics

import com.zennoren.analytics.domain.MixPanelKeys

data class AppBottomBarEvent(
    override val eventName: String = "app_bottombar_click",
    val bottomBar: String = MixPanelKeys.PageType.HOME_PAGE.type
) : DefaultMixpanelEvent {
    override fun eventProperties(): Map<String, Any> {
        return mapOf("bottom_bar_click" to bottomBar)
    }
}
