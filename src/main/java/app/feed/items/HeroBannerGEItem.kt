/*
 * Feed row holding a list of stories for its banner layout, with an optional text color defaulting
 * to null and no divider.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

data class HeroBannerGEItem(
    val stories: List<Story>,
    override val backgroundColor: Int,
    val textColor: Int? = null
) : FeedItem(backgroundColor = backgroundColor, showDivider = false) {

    override val layoutId: Int
        get() = R.layout.item_hero_banner_ge

    /**
     * Any two instances match, whatever their stories.
     */
    override fun isSameKind(other: FeedItem) = other is HeroBannerGEItem

    override fun dispatchBind(viewHolder: LandingViewHolder) = viewHolder.bindHeroBannerGE(this)
}
