/*
 * Shows the video player card of a video details page for one article. Each bind stores the
 * article and removes any error overlay left from an earlier item. If the hero media has no video
 * source, it shows a full-size error view. Otherwise it requests the Brightcove video and loads
 * the thumbnail. A successful lookup reaches the listener's onVideoShare through onVideoReady. A
 * tap on the card opens the stored article.
 */
package com.zennoren.ui.main.video_details

import android.view.View
import android.view.ViewGroup
import app.binding.ItemVideoPlayerBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import util.findVideoById
import util.inflateView
import util.loadImage
import util.reportMessage
import util.resolvePolicy
import app.video.ErrorNoRefreshView
import video.hasVideoSource
import app.videodetails.items.VideoPlayerItem
import com.brightcove.player.model.Video
import com.zennoren.R
import com.zennoren.analytics.AnalyticsManager
import com.zennoren.content.model.Article

class VideoPlayerHolder(
    view: View,
    private val clickListener: VideoDetailsVH.OnVideoDetailClick
) : VideoDetailsVH(view) {

    private val binding = ItemVideoPlayerBinding.bind(view)
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    /**
     * This is null until the first bind, and the click handler ignores taps while it is null.
     */
    private var article: Article? = null
    private var position: Int? = null

    init {
        // The handler is set once and reads article only at click time, so it opens whichever
        // article was bound last. contentPosition is always 0, and position is the holder's
        // current absolute adapter position.
        binding.root.setOnClickListener {
            article?.let {
                clickListener.onArticleClick(
                    content = it,
                    contentPosition = 0,
                    shouldTrack = true,
                    position = absoluteAdapterPosition
                )
            }
        }
    }

    override fun bindItemAnalytics(
        item: VideoPlayerItem,
        analyticsManager: AnalyticsManager
    ) {
        article = item.article
        position = item.brandType

        // Remove any existing error overlay to avoid duplicates on bind
        val existingOverlay = binding.root.findViewWithTag<View?>("VideoPlayerErrorOverlay")
        if (existingOverlay != null) binding.root.removeView(existingOverlay)

        // The thumbnail is made visible again because an earlier bind with no video source may
        // have hidden it.
        binding.ivThumbnail.visibility = View.VISIBLE

        val heroMedia = item.article.heroMedia

        if (!hasVideoSource(heroMedia.brightcoveAccount, heroMedia.brightcoveId)) {
            binding.ivThumbnail.visibility = View.GONE
            val errorView = ErrorNoRefreshView(itemView.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // This tag must match the string searched for above; otherwise the next bind
                // cannot find and remove this view.
                tag = "VideoPlayerErrorOverlay"
            }
            binding.root.addView(errorView)
            return
        }
        val brightcoveId = heroMedia.brightcoveId
        val brightcoveAccount = heroMedia.brightcoveAccount
        // If the id or the account is null or empty, the bind ends here without a lookup or a
        // thumbnail load.
        if (brightcoveId.isNullOrEmpty() || brightcoveAccount.isNullOrEmpty()) return
        // Anything thrown by the lookup call or the image load is caught, and only its message is
        // reported, so the bind still returns normally.
        try {
            findVideoById(
                videoId = brightcoveId,
                accountId = brightcoveAccount,
                policyKey = heroMedia.player.orEmpty()
            ) { video ->
                onVideoReady(heroMedia, video)
            }
            binding.ivThumbnail.loadImage(heroMedia.heroImageUrl)
        } catch (e: Throwable) {
            reportMessage(e.message)
        }
    }

    private fun onVideoReady(heroMedia: Article.HeroMedia, video: Video) {
        // Here the policy comes from resolvePolicy on the account and player, whereas the lookup
        // used the raw player value. A null caption or image URL becomes an empty string.
        clickListener.onVideoShare(
            video = video,
            accountId = heroMedia.brightcoveAccount,
            policyKey = resolvePolicy(heroMedia.brightcoveAccount, heroMedia.player),
            videoTitle = heroMedia.caption.orEmpty(),
            posterUrl = heroMedia.heroImageUrl.orEmpty()
        )
    }

    companion object Factory {
        fun create(
            parent: ViewGroup,
            itemClickListener: VideoDetailsVH.OnVideoDetailClick
        ): VideoPlayerHolder {
            return VideoPlayerHolder(
                view = parent.inflateView(R.layout.item_video_player),
                clickListener = itemClickListener
            )
        }
    }
}
