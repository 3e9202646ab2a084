/*
 * Represents a video player entry in a program landing feed, keeping the story along with mutable
 * playback fields and a Brightcove Video. It passes true as FeedItem's second constructor argument
 * and binds through LandingViewHolder.bindProgramLandingVideoPlayerItem.
 */
package app.feed.items

import androidx.annotation.ColorInt
import com.brightcove.player.model.Video
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

data class ProgramLandingVideoPlayerItem(
    val story: Story,
    var currentTime: Int = 0,
    var isVideoAutoPlay: Boolean = false,
    var brightcoveVideo: Video? = null,
    var defaultStopAutoPlay: Boolean,
    @ColorInt
    override val backgroundColor: Int
) : FeedItem(backgroundColor, true) {

    override val layoutId get() = R.layout.item_video_player

    override fun isSameKind(other: FeedItem): Boolean {
        if (other is ProgramLandingVideoPlayerItem) {
            // Needs equal story ids plus equal accountId, videoId and player; if both stories have
            // a null video, each ?. side yields null and those checks pass.
            return this.story.id == other.story.id
                    && this.story.video?.accountId == other.story.video?.accountId
                    && this.story.video?.videoId == other.story.video?.videoId
                    && this.story.video?.player == other.story.video?.player
        }
        return false
    }

    override fun dispatchBind(viewHolder: LandingViewHolder) = viewHolder.bindProgramLandingVideoPlayerItem(this)

}
