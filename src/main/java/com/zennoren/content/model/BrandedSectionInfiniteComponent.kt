/*
 * Wraps a component with the list view mode and size it uses.
 */
package com.zennoren.content.model

data class BrandedSectionInfiniteComponent(
    val component: Component,
    val viewMode: String = "infinite_scroll_listing",
    val componentSize: Int = 0
)
