/*
 * Builds the launch analytics event, whose cna_launch property defaults to the home page type, and
 * also supplies user properties to union.
 */
package com.zennoren.analytics

import com.zennoren.analytics.domain.MixPanelKeys

data class LaunchEvent(
  override val eventName: String = "cna_launch",
  val cnaLaunch: String = MixPanelKeys.PageType.HOME_PAGE.type
) : DefaultMixpanelEvent {
  override fun eventProperties(): Map<String, Any> {
    return mapOf(
      "cna_launch" to cnaLaunch
    )
  }

  /**
   * Both values are fixed whatever the constructor arguments are, and the platform touchpoint is a
   * one-element list.
   */
  override fun unionUserProperties(): Map<String, Any> {
    return mapOf(
      "valnedor_products_touchpoint" to MixPanelKeys.EventPropertyValues.VALNEDOR_PRODUCTS_TOUCHPOINT,
      "cna_platforms_touchpoint" to listOf("Android")
    )
  }
}
