/*
 * Binds a hero banner that shows the first story of a HeroBannerGEItem either as an image card or
 * as a video slot, and falls back to other media when the video can't play. The current story is
 * kept in a field that the click listeners from init read at click time, so they act on whichever
 * story was bound last. When a video is unavailable, embedded video is loaded into a WebView,
 * either as a YouTube player with a VAST ad tag when a YouTube id can be extracted or as
 * dark-themed raw embed HTML otherwise. Non-embedded video instead makes the thumbnail open a
 * fullscreen player through the listener.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.zennoren.R
import com.zennoren.content.model.FullscreenMedia
import com.zennoren.content.model.Story
import com.zennoren.ui.main.video_details.parseDate
import com.zennoren.util.AdsModel
import com.zennoren.util.AdsUnit2
import databinding.ItemHeroBannerGeBinding
import app.util.buildVastUrl
import app.util.extractYoutubeId
import app.util.getSiteCode
import app.util.inflateView
import app.util.isMissingSource
import app.util.loadDarkHtml
import app.util.loadImage
import app.util.loadImageOrHide
import app.util.loadYoutubeVideo
import app.util.parseTimeToSeconds
import app.util.setSanitizedText
import app.util.setupChromeClient
import app.feed.items.HeroBannerGEItem

class HeroBannerViewHolder(
    view: View,
    private val itemClickListener: LandingViewHolder.ItemClickListener
) : BaseStoryViewHolder(view, itemClickListener) {

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: LandingViewHolder.ItemClickListener,
            isInlineVideoEnabled: Boolean
        ): StoryViewHolder {
            return HeroBannerViewHolder(
                parent.inflateView(R.layout.item_hero_banner_ge, isInlineVideoEnabled),
                itemClickListener
            )
        }
    }

    private val binding: ItemHeroBannerGeBinding = ItemHeroBannerGeBinding.bind(view)

    private var story: Story? = null

    /**
     * Listeners are attached once per holder; before the first bind the story is null, so clicks
     * do nothing.
     */
    init {
        binding.wvContent.setupChromeClient()
        binding.options.setOnClickListener { view ->
            story?.let { itemClickListener.onItemOptionsClick(view, it, true, getVideo()) }
        }
        binding.headerStoryLayout.setOnClickListener {
            story?.let {
                itemClickListener.onItemAction(it)
            }
        }
    }

    /**
     * Text size is applied even when the list is empty; an empty list then returns early and
     * leaves the previously bound story and views unchanged.
     */
    override fun bindHeroBannerGe(feedItem: HeroBannerGEItem) {
        val stories = feedItem.getStories()
        applyTextSize(textSize, binding.tvTitle, binding.timeInfo)
        if (stories.isEmpty()) return
        story = stories[0]
        bindStory(story!!)
        story?.let {
            // The image is loaded here only for stories without video; onVideoUnavailable loads it
            // again when a video can't play.
            if (it.video == null) binding.ivImage.loadImageOrHide(it.imageUrl)
            binding.tvTitle.setSanitizedText(it.title)
            feedItem.getTextColor()?.let { color -> binding.tvTitle.setTextColor(color) }
            // The play icon and footer gradient never show together: a story with video shows the
            // icon, and one without shows the gradient.
            binding.icPlay.isVisible = it.video != null
            binding.vFooterGradient.isVisible = it.video == null
            // The indicator shows only when flag is exactly 0, and the tvViewSelriTia view shows
            // only when selritiaTickaroo has non-blank text.
            binding.ivIndicator.isVisible = it.flag == 0
            binding.tvViewSelriTia.isVisible = !it.selritiaTickaroo.isNullOrBlank()
        }
    }

    override fun getVideoThumbnailUrl() = getStory()?.imageUrl

    override fun getVideoContainer() = binding.dockingWindowHolder

    override fun onVideoUnavailable(video: Story.Video) {
        // A null embededVideoStatus counts as not embedded.
        val isEmbedded = video.embededVideoStatus == true
        binding.ivImage.loadImage(getStory()?.imageUrl)
        // Embedded video swaps the image and play icon for the WebView; otherwise the image stays
        // visible as the tap target set up below.
        binding.ivImage.isGone = isEmbedded
        binding.wvContent.isVisible = isEmbedded
        binding.icPlay.isGone = isEmbedded
        if (isEmbedded) {
            val youtubeId = video.embedData.extractYoutubeId()
            // Without a YouTube id the raw embed data is rendered, using the embed link as the
            // base URL, or the base_url string when the link is null, and empty HTML when
            // embedData is null.
            if (youtubeId.isNullOrBlank()) {
                binding.wvContent.loadDarkHtml(
                    video.embededVideoLink ?: itemView.context.getString(R.string.base_url),
                    video.embedData ?: ""
                )
            } else {
                // The ad parameters are the video's absolute URL (empty if null), the holder's
                // correlator, the YT_PFP unit id and the holder's ad unit id; buildVastUrl turns
                // them into the tag URL passed to the YouTube loader.
                val playerParams = AdsModel(
                    video.absoluteUrl ?: "",
                    getCorrelator(),
                    AdsUnit2.YT_PFP.getId(),
                    getAdsUnit().getId()
                )
                val vastTagUrl = playerParams.buildVastUrl()
                binding.wvContent.loadYoutubeVideo(youtubeId, vastTagUrl)
            }
        } else {
            binding.ivImage.setOnClickListener {
                onVideoPlayClicked(video)
            }
        }
    }

    override fun getImageViews() = listOf(binding.ivImage)

    override fun getPrimaryImageView() = binding.icPlay

    override fun getSecondaryImageView() = binding.icPlayYt

    override fun getThumbnailView() = binding.ivImage

    override fun getVideoPlaceholderUrl(): String? = getStory()?.imageUrl

    override fun getWebView() = binding.wvContent

    /**
     * Builds fullscreen parameters from both the video and the current story and hands them to the
     * listener with this holder's adapter position. Story fields come through as null when there
     * is no story; mediaId becomes null when it is not an integer string, a null duration is read
     * as "0", and site_code falls back to 0 when the story URL is null or yields no site code.
     * Playback starts at 0 with autoplay and ads on, and is marked not live.
     */
    private fun onVideoPlayClicked(video: Story.Video) {
        val playerParams = FullscreenMedia(
            releaseDate = getStory()?.releaseDate?.parseDate(),
            mediaId = video.mediaId?.toIntOrNull(),
            accountId = video.accountId,
            referenceId = video.videoId,
            player = video.player,
            title = getStory()?.title,
            timeUpdateInterval = (video.duration ?: "0").parseTimeToSeconds(),
            startTime = 0,
            autoPlay = true,
            id = video.absoluteUrl,
            logParams = isMissingSource(video.startTime, video.endTime, video.duration),
            shareUrl = video.name,
            category = getStory()?.category,
            isLive = false,
            programId = null,
            uuid = video.uuid,
            ads = true,
            targeting = getCorrelator(),
            site_code = getStory()?.url?.getSiteCode() ?: 0,
            pageType = "landingpage",
        )
        itemClickListener.onFullscreenMediaClick(playerParams, this@HeroBannerViewHolder.absoluteAdapterPosition)
    }
}
