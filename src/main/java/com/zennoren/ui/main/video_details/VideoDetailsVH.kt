/*
 * Base view holder for the video details list, in which every open method is an empty default, so
 * any hook can be called on any holder and only the overriding subclasses react. A shared map from
 * layout id to factory builds the matching subclass, each given the same click listener. That
 * listener carries article, option, share, expansion, retry and player events back to the screen.
 * setDividerStyle is the one concrete step and styles each row's background and divider.
 */
package com.zennoren.ui.main.video_details

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import app.ui.StoryViewHolder
import app.videodetails.items.Embed
import app.videodetails.items.EpisodeDetailsAboutItem
import app.videodetails.items.EpisodeSeasonItem
import app.videodetails.items.EpisodeSeasonMoreButtonItem
import app.videodetails.items.EpisodeDetailsTitleItem
import app.videodetails.items.VideoDetailsPrimaryTopStories
import app.videodetails.items.VideoDetailsTitleItem
import app.videodetails.items.VideoDetailsCarouselListingItem
import app.videodetails.items.VideoDetailsDescriptionItem
import app.videodetails.items.VideoDetailsItem
import app.videodetails.items.VideoDetailsLabel
import app.videodetails.items.VideoPlayerItem
import com.brightcove.player.model.Video
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.zennoren.R
import com.zennoren.ViewState
import com.zennoren.analytics.AnalyticsManager
import com.zennoren.content.model.Advertisement
import com.zennoren.content.model.Article

/**
 * Subclasses override only the bind hooks for the item types they show; the rest stay no-ops.
 */
abstract class VideoDetailsVH(view: View) : StoryViewHolder(view) {

    /**
     * Empty by default; a holder that must follow view state changes overrides this to observe the
     * given live data.
     */
    open fun observeViewState(mutableLiveData: MutableLiveData<ViewState>) {

    }

     open fun bindEmbed(item: Embed) {
    }

     open fun bindDescription(item:VideoDetailsDescriptionItem){

     }


    /**
     * Unlike the bind hooks this is final and concrete, so every holder styles its row the same
     * way.
     */
    fun setDividerStyle(item: VideoDetailsItem) {
        // The item's backgroundColor is used as a resource id, so it must name a drawable or
        // colour resource.
        itemView.setBackgroundResource(item.backgroundColor)

        // The safe call skips layouts without a divider view; GONE rather than INVISIBLE also
        // frees the divider's space when hidden.
        itemView.findViewById<View>(R.id.divider)?.apply {
            visibility = if (item.shouldShowDivider()) View.VISIBLE else View.GONE
        }
    }

    open fun bindLabel(item: VideoDetailsLabel){

    }
     open fun bindTitle(item: VideoDetailsTitleItem){

     }

    /**
     * Takes the ad plus display flags rather than an item object, so the caller decides label
     * text, label visibility, compactness and dark styling.
     */
    open fun bindAdvertisement(
        ad: Advertisement,
        label: String,
        showLabel: Boolean,
        isCompact: Boolean,
        isDark: Boolean
    ) {

    }

    open fun bindEpisodeDetailsAbout(item: EpisodeDetailsAboutItem){

    }
    open fun bindEpisodeSeason(item: EpisodeSeasonItem){

    }
    open fun bindPrimaryTopStories(item: VideoDetailsPrimaryTopStories){

    }

    open fun bindEpisodeDetailsTitle(item: EpisodeDetailsTitleItem){

    }
    open fun bindSeasonMoreButton(item: EpisodeSeasonMoreButtonItem){

    }
    open fun bindCarouselListing(item: VideoDetailsCarouselListingItem) {

    }

    open fun bindVideoPlayer(item: VideoPlayerItem, analyticsManager: AnalyticsManager) {

    }

    /**
     * A lookup with an id not listed here returns null. TitleViewHolder2 and TitleViewHolder, like
     * the two label holders, sit under different layouts, so the id alone picks the variant.
     */
    companion object {
        // Maps each layout id to the factory that creates its view holder.
        val CREATORS: Map<Int, (parent: ViewGroup, listener: OnVideoDetailClick) -> VideoDetailsVH> =
            hashMapOf(
                R.layout.item_video_details_title to TitleViewHolder2.Companion::create,
                R.layout.item_video_details_player to PlayerViewHolder.Companion::create,
                R.layout.item_video_player to VideoPlayerVH.Factory::create,
                R.layout.item_video_details_description to DescriptionHolder.Factory::create,
                R.layout.item_episode_details_title to TitleViewHolder.Companion::create,
                R.layout.item_episode_details_about to AboutViewHolder.Companion::create,
                R.layout.item_video_details_label to LabelViewHolder2.Companion::create,
                R.layout.item_video_details_primary_top_story to PrimaryTopStoryViewHolder.Companion::create,
                R.layout.item_video_details_cia_widgets to CiaWidgetsHolder.Factory::create,
                R.layout.item_video_details_numbered_carousels to NumberedCarouselsHolder.Factory::create,
                R.layout.item_watch_program_playlist to ProgramPlaylistViewHolder.Companion::create,
                R.layout.item_watch_program_playlist_more_button to ShowMoreViewHolder.Companion::create,
                R.layout.item_ads to AdsHolder.Factory::create,
                R.layout.watch_item_title_thumbnail_story to TitleThumbnailViewHolder.Companion::create,
                R.layout.lifestyle_item_label to LabelViewHolder.Companion::create,
                R.layout.item_video_details_embed to EmbedVH.Factory::create,
            )
    }

    /**
     * One listener is handed to every factory in CREATORS, so a single implementation receives
     * events from all row types.
     */
    interface OnVideoDetailClick {
        fun onArticleClick(item: Article, position: Int, isClickAtLive: Boolean, pos: Int)

        /**
         * video defaults to null, so callers may pass only the view, the item and the starred
         * flag.
         */
        fun onItemOptionsClick(v: View, item: Any?, starred: Boolean, video: Video? = null)

        /**
         * item is untyped and nullable, so implementations must check its type before acting on
         * it.
         */
        fun onItemAction(item: Any?)

        /**
         * The player row found its Brightcove video (null when the lookup found none).
         */
        fun onVideoShare(
            video: Video?,
            accountID: String,
            policyKey: String,
            title: String,
            thumbnailUrl: String
        )

        fun onExpandChanged(isExpand: Boolean)

        fun onItemClick()

        fun onRetry()

        /**
         * The six player callbacks share one signature, giving the article, the Brightcove video
         * and the player view for each playback event.
         */
        fun onPlayerStart(
            article: Article,
            video: Video,
            player: BrightcoveExoPlayerVideoView,
        )

        fun onPlayerPause(
            article: Article,
            video: Video,
            player: BrightcoveExoPlayerVideoView,
        )

        fun onPlayerResume(
            article: Article,
            video: Video,
            player: BrightcoveExoPlayerVideoView,
        )

        fun onPlayerComplete(
            article: Article,
            video: Video,
            player: BrightcoveExoPlayerVideoView,
        )

        fun onPlayerSeek(
            article: Article,
            video: Video,
            player: BrightcoveExoPlayerVideoView,
        )

        fun onPlayerError(
            article: Article,
            video: Video,
            player: BrightcoveExoPlayerVideoView,
        )

    }

}
