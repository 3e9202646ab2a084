/*
 * Carries nested story lists for the lifestyle latest-news row and hands them to
 * bindLifeStyleLatestNews.
 */
package app.feed.items

import androidx.annotation.ColorInt
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

/**
 * The outer list may be null. Neither the inner lists nor their sizes are checked here.
 */
data class LifeStyleLatestNews(
    val stories: List<List<Story>>?,
    @ColorInt override val backgroundColor: Int
) : FeedItem(backgroundColor) {

    override val layoutId = R.layout.lifestyle_item_latest_news

    /**
     * Every instance matches every other regardless of its stories.
     */
    override fun isSameKind(item: FeedItem) = item is LifeStyleLatestNews

    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.bindLifeStyleLatestNews(this)
    }
}
