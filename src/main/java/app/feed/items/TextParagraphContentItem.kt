/*
 * Renders one paragraph component in the feed. It adds a field-by-field isEqualTo check beside the
 * id-based kind check, so rows can tell whether shown content changed.
 */
package app.feed.items

import androidx.annotation.ColorInt
import com.zennoren.R
import com.zennoren.content.model.ParagraphContentComponent
import com.zennoren.ui.main.tab.LandingViewHolder

/**
 * Renders a paragraph content component.
 */
data class TextParagraphContentItem(
    val component: ParagraphContentComponent,
    val isDarkModeEnabled: Boolean,
    @ColorInt override val backgroundColor: Int,
    val isBelowTitle: Boolean,
) : FeedItem(backgroundColor) {

    override val layoutId = R.layout.item_text_paragraph_content

    /**
     * Matches on component id alone, so the same paragraph with edited HTML still counts as the
     * same kind.
     */
    override fun isSameKind(item: FeedItem): Boolean =
        item is TextParagraphContentItem && this.component.id == item.component.id

    /**
     * Compares only the component's id, html, label and labelDisplay plus the item's own flags and
     * colour. For example, two items with id 5 and the same html but isDarkModeEnabled true versus
     * false are the same kind but not equal. Other component fields are ignored.
     */
    override fun isEqualTo(item: FeedItem): Boolean =
        item is TextParagraphContentItem &&
            this.component.id == item.component.id &&
            this.component.html == item.component.html &&
            this.component.label == item.component.label &&
            this.component.labelDisplay == item.component.labelDisplay &&
            this.isDarkModeEnabled == item.isDarkModeEnabled &&
            this.backgroundColor == item.backgroundColor &&
            this.isBelowTitle == item.isBelowTitle

    /**
     * Passes the whole item so the view holder can read isBelowTitle and isDarkModeEnabled.
     */
    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.bindTextParagraphContent(this)
    }
}
