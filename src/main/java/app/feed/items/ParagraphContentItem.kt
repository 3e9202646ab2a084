/*
 * Feed item wrapping a paragraph component, with dark-mode and below-title flags.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.ParagraphContentComponent
import com.zennoren.ui.main.tab.LandingViewHolder

data class ParagraphContentItem(
    val component: ParagraphContentComponent,
    val isDarkModeEnabled: Boolean,
    override val backgroundColor: Int,
    val isBelowTitle: Boolean
) : FeedItem(backgroundColor) {

    /**
     * Same kind needs this type and the same component id; the dark-mode, below-title and colour
     * fields are not checked here.
     */
    override fun isSameKind(item: FeedItem): Boolean =
        item is ParagraphContentItem && component.id == item.component.id

    override val layoutId: Int = R.layout.item_paragraph_content

    override fun dispatchBind(vh: LandingViewHolder) = vh.bind(this)

}
