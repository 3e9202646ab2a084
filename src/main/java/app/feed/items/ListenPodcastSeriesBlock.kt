/*
 * Models a podcast-series row built only from a story list and a background colour. It uses one
 * fixed layout and the holder's podcast-series bind callback.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

data class ListenPodcastSeriesBlock(
    val stories: List<Story>,
    override val backgroundColor: Int
) : FeedItem(backgroundColor) {

    override val layoutId: Int get() = R.layout.listen_podcast_series

    override fun isSameKind(other: FeedItem) = other is ListenPodcastSeriesBlock

    override fun dispatchBind(holder: LandingViewHolder) = holder.onListenPodcastSeriesBind(this)
}
