/*
 * Binds a video-player row for an article's hero media. When the media has a Brightcove id and
 * account, it looks the video up, passes it to the listener through onVideoShare and loads the
 * hero thumbnail. A tap on the row opens the bound article through onArticleClick. Exceptions
 * thrown while starting the lookup or loading the image are reported, not passed out of bind.
 */
package com.zennoren.ui.main.video_details

import android.view.View
import android.view.ViewGroup
import com.zennoren.R
import com.zennoren.analytics.AnalyticsManager
import com.zennoren.content.model.Article
import com.zennoren.util.loadImage
import app.util.findVideoById
import app.util.resolvePolicy
import app.util.inflateView
import app.util.reportMessage
import databinding.ItemVideoPlayerBinding
import app.videodetails.items.VideoPlayerItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class VideoPlayerVH(
    view: View,
    private val itemClickListener: VideoDetailsVH.OnVideoDetailClick
) : VideoDetailsVH(view) {

    private var article: Article? = null
    private var position: Int? = null

    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    private val binding = ItemVideoPlayerBinding.bind(view)

    init {
        binding.root.setOnClickListener {
            onItemClick()
        }
    }

    override fun bindVideoPlayer(item: VideoPlayerItem, analyticsManager: AnalyticsManager) {
        val article = item.article
        val page = article.heroMedia

        // Set before the early return, so row taps still open the article when the hero media has
        // no video.
        this.article = article
        this.position = item.brandType

        // A null or empty id or account clears any thumbnail left from a previous bind and skips
        // the lookup.
        if (page.brightcoveId.isNullOrEmpty() || page.brightcoveAccount.isNullOrEmpty()) {
            binding.ivThumbnail.setImageDrawable(null)
            return
        }

        try {
            findVideoById(
                page.brightcoveId,
                page.brightcoveAccount,
                page.player ?: ""
            ) {
                // Runs when the lookup delivers a video; a missing caption or image URL is passed
                // as an empty string.
                itemClickListener.onVideoShare(
                    it,
                    page.brightcoveAccount,
                    resolvePolicy(page.brightcoveAccount, page.player),
                    page.caption ?: "",
                    page.heroImageUrl ?: ""
                )
            }

            binding.ivThumbnail.loadImage(page.heroImageUrl)
        } catch (e: Throwable) {
            reportMessage(e.message)
        }
    }

    /**
     * Does nothing until a bind has set article.
     */
    private fun onItemClick() = article?.let {
        itemClickListener.onArticleClick(it, 0, true, absoluteAdapterPosition)
    }

    companion object Factory {

        fun create(parent: ViewGroup, itemClickListener: VideoDetailsVH.OnVideoDetailClick): VideoPlayerVH {
            val view = parent.inflateView(R.layout.item_video_player)
            return VideoPlayerVH(view, itemClickListener)
        }
    }
}
