/*
 * Lifestyle listing row with an optional header story, an optional story list, a label, a required
 * CTA, a header-visibility flag and component background colour, image and theme. It hands binding
 * to the view holder's lifestyle binder.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.CtaInfo
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

data class LifeStyleDynamicListing(
    val headerStory: Story?,
    val storyList: List<Story>?,
    val label: String?,
    val ctaInfo: CtaInfo,
    override val backgroundColor: Int,
    val showHeader: Boolean,
    val componentBgColor: String?,
    val componentBgImage: String?,
    val componentTheme: Int
) : FeedItem(backgroundColor) {

    override val layoutId: Int = R.layout.lifestyle_item_dynamic_listing

    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.bindLifeStyleDynamicListing(this)
    }

    /**
     * Matches by type alone, so two listings with different stories or themes count as the same
     * kind.
     */
    override fun isSameKind(item: FeedItem): Boolean {
        return item is LifeStyleDynamicListing
    }
}
