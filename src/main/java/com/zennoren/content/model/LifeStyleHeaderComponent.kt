/*
 * Describes a lifestyle header block and turns it into landing-page items. Its one conversion
 * emits a single LifeStyleHeaderItem built from the label, the brief, the image URL and the given
 * position.
 */
package com.zennoren.content.model

import landing.LandingItem
import landing.LifeStyleHeaderItem

open class LifeStyleHeaderComponent(
    override val id: String,
    override val originalId: String,
    override val label: String?,
    override val labelDisplay: Boolean,
    override val backgroundColor: Int,
    val brief: String?,
    val imageUrl: String?,
    override val themeColor: String?,
    override val personalisationId: String
) : Component {
    /**
     * The returned list always holds exactly one item, and the component's brief becomes that
     * item's description.
     */
    override fun toLandingItems(position: Int, nbItems: Int): List<LandingItem> {
        val lifeStyleHeaderItems = mutableListOf<LandingItem>()
        lifeStyleHeaderItems.add(
            LifeStyleHeaderItem(
                label = label,
                description = brief,
                imageUrl = imageUrl,
                position = position
            )
        )
        return lifeStyleHeaderItems
    }
}
