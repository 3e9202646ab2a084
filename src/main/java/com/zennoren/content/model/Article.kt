/*
 * Models one content article as an immutable data class built on ArticleDetails, with nested value
 * types for its sponsors, season, programme, game block and hero media. HeroMedia decides which
 * hero image URL and aspect ratio to show, checking the same conditions in the same order in both
 * methods. It can also turn its embedded YouTube or Brightcove video into a
 * DockingFeatureVideoComponent.
 */
package com.zennoren.content.model

import android.net.Uri
import androidx.recyclerview.widget.DiffUtil
import app.util.countWord
import app.util.isNotNullOrEmpty
import com.zennoren.short_forms.models.ShortForm
import com.zennoren.ui.main.feature_docking.DockingFeatureUtility.DockingFeatureVideoComponent
import com.zennoren.ui.main.feature_docking.DockingFeatureUtility.VideoType
import com.zennoren.util.AdsModel
import texttospeech.TextToSpeechAudio

data class Article(
    override val id: String,
    override val uuid: String?,
    val title: String?,
    val categories: String,
    val brief: String?,
    val summary: String?,
    val url: String?,
    val time: String,
    val authors: List<Author>,
    val sponsorText: String?,
    val sponsors: List<Sponsor>,
    val source: String?,
    val topics: List<Topic>,
    val contents: List<Content>,
    val flag: Int,
    val heroMedia: HeroMedia,
    val ciaWidgets: List<CiaWidget>,
    val melsadex: List<Melsadex>,
    val liveEventsWithKeyPoints: LiveEventsWithKeyPoints,
    val category: String?,
    val stringPublishDate:String?,
    val components: List<VideoComponent>,
    val programme: Programme?,
    val season: Season,
    val noad: Boolean?,
    val prgads: Boolean?,
    val scheduleDate: String?,
    val categoryString: List<CategoryListItem>,
    val cmsKeyWord: String? = null,
    val generateImageForMobile: Boolean? = false,
    val textToSpeech: TextToSpeechAudio?,
    val shortForm: ShortForm ?= null,
    val newsletter: NewsletterNew? = null,
    val articleGame: ArticleGame?,
    val isImage54Enabled: Boolean = false
) : ArticleDetails(id = id, uuid = uuid) {

    /**
     * Because this is a getter, it is recomputed on every read. It sums countWord over the body of
     * each ParagraphContent, using "<p>" as the second argument, and yields 0 when there are no
     * paragraph contents.
     */
    val paraCount: Int get() = contents.filterIsInstance<ParagraphContent>().sumOf { countWord(it.body, "<p>") }

    data class Sponsor(

        val name: String? = null,
        val url: String? = null,
        val logo: String? = null
        ) {
        companion object {
            /**
             * Both callbacks use data-class equality over name, url and logo. So a sponsor with
             * any changed field counts as a different item, and DiffUtil removes and inserts it
             * instead of rebinding it in place.
             */
            val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Sponsor>() {
                override fun areItemsTheSame(
                    oldItem: Sponsor,
                    newItem: Sponsor
                ): Boolean = oldItem == newItem

                override fun areContentsTheSame(
                    oldItem: Sponsor,
                    newItem: Sponsor
                ): Boolean = oldItem == newItem
            }
        }
    }

    data class Season(
        val id: String?,
        val type: String?,
        val name: String?
    )

    data class Programme(
        val id: String,
        val name: String?,
        val aboutShow: String?,
        val brief: String?,
        val uuid: String?,
        val episodeTitle: String?,
        val episodeNumber: String?,
        val seasonNumber: String?
    )

    data class ArticleGame(
        val position: Int?,
        val sponsor: Boolean,
        val games: List<Game>
    )

    data class HeroMedia(
        val type: Int,
        val heroImageUrl: String?,
        val heroImageUrl54: String? = null,
        val brightcoveId: String?,
        val videoDuration: String?,
        val videoUrl: String?,
        val gallery: List<GalleryItem>?,
        val caption: String?,
        val brightcoveAccount: String?,
        val description: String?,
        val player: String?,
        val mediaid: String?,
        val durationAnalytics: String?,
        val name: String?,
        val houseId: String?,
        val masRefKey: String?,
        val startTime: Long?,
        val endTime: Long?,
        val showCountdown: Boolean? = false,
        val heroEmbedVideo: HeroEmbedVideo? = null,
        val generateImageForMobile: Boolean? = false
    ) {

        /**
         * The branch priority is: mobile-generated image, then video, then 5:4, then the default.
         * For example, a VIDEO with is54Enabled true and a non-blank heroImageUrl54 still gets
         * "16:9". A null isGenerateImageForMobile is not true, so it falls through. Keep this
         * order in step with getImageUrlToLoad so the ratio matches the image that is loaded.
         */
        fun getDimensionRatio(
            is54Enabled: Boolean = false,
            isGenerateImageForMobile: Boolean? = false,
            defaultRatio: String = "16:9"
        ): String {
            return if (isGenerateImageForMobile == true) {
                "4:5"
            } else if (type == HeroMediaType.VIDEO) {
                "16:9"
            } else if (is54Enabled && !heroImageUrl54.isNullOrBlank()) {
                "5:4"
            } else {
                // This branch is reached only for non-video media without a usable 5:4 URL, or
                // when is54Enabled is false.
                defaultRatio
            }
        }

        /**
         * This uses the same branch order as getDimensionRatio. Only non-video media with
         * is54Enabled and a non-blank heroImageUrl54 gets the 5:4 URL. Every other case returns
         * heroImageUrl, which may be null.
         */
        fun getImageUrlToLoad(
            is54Enabled: Boolean = false,
            isGenerateImageForMobile: Boolean? = false
        ): String? {
            return if (isGenerateImageForMobile == true) {
                heroImageUrl
            } else if (type == HeroMediaType.VIDEO) {
                heroImageUrl
            } else if (is54Enabled && !heroImageUrl54.isNullOrBlank()) {
                heroImageUrl54
            } else {
                heroImageUrl
            }
        }

        data class HeroEmbedVideo(
            val id: String?,
            val title: String?,
            val bundle: String?,
            val mediaVideoEmbedField: String?,
            val baseUrl: String?
        )

        data class GalleryItem(
            val type: Int,
            val imageUrl: String?,
            val imageUrl54: String?,
            val caption: String?,
            val videoDuration: String?,
            val videoSourceUrl: String?,
            val mediaId: String?
        )

        fun toDockingFeatureVideoComponent(adsModel: AdsModel): DockingFeatureVideoComponent? {
            val (type, value) =
                if (heroEmbedVideo?.mediaVideoEmbedField.isNotNullOrEmpty()) {
                    // The video id is the last path segment of the embed's src URL
                    VideoType.YOUTUBE to heroEmbedVideo?.mediaVideoEmbedField?.let { embed ->
                        val pathSegments =
                            Uri.parse(embed.substringAfter("src=").substringBefore(">")).pathSegments
                        // An embed whose src has no path segments gives a null identifier, so the
                        // whole function returns null.
                        if (pathSegments.isNotEmpty()) pathSegments.last() else null
                    }
                } else {
                    // brightcoveId is preferred, and videoUrl is the fallback. If both are null,
                    // no component is built.
                    VideoType.BRIGHTCOVE to (brightcoveId ?: videoUrl)
                }
            /**
             * The result is null when no identifier was found. The Brightcove account and player
             * are passed through unchanged, even for the YouTube type.
             */
            return value?.let {
                DockingFeatureVideoComponent(
                    videoType = type,
                    videoIdentifier = it,
                    brightCoveAccountId = brightcoveAccount,
                    brightcovePlayerType = player,
                )
            }
        }
    }
}
