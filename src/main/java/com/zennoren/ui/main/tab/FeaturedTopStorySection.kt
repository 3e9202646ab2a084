/*
 * Binds a featured section: its first story becomes the headline with image, play icon and title,
 * and an optional second story is shown in a nested list through StoryThumbnailAdapter2. Playback
 * is left to BaseVideoStoryViewHolder, which gets this layout's thumbnail, web view, play icons
 * and docking container through the overridden properties. When the base class calls
 * onVideoUnavailable, the holder shows either an embedded web view, loading a YouTube player with
 * a VAST ad URL or raw embed HTML, or a thumbnail whose tap opens fullscreen playback. All clicks
 * go out through ItemClickListener.
 */
package com.zennoren.ui.main.tab

import app.story.list.StoryThumbnailAdapter2
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brightcove.player.model.Video
import com.zennoren.R
import com.zennoren.content.model.FullscreenMedia
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import com.zennoren.ui.main.video_details.parseDate
import com.zennoren.util.AdsModel
import com.zennoren.util.AdsUnit2
import com.zennoren.util.ArticleEmbedWebView
import com.google.android.material.imageview.ShapeableImageView
import app.binding.TopStoriesVideoBinding
import app.util.buildVastUrl
import app.util.extractYoutubeId
import app.util.getSiteCode
import app.util.inflateView
import app.util.isMissingSource
import app.util.isTablet
import app.util.loadDarkHtml
import app.util.loadImageOrHide
import app.util.loadYoutubeVideo
import app.util.parseTimeToSeconds
import app.util.setSanitizedText
import app.util.setupChromeClient
import app.feed.items.PrimaryFeaturedStorySection

class FeaturedTopStorySection(
    view: View,
    private val itemListener: ItemClickListener,
) : BaseVideoStoryViewHolder(view, itemListener) {

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            attachToParent: Boolean,
        ): LandingViewHolder {
            val view = parent.inflateView(R.layout.item_featured_top_story_section, attachToParent)
            return FeaturedTopStorySection(view, itemClickListener)
        }
    }

    private val binding = TopStoriesVideoBinding.bind(view)
    private val orientation = itemView.context.resources.configuration.orientation

    init {
        // The chrome client is set once when the holder is created, so it stays in place across
        // every later rebind of the web view.
        binding.wvContent.setupChromeClient()
    }

    override fun onItemEvent(item: PrimaryFeaturedStorySection) {
        val videoStories = item.stories
        // Requires at least one story, because indexing an empty list throws.
        val videoItem = videoStories[0]
        bindStory(videoItem)
        applyTextSize(textSize, binding.tvTitle, binding.timeInfoView)
        binding.ivImage.loadImageOrHide(videoItem.imageUrl)
        // The play icon is hidden along with an image that failed to load, so the icon does not
        // sit on a blank area.
        if (binding.ivImage.visibility == View.GONE) binding.icPlay.visibility = View.GONE
        binding.tvTitle.setSanitizedText(videoItem.title)

        val secItems = arrayListOf<Story>()
        // Only index 1 is used. For example, with four stories, story 0 is the headline, story 1
        // fills the nested list, and stories 2 and 3 are not shown.
        if (1 < videoStories.size) {
            secItems.add(videoStories[1])
            val secItemLayoutManager: LinearLayoutManager =
                if (itemView.context.isTablet())
                    GridLayoutManager(itemView.context, 1)
                else LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)

            // A new adapter is built on every bind. Story taps go to onItemAction, and video taps
            // go to onItemOptionsClick with the flag set to true.
            val secondaryAdapter = StoryThumbnailAdapter2(object : StoryThumbnailAdapter2.StoryItemClickListener {
                override fun onItemClick(story: Story) {
                    itemListener.onItemAction(story)
                }

                override fun onVideoClick(view: View, story: Story, video: Video?) {
                    itemListener.onItemOptionsClick(view, story, true, video)
                }
            })
            binding.rvTopStories.adapter = secondaryAdapter
            binding.rvTopStories.layoutManager = secItemLayoutManager
            secondaryAdapter.setTextSize(textSize)
            secondaryAdapter.submitList(secItems)
        } else {
            // Clearing the adapter stops a recycled holder from still showing the previous
            // section's secondary story.
            binding.rvTopStories.adapter = null
        }
    }

    override fun getImageViews(): List<ShapeableImageView> = listOf(binding.ivImage)
    override val thumbnailView: ShapeableImageView get() = binding.ivImage

    override val videoPlaceholderUrl: String? get() = story?.imageUrl

    override val webView: ArticleEmbedWebView get() = binding.wvContent

    override val primaryImageView: AppCompatImageView get() = binding.icPlay

    override val secondaryImageView: AppCompatImageView get() = binding.icPlayYt

    override val videoContainer: FrameLayout get() = binding.dockingWindowHolder

    override val videoThumbnailUrl: String? get() = story?.imageUrl


    /**
     * The embed and thumbnail paths are mutually exclusive: embedded videos show only the web
     * view, and all others show the image and play icon.
     */
    override fun onVideoUnavailable(video: Story.Video) {
        val isEmbed = video.embededVideoStatus == true

        binding.ivImage.visibility = if (isEmbed) View.GONE else View.VISIBLE
        binding.wvContent.visibility = if (isEmbed) View.VISIBLE else View.GONE
        binding.icPlay.visibility = if (isEmbed) View.GONE else View.VISIBLE

        if (isEmbed) {
            val videoId = video.embedData.extractYoutubeId()
            // With no YouTube id found in embedData, the raw embed HTML is loaded against the
            // embed link or base_url, and a null embedData becomes an empty page.
            if (videoId.isNullOrBlank()) {
                binding.wvContent.loadDarkHtml(
                    video.embededVideoLink ?: itemView.context.getString(R.string.base_url),
                    video.embedData ?: ""
                )
            } else {
                // The VAST URL comes from the ad units' value fields, whereas bindVideo in the
                // base class uses adUnitId.
                binding.wvContent.loadYoutubeVideo(
                    videoId,
                    buildVastUrl(
                        AdsModel(
                            video.absoluteUrl.orEmpty(),
                            correlator,
                            AdsUnit2.YT_PFP.value,
                            getAdsUnit().value
                        )
                    )
                )
            }
        } else {
            // Setting the listener on every call replaces any earlier one, so a tap always opens
            // the video from the latest call.
            binding.ivImage.setOnClickListener {
                openFullscreenVideo(video = video, view = it)
            }
        }
    }

    /**
     * Holds the same story and video fields as the Brightcove media, but always starts at position
     * 0 with autoplay on. isMissingSource is derived from the video's start, end and duration.
     */
    private fun openFullscreenVideo(video: Story.Video, view: View) {
        val media = FullscreenMedia(
            player = video.player,
            position = 0,
            autoPlay = true,
            showAdsId = true,
            correlator = correlator,
            seekToTime = null,
            videoId = video.videoId,
            accountId = video.accountId,
            mediaId = video.mediaId?.toIntOrNull(),
            name = video.name,
            siteCode = story?.url?.getSiteCode() ?: 0,
            category = story?.category,
            isLive = false,
            guId = video.uuid,
            releaseDate = story?.releaseDate?.parseDate(),
            title = story?.title,
            duration = (video.duration ?: "0").parseTimeToSeconds(),
            isMissingSource = isMissingSource(video.startTime, video.endTime, video.duration),
            embedWebViewBaseUrl = "landingpage",
            url = video.absoluteUrl,
        )
        itemListener.onFullscreenMediaClick(
            media,
            absoluteAdapterPosition
        )
    }
}
