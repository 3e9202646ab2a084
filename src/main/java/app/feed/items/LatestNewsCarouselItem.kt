/*
 * Feed row for a labelled story carousel with a call-to-action, taking its kind from componentId
 * and its equality from selected fields.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.CtaInfo
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

data class LatestNewsCarouselItem(
    val componentId: String,
    val label: String,
    val labelDisplay: Boolean,
    val stories: List<Story>,
    val ctaInfo: CtaInfo,
    override val isNavigable: Boolean,
    override val backgroundColor: Int,
    val showReorderButton: Boolean
) : FeedItem(backgroundColor) {

    override val layoutId: Int
        get() = R.layout.item_latest_news_compose

    /**
     * Ignores componentId, labelDisplay, isNavigable and backgroundColor, so items differing only
     * in those compare equal.
     */
    override fun isEqualTo(other: FeedItem): Boolean {
        return other is LatestNewsCarouselItem && stories == other.stories &&
            label == other.label && ctaInfo == other.ctaInfo &&
            showReorderButton == other.showReorderButton
    }

    override fun isSameKind(other: FeedItem): Boolean {
        // Two items match only when their componentIds agree, even if their stories differ.
        return other is LatestNewsCarouselItem && componentId == other.componentId
    }

    override fun dispatchBind(viewHolder: LandingViewHolder) = viewHolder.bindLatestNewsCarousel(this)
}
