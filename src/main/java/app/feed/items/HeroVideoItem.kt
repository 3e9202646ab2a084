/*
 * Hero video row that carries a story, two optional schedule programs, an autoplay flag and the
 * player pool, video model, lifecycle owner and analytics listener that the view holder's hero
 * binder reads. Unlike most rows it passes true as the second FeedItem argument.
 */
package app.feed.items

import androidx.lifecycle.LifecycleOwner
import app.video.AnalyticsStateListener
import app.video.Video2 as VideoModel
import app.video.VideoPlayerPool
import com.zennoren.R
import com.zennoren.content.model.Program
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

data class HeroVideoItem(
    val story: Story,
    var landingScheduleFirstItem: Program? = null,
    var landingScheduleSecondItem: Program? = null,
    var programFile: String? = null,
    override val backgroundColor: Int,
    var isVideoAutoPlay: Boolean = false,
    val internalLabel: String = "",
    override val isNavigable: Boolean = false,
    val editions: List<String>? = null,
    val videoPlayerManager: VideoPlayerPool? = null,
    val videoModel: VideoModel? = null,
    val viewLifecycleOwner: LifecycleOwner? = null,
    val analyticsEventListener: AnalyticsStateListener? = null,
) : FeedItem(backgroundColor, true) {

    override val layoutId: Int = R.layout.item_watch_hero_video

    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.bindHeroVideo(this)
    }

    /**
     * Matches by story id, so a row rebuilt for the same story counts as the same kind.
     */
    override fun isSameKind(item: FeedItem): Boolean {
        return item is HeroVideoItem && story.id == item.story.id
    }
}
