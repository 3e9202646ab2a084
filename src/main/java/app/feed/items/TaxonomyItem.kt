/*
 * Feed row of stories with a background color, laid out as a taxonomy listing and bound through
 * the view holder's taxonomy method.
 */
package app.feed.items

import androidx.annotation.LayoutRes
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

data class TaxonomyItem(val stories: List<Story>, override val backgroundColor: Int) : FeedItem(backgroundColor) {
    override val layoutId: Int
        get() = layoutRes

    @LayoutRes
    val layoutRes = R.layout.item_taxonomy_listing

    override fun isSameKind(item: FeedItem): Boolean {
        // Matches on class alone, whatever stories it holds.
        return item is TaxonomyItem
    }

    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.bindTaxonomyItem(this)
    }

}
