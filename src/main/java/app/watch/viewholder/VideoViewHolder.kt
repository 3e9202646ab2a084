/*
 * Shows a video thumbnail row that opens the video fullscreen when tapped. bindVideoItem keeps the
 * bound item and loads a thumbnail only for a story video with a non-empty videoId and accountId.
 * The root click listener set in init reads that stored item at tap time. It hands
 * onFullscreenMediaClick a FullscreenMedia that starts at position 0 and is marked playing, along
 * with the holder's adapter position.
 */
package app.watch.viewholder

import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import android.view.View
import android.view.ViewGroup
import com.zennoren.R
import com.zennoren.content.model.FullscreenMedia
import com.zennoren.ui.main.tab.StoryViewHolder
import com.zennoren.ui.main.video_details.parseDate
import databinding.ItemVideoPlayerBinding
import app.feed.items.ProgramLandingVideoPlayerItem
import app.util.getSiteCode
import app.util.inflateView
import app.util.isMissingSource
import app.util.loadImage
import app.util.parseTimeToSeconds
import app.util.reportMessage

class VideoViewHolder(
    view: View,
    itemClickListener: ItemClickListener,
) : CorrelatedViewHolder(view) {

    private val binding = ItemVideoPlayerBinding.bind(view)
    /**
     * Null until the first bind; taps before then are ignored.
     */
    private var detailItem: ProgramLandingVideoPlayerItem? = null

    companion object Factory {

        fun createVideoPlayer(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            attachToParent: Boolean
        ): StoryViewHolder {
            val itemView = parent.inflateView(R.layout.item_video_player, attachToParent)
            return VideoViewHolder(itemView, itemClickListener)
        }

        private fun openVideo(it: VideoViewHolder, itemClickListener: ItemClickListener, view: View) {
            // Returns when the item, its story or its video is missing.
            val video = it.detailItem?.story?.video ?: return
            itemClickListener.onFullscreenMediaClick(
                FullscreenMedia(
                    videoUrl = video.absoluteUrl,
                    mediaId = video.mediaId?.toIntOrNull(),
                    accountId = video.accountId,
                    videoId = video.videoId,
                    playerId = video.player,
                    videoTitle = it.detailItem?.story?.title,
                    date = it.detailItem?.story?.releaseDate?.parseDate(),
                    duration = (video.duration ?: "0").parseTimeToSeconds(),
                    position = 0,
                    isPlaying = true,
                    hasAccess = true,
                    referenceId = video.absoluteUrl,
                    name = video.name,
                    category = it.detailItem?.story?.category,
                    hapyakLink = null,
                    uuid = video.uuid,
                    isClippedStory = isMissingSource(video.startTime, video.endTime, video.duration),
                    correlator = it.correlator,
                    siteCode = it.detailItem?.story?.url?.getSiteCode() ?: 0,
                    contentSection = "landingpage"
                ),
                it.absoluteAdapterPosition
            )
        }

    }

    /**
     * Runs after binding is initialized, because init blocks and property initializers run in the
     * order they appear in the class body.
     */
    init { binding.root.setOnClickListener { openVideo(this, itemClickListener, it) } }

    override fun bindVideoItem(detailItem: ProgramLandingVideoPlayerItem) {
        // The superclass bind runs first, before this item is stored and the thumbnail is loaded.
        super.bindVideoItem(detailItem)
        this.detailItem = detailItem
        binding.apply {
            val video = detailItem.story.video
            // If either ID is null or empty, or there is no video, no thumbnail is loaded on this
            // bind.
            if (video != null && video.videoId.isNullOrEmpty().not() && video.accountId.isNullOrEmpty().not()) {
                try {
                    ivThumbnail.loadImage(video.mediaImage)
                } catch (thr: Throwable) {
                    // Any Throwable from loading the image is reported by its message, and the
                    // bind still completes.
                    reportMessage(thr.message)
                }
            }
        }
    }
}
