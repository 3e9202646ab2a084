/*
 * Describes the video player row: the article, an optional Brightcove Video, playback position and
 * autoplay flags, all mutable except the article.
 */
package app.videodetails.items

import com.brightcove.player.model.Video
import com.zennoren.R
import com.zennoren.analytics.AnalyticsManager
import com.zennoren.content.model.Article
import com.zennoren.ui.main.video_details.VideoDetailsVH

data class VideoPlayerItem(
    val analyticsManager: AnalyticsManager,
    val article: Article,
    var currentTime: Int,
    var isVideoAutoPlay: Boolean,
    var brightcoveVideo: Video?,
    var defaultStopAutoPlay: Boolean,
    override val backgroundColor: Int,
    var brandType: Int,
) : VideoDetailsItem(backgroundColor, true) {

    override val layoutRes = R.layout.item_video_player

    override fun bind(viewHolder: VideoDetailsVH) {
        // The analytics manager is passed alongside the item itself.
        viewHolder.bindVideoPlayer(this, analyticsManager)
    }

    override fun isSameItem(item: VideoDetailsItem): Boolean {
        // Matches on type alone, so changes to currentTime or brightcoveVideo never make it a
        // different item.
        return item is VideoPlayerItem
    }
}
