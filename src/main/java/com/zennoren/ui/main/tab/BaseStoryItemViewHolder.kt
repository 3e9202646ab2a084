/*
 * Turns a story's video into a playable media description and passes it to the item click listener
 * along with the holder's adapter position. The video's embed status picks the form: embedded
 * videos become an EmbedMedia that carries ad settings, and all others become a BrightCoveMedia
 * filled from both the video and the enclosing story. Subclasses may override bindVideo to change
 * how that media is built.
 */
package com.zennoren.ui.main.tab

import android.view.View
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.content.model.VideoMedia
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import com.zennoren.ui.main.video_details.parseDate
import com.zennoren.util.AdsModel
import com.zennoren.util.AdsUnit2
import app.util.getSiteCode
import app.util.parseTimeToSeconds

abstract class BaseStoryItemViewHolder(
    private val view: View,
    private val listener: ItemClickListener,
    private val allowEmbed: Boolean = true,
    private val autoPlay: Boolean = true,
) : VideoItemHolder(view, listener, allowEmbed, false) {

    open fun bindVideo(video: Story.Video) {
        // Comparing with true makes a null status count as not embedded, so both null and false
        // take the Brightcove branch.
        val isEmbed = video.embededVideoStatus == true
        val media: VideoMedia = if (isEmbed) {
            // When the video has no embed link, the base_url string resource is used instead. The
            // AdsModel pairs the fixed YT_PFP unit with this holder's own adsUnit, and a null
            // absoluteUrl becomes an empty string.
            VideoMedia.EmbedMedia(
                story?.id,
                video.absoluteUrl,
                correlator,
                video.absoluteUrl,
                video.embededVideoStatus,
                video.embededVideoLink ?: itemView.context.getString(R.string.base_url),
                video.embededVideoId,
                video.embedData,
                AdsModel(
                    video.absoluteUrl.orEmpty(),
                    correlator,
                    AdsUnit2.YT_PFP.adUnitId,
                    adsUnit.adUnitId
                )
            )
        } else {
            // A mediaId that is not numeric becomes null, a missing story or URL gives site code
            // 0, and a null duration is parsed as "0". The stream is always marked not live and
            // has no seek position.
            VideoMedia.BrightCoveMedia(
                player = video.player,
                videoId = video.videoId,
                accountId = video.accountId,
                mediaId = video.mediaId?.toIntOrNull(),
                showAdsId = true,
                correlator = correlator,
                siteCode = story?.url?.getSiteCode() ?: 0,
                seekToTime = null,
                name = video.name,
                category = story?.category,
                isLive = false,
                guId = video.uuid,
                releaseDate = story?.releaseDate?.parseDate(),
                title = story?.title,
                duration = (video.duration ?: "0").parseTimeToSeconds(),
                embedWebViewBaseUrl = "landingpage",
                url = video.absoluteUrl,
                contentSection = story?.contentSection,
            )
        }
        // absoluteAdapterPosition is the position in the whole adapter, and RecyclerView returns
        // NO_POSITION when the holder is not bound to an item.
        listener.onVideoClick(
            media,
            adapterPosition = absoluteAdapterPosition,
        )
    }

}
