/*
 * Records a click on the discover-more widget call to action, sending only the card title as an
 * event property.
 */
package com.zennoren.analytics

data class DiscoverMoreWidgetCtaClicked(
    override val eventName: String = "discovermore_widget_cta_clicked",
    val cardTitle: String
) : DefaultMixpanelEvent {
    override fun eventProperties(): Map<String, Any?> {
        return mapOf(
            "card_title" to cardTitle
        )
    }
}
