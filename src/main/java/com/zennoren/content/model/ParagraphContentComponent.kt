/*
 * Turns a paragraph component into exactly one feed item. It builds a text-only item when
 * contentType is "text" and a general paragraph item otherwise. toLandingItems also records
 * whether the supplied background is the shorts background colour. isDarkModeEnabled therefore
 * reflects the most recent call and stays false until the first one.
 */
package com.zennoren.content.model

import app.feed.items.FeedItem
import app.feed.items.ParagraphContentItem
import app.feed.items.TextParagraphContentItem
import com.zennoren.R

class ParagraphContentComponent(
    override val id: String,
    override val originalId: String,
    override val label: String?,
    override val labelDisplay: Boolean,
    override val backgroundColor: Int,
    val html: String?,
    val popUpHtml: String?,
    val ctaInfo: CtaInfo,
    override val themeColor: String?,
    override val personalisationId: String,
    val contentType: String? = null
) : Component {

    var isDarkModeEnabled = false
        private set

    fun isTextContent(): Boolean {
        return contentType == "text"
    }

    override fun toLandingItems(backgroundColor: Int, position: Int): List<FeedItem> {
        // Set before either item is built so the stored flag and the value passed into the item
        // always agree.
        this.isDarkModeEnabled = backgroundColor == R.color.shorts_component_background_color
        return if (isTextContent()) {
            listOf(
                TextParagraphContentItem(
                    this,
                    isDarkModeEnabled,
                    backgroundColor,
                    position == 0
                )
            )
        } else {
            listOf(
                ParagraphContentItem(
                    this,
                    isDarkModeEnabled,
                    backgroundColor,
                    position == 0
                )
            )
        }
    }

}
