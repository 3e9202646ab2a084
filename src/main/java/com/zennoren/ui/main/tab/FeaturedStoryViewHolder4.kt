/*
 * Binds the home page's featured item: the first story gets the image, title and play icon, and
 * the stories after it are split between two lists. Each list has its own StoryThumbnailAdapter2,
 * and both share one click listener. Video setup runs separately through attachVideoPlayer, which
 * calls the base class's bindVideo. The overridden view properties tell the base class which views
 * to use. When the base class calls onVideoUnavailable, it chooses between an embedded web player
 * and a full-screen launch. Everything goes to the host through ItemClickListener: story taps to
 * onItemAction, video taps to onItemOptionsClick and full-screen playback to
 * onFullscreenMediaClick.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.brightcove.player.model.Video
import com.zennoren.R
import com.zennoren.content.model.FullscreenMedia
import com.zennoren.content.model.Story
import com.zennoren.ui.main.feature_docking.CnaFloatingWindowView
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import com.zennoren.ui.main.video_details.parseDate
import com.zennoren.util.AdsModel
import com.zennoren.util.AdsUnit2
import com.zennoren.util.ArticleEmbedWebView
import com.google.android.material.imageview.ShapeableImageView
import app.binding.ArticleBinding
import app.feed.items.HomeFeaturedStory
import app.story.list.StoryThumbnailAdapter2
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

/**
 * The home page's featured row: the first story leads with its image, title and video (played in
 * place or in the floating window), the next numberOfThumbnailStories stories follow as thumbnails
 * and the rest as a list below them.
 */
class FeaturedStoryViewHolder4(
    view: View,
    private val itemClickListener: ItemClickListener,
) : BaseVideoStoryViewHolder(view, itemClickListener) {

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            attachToParent: Boolean,
        ): LandingViewHolder {
            // The caller's attachToParent flag is passed straight on to inflateView.
            val view = parent.inflateView(R.layout.item_home_featured_story, attachToParent)
            return FeaturedStoryViewHolder4(view, itemClickListener)
        }
    }

    private val binding = ArticleBinding.bind(view)

    private val storyListener = object : StoryThumbnailAdapter2.StoryItemClickListener {
        override fun onItemClick(story: Story) {
            itemClickListener.onItemAction(story)
        }

        override fun onVideoClick(view: View, story: Story, video: Video?) {
            // The third argument fills onItemOptionsClick's bookmarked parameter and is always
            // true here. The tapped video is passed on as it is.
            itemClickListener.onItemOptionsClick(view, story, true, video)
        }
    }
    /**
     * Both adapters share storyListener, so a tap in either list reaches the host the same way.
     */
    private val thumbnailAdapter = StoryThumbnailAdapter2(storyListener)
    private val topStoriesAdapter = StoryThumbnailAdapter2(storyListener)

    init {
        // The chrome client is set once, when the holder is created, before onVideoUnavailable
        // ever loads content into this web view.
        binding.wvContent.setupChromeClient()
        // Tablets show the thumbnails two to a row, phones one.
        binding.rvThumbnailStories.layoutManager =
            if (itemView.context.isTablet()) GridLayoutManager(itemView.context, 2)
            else LinearLayoutManager(itemView.context)
        binding.rvThumbnailStories.adapter = thumbnailAdapter
        binding.rvTopStories.layoutManager = LinearLayoutManager(itemView.context)
        binding.rvTopStories.adapter = topStoriesAdapter
    }

    /**
     * An empty story list hides the row. A null numberOfThumbnailStories puts every story after
     * the first in the list.
     */
    override fun onItemEvent(item: HomeFeaturedStory) {
        val lead = item.stories.firstOrNull()
        // Visibility is set before the early return, so a recycled holder that showed a story is
        // hidden when the new list is empty.
        binding.root.isVisible = lead != null
        lead ?: return
        bindStory(lead)
        applyTextSize(textSize, binding.tvTitle, binding.timeInfo)
        binding.ivImage.loadImageOrHide(lead.imageUrl)
        // With no image there is nothing for the play icon to sit on.
        if (binding.ivImage.visibility == View.GONE) binding.icPlay.visibility = View.GONE
        binding.tvTitle.setSanitizedText(lead.title)
        // A null textColor leaves the title in whatever color it already has.
        item.textColor?.let { binding.tvTitle.setTextColor(it) }

        val following = item.stories.drop(1)
        // Example: with six stories and numberOfThumbnailStories 2, stories two and three become
        // thumbnails and stories four to six are listed. If the count is larger than the stories
        // left, take returns them all and the list is empty. A negative count makes take throw
        // IllegalArgumentException.
        val thumbnails = following.take(item.numberOfThumbnailStories ?: 0)
        val listed = following.drop(thumbnails.size)
        binding.rvThumbnailStories.isVisible = thumbnails.isNotEmpty()
        // The text size is set on each adapter before its list is submitted.
        thumbnailAdapter.setTextSize(textSize)
        thumbnailAdapter.submitList(thumbnails)
        (binding.rvTopStoriesContainer ?: binding.rvTopStories).isVisible = listed.isNotEmpty()
        topStoriesAdapter.setTextSize(textSize)
        topStoriesAdapter.submitList(listed)
    }

    /** Shows the lead video in place or as the floating-window placeholder, as the page decides. */
    fun attachVideoPlayer(
        getFloatingWindowState: ((View, FrameLayout, Story) -> CnaFloatingWindowView.DockingState)?,
        position: Int
    ) = bindVideo(getFloatingWindowState, position)

    override fun getImageViews(): List<ShapeableImageView> = listOf(binding.ivImage)

    override val thumbnailView: ShapeableImageView get() = binding.ivImage
    override val videoContainer: FrameLayout get() = binding.dockingWindowHolder
    override val primaryImageView: AppCompatImageView get() = binding.icPlay
    override val secondaryImageView: AppCompatImageView get() = binding.icPlayYt
    override val webView: ArticleEmbedWebView get() = binding.wvContent
    /**
     * Both URLs come from the bound story's image, and both are empty when no story is bound.
     */
    override val videoThumbnailUrl: String get() = story?.imageUrl.orEmpty()
    override val videoPlaceholderUrl: String get() = story?.imageUrl.orEmpty()

    /**
     * Embedded videos play in the web view in place of the image; other videos open full screen
     * when the image is tapped.
     */
    override fun onVideoUnavailable(video: Story.Video) {
        // A null status counts as not embedded.
        val isEmbed = video.embededVideoStatus == true
        binding.ivImage.isVisible = !isEmbed
        binding.wvContent.isVisible = isEmbed
        binding.icPlay.isVisible = !isEmbed
        if (isEmbed) {
            // When no id is found, the raw embed markup is loaded instead of a YouTube player.
            val videoId = video.embedData.extractYoutubeId()
            if (videoId.isNullOrBlank()) {
                // When the video has no link, the base_url string is used in its place.
                binding.wvContent.loadDarkHtml(
                    video.embededVideoLink ?: itemView.context.getString(R.string.base_url),
                    video.embedData ?: ""
                )
            } else {
                // The ad URL is built from the video's URL, the holder's correlator, the YT_PFP
                // unit and getAdsUnit, which is LANDING unless setAdsUnit changed it.
                binding.wvContent.loadYoutubeVideo(
                    videoId,
                    buildVastUrl(
                        AdsModel(video.absoluteUrl.orEmpty(), correlator, AdsUnit2.YT_PFP.value, getAdsUnit().value)
                    )
                )
            }
        } else {
            // Each call replaces the earlier click listener, so only the latest video opens.
            binding.ivImage.setOnClickListener { openFullscreenVideo(video) }
        }
    }

    private fun openFullscreenVideo(video: Story.Video) {
        // A local copy is taken because story?.releaseDate cannot be smart-cast, so the null check
        // and the parse use the same value.
        val releaseDate = story?.releaseDate
        val media = FullscreenMedia(
            mediaId = video.mediaId?.toIntOrNull(),
            account = video.accountId,
            videoId = video.videoId,
            embedId = video.player,
            videoTitle = story?.title,
            publishDate = if (releaseDate != null) parseDate(releaseDate) else null,
            videoDuration = (video.duration ?: "0").parseTimeToSeconds(),
            seekPosition = 0,
            showAd = true,
            videoUrl = video.absoluteUrl,
            isMissingSource = isMissingSource(video.startTime, video.endTime, video.duration),
            streamCode = video.name,
            videoCategory = story?.category,
            comskipEnabled = false,
            trailerUrl = null,
            uuid = video.uuid,
            isVideoPlusFeed = true,
            siteCode = story?.url?.getSiteCode() ?: 0,
            correlator = correlator,
            from = "landingpage"
        )
        // absoluteAdapterPosition is the holder's position in the whole adapter, so the host can
        // tell which row started playback.
        itemClickListener.onFullscreenMediaClick(media, absoluteAdapterPosition)
    }
}
