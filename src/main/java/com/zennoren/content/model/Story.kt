/*
 * Models one content item for lists and players. Story holds an item's display fields and derives
 * from them its duration label, type icon, ad request URL and fullscreen player input. Its nested
 * Video carries playback data, is written to and read from a Parcel, and chooses the player type
 * and identifier handed to the docking feature. DIFF_UTIL lets list adapters match items by id and
 * redraw them when a field changes. The other nested classes are plain holders for season, summit
 * page and developing-story data.
 */
package com.zennoren.content.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import util.getCurrentTimeStamp
import app.util.siteCode
import app.util.isMissingSource
import app.util.isNotNullOrEmpty
import app.util.parseTimeToSeconds
import app.util.reportException
import com.zennoren.R
import com.zennoren.content.network.response.AudioInfoDetails
import com.zennoren.content.network.response.StoryResponse
import com.zennoren.di.AppModule
import com.zennoren.ui.main.feature_docking.DockingFeatureUtility.DockingFeatureVideoComponent
import com.zennoren.ui.main.feature_docking.DockingFeatureUtility.VideoType
import com.zennoren.ui.main.video_details.parseDate
import com.zennoren.util.AdsModel
import com.zennoren.util.formatElapsedClock
import java.net.URI
import java.net.URLEncoder

/**
 * Only the six identity fields are passed up to GeneralStory; everything else lives here. The var
 * fields, such as isVisited, contentSection and author, can change after construction. Because
 * they are primary-constructor properties they take part in data-class equality, so changing one
 * makes DIFF_UTIL report changed contents.
 */
data class Story(
    override val id: String,
    override val nid: String?,
    override val tid: String?,
    override val uuid: String?,
    override val type: StoryType,
    override val mediaType: StoryMediaType,
    val title: String?,
    val timeDistance: String?,
    val imageUrl: String?,
    val originalImageUrl: String?,
    val imageUrlAspect16x9: String?,
    val imageUrlAspect1x1: String?,
    val imageUrlAspect4x3: String?,
    val imageUrlAspect4x5: String?,
    val imageUrlAspect5x4: String?,
    val imageUrlAspect9x16: String?,
    val category: String?,
    val url: String?,
    val flag: Int,
    val flagString: String?,
    val keyPoints: List<KeyPoint> = listOf(),
    val video: Video?,
    val description: String?,
    val durationInSeconds: Int?,
    val landingPage: String?,
    val releaseDate: String?,
    val videoProgramTitle: String?,
    val contentOrigin: String?,
    val season: Season?,
    val contentOriginId: String?,
    val summitTemplateSection: SummitSection?,
    val generateImageForMobile: Boolean?,
    val developingStory: DevelopingStory?,
    val edition: String? = null,
    var contentSection: String? = null,
    var homeUrl: String? = null,
    val selritiaTickaroo: String? = null,
    var author: String? = null,
    var authorProfileImage: String? = null,
    var authorList: List<StoryResponse.AuthorDetailItem>? = listOf(),
    var externalAuthor: String? = null,
    var storiesCount: Int?,
    val visualStories: List<LanvoBex> = listOf(),
    var audioInfoDetails: AudioInfoDetails?,
    var mediaCount: Int?,
    var imageGallery: List<StoryResponse.ImageGalleryItem>?,
    var isVisited: Boolean = false,
    val componentId: String? = null
) : GeneralStory(
    id = id,
    nid = nid,
    tid = tid,
    uuid = uuid,
    type = type,
    mediaType = mediaType
) {

    companion object {

        /**
         * Callback used by list adapters: identity comes from id alone, and contents from the
         * generated data-class equals.
         */
        val DIFF_UTIL = object : DiffUtil.ItemCallback<Story>() {
            override fun areItemsTheSame(oldItem: Story, newItem: Story): Boolean {
                // Two items with the same id count as the same row even if every other field
                // differs, so the adapter rebinds that row rather than removing it and inserting a
                // new one.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: Story,
                newItem: Story
            ): Boolean {
                // Data-class equality compares every primary-constructor property of Story,
                // including nested Video and the lists. Properties held only in GeneralStory are
                // not part of it.
                return oldItem == newItem
            }
        }

    }

    // Builds the ad-request URL for this story's video. Ad unit levels 3 and 4 come from the first
    // two segments of the story URL path, and the media fields come from video. Returns null if
    // parsing the URL or building the key-value block throws; the exception is reported first.
    fun getAdsUrl(context: Context, correlator: String): String? {
        val advertisement = Advertisement(
            null, null, null, null, null, null, null, null, null, null, null,
            true,
            correlator = correlator
        )
        // A null or malformed url makes the URI constructor throw, so the method reports the
        // exception and returns null before building anything.
        val path = try {
            URI(url).path
        } catch (e: Exception) {
            reportException(e)
            return null
        }
        // The leading slash yields an empty first element. For example, "/news/world/item" splits
        // to ["", "news", "world", "item"], giving adUnit3 "news" and adUnit4 "world". "/news"
        // splits to only two elements, so both units fall back to "na".
        val pathList = path.split("/")
        if (pathList.size > 2) {
            advertisement.adUnit3 = pathList[1]
            advertisement.adUnit4 = pathList[2]
        } else {
            advertisement.adUnit3 = "na"
            advertisement.adUnit4 = "na"
        }
        advertisement.adUnit5 = "landingpage"
        val url = "https://pubads.g.doubleclick.net/gampad/ads?sz=1024x768&iu=/AD_NETWORK_CODE/news_android/video1/" +
                advertisement.adUnit3 +
                "/" + advertisement.adUnit4 +
                "/" + advertisement.adUnit5 +
                "&vid=" + video?.videoId +
                "&cmsid=AD_CMS_ID" +
                "&description_url=" + URLEncoder.encode(video?.absoluteUrl ?: "", "UTF-8") +
                "&env=vp" +
                "&gdfp_req=1" +
                "&output=xml_vast2" +
                "&unviewed_position_start=1" +
                "&url=" + URLEncoder.encode(video?.absoluteUrl ?: "", "UTF-8") +
                "&correlator=" + advertisement.correlator
        // Missing video data is sent as the literal "NA" in the media id and title slots.
        val mediaTitle = video?.name ?: "NA"
        val mediaId = video?.mediaId ?: "NA"
        // Building the targeting block reads SharedPreferences, so it sits in its own try. A
        // failure here also yields null instead of a URL without custom parameters.
        return try {
            val sharedPref = AppModule.providesSharedPreferences(context)
            val disableAds = "&disableAds=" + false
            // Meid and Lotame related data for ads targeting
            val adsKeyValue = StringBuilder()
            adsKeyValue.append("product=FREE")
            adsKeyValue.append("&medialanguage=EN")
            adsKeyValue.append("&mediarights=LM")
            adsKeyValue.append("&genre1=NA")
            adsKeyValue.append("&genre2=NA")
            adsKeyValue.append("&genre3=NA")
            adsKeyValue.append("&mediaid=" + mediaId)
            adsKeyValue.append("&mediatitle=" + mediaTitle)
            adsKeyValue.append("&seriesid=NA")
            adsKeyValue.append("&seriestitle=" + mediaTitle)
            // Each stored value falls back to its default when the key is absent: an empty string,
            // or "all" for the abbreviation.
            adsKeyValue.append("&UID=" + sharedPref.getString("LOTAME_ID", ""))
            adsKeyValue.append("&lotameid=" + sharedPref.getString("LOTAME_ABBR", "all"))
            adsKeyValue.append("&meid=" + sharedPref.getString("me-id", ""))
            adsKeyValue.append("&meid_seg=" + sharedPref.getString("MEID_SEG", ""))
            // The whole key-value string is encoded as one value, so its own & and = characters
            // survive as part of the single cust_params parameter.
            val encodedKeyValue = URLEncoder.encode(adsKeyValue.toString(), "UTF-8")

            url + disableAds + "&cust_params=" + encodedKeyValue
        } catch (e: Exception) {
            reportException(e)
            null
        }
    }

    // Label for the thumbnail badge. Galleries, and articles whose media is a gallery, show an
    // item count such as "12" from mediaCount; everything else shows formatElapsedClock of
    // durationInSeconds. Both branches give an empty string when the source value is missing.
    val duration: String get() {
        // Galleries, and articles whose media is a gallery, show an item count instead of a
        // running time; a story with no running time shows none.
        return if (type != StoryType.GALLERY && !(type == StoryType.ARTICLE && mediaType == StoryMediaType.GALLERY)) {
            // A zero or negative duration is treated like a missing one, so durationInSeconds 0
            // gives "" rather than a formatted zero.
            durationInSeconds?.takeIf { it > 0 }?.let { formatElapsedClock(it) }.orEmpty()
        } else {
            mediaCount?.toString().orEmpty()
        }
    }

    // Chooses the badge icon from the story type. Articles borrow the icon of their media type,
    // and any other combination returns null, meaning no icon.
    val programIcon: Int? get() {
        return when (type) {
            StoryType.VIDEO -> {
                R.drawable.ic_watch
            }
            StoryType.GALLERY -> {
                R.drawable.gallery_icon
            }
            StoryType.AUDIO, StoryType.PROGRAM -> {
                R.drawable.ic_listen
            }
            StoryType.ARTICLE -> {
                when (mediaType) {
                    StoryMediaType.GALLERY -> R.drawable.gallery_icon
                    StoryMediaType.AUDIO -> R.drawable.ic_listen
                    StoryMediaType.VIDEO -> R.drawable.ic_watch
                    else -> null
                }
            }
            else -> {
                null

            }
        }
    }

    // Adds a second way to be playable: a story with an attached video counts even when the base
    // check says no.
    override fun hasProgramToPlay(): Boolean {
        return super.hasProgramToPlay() || video != null
    }

    // True for video stories and for articles whose media is video, but only when mediaType is
    // VIDEO in both cases.
    fun isVideoArticle(): Boolean {
        return (type == StoryType.VIDEO || type == StoryType.ARTICLE) && mediaType == StoryMediaType.VIDEO
    }

    // Maps this story into the fullscreen player's input. It always starts at position 0, playing,
    // with ads allowed, and marked as coming from the landing page.
    fun toFullscreenMedia(correlator: String = ""): FullscreenMedia {
        return FullscreenMedia(
            mediaId = video?.mediaId?.toIntOrNull(),
            accountId = video?.accountId,
            videoId = video?.videoId,
            player = video?.player,
            publishedDate = releaseDate?.let { parseDate(it) },
            noAds = false,
            duration = parseTimeToSeconds(video?.duration ?: "0"),
            currentPosition = 0,
            isPlaying = true,
            shareUrl = video?.absoluteUrl,
            id = null,
            mediaName = video?.name,
            category = category,
            uuid = video?.uuid,
            isFromLandingPage = true,
            brandType = url?.siteCode ?: 0,
            correlator = correlator,
            title = title,
            pageAdUnit = "landingpage",
            isLiveVideo = isMissingSource(
                video?.startTime,
                video?.endTime,
                video?.duration
            ),
        )
    }

    // Playback data for a story. The Parcel constructor must read fields in exactly the order and
    // format that writeToParcel writes them; adding, removing or reordering a property requires
    // changing both.
    data class Video(
        val videoId: String?,
        val duration: String?,
        val accountId: String?,
        val mediaId: String?,
        val caption: String?,
        val startTime: Long?,
        val endTime: Long?,
        val showCountdown: Boolean? = false,
        val player: String?,
        val absoluteUrl: String?,
        val name: String?,
        val houseId: String?,
        val masRefKey: String?,
        val uuid: String?,
        val embededVideoStatus: Boolean?,
        val embededVideoLink: String?,
        val embededVideoId: String?,
        val embedData: String?,
        val mediaImage: String?
    ) : Parcelable {

        /**
         * Naming the companion CREATOR produces the static CREATOR field that the Android
         * Parcelable machinery looks up to rebuild instances.
         */
        companion object CREATOR : Parcelable.Creator<Video> {
            override fun createFromParcel(parcel: Parcel): Video {
                return Video(parcel)
            }

            override fun newArray(size: Int): Array<Video?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Each nullable Long or Boolean is preceded by an int presence flag, where 0 means null
         * and the value is not read. For example, startTime null reads only a 0, while
         * showCountdown true reads 1 then 1.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        ) {
        }

        /**
         * Mirrors the Parcel constructor. Every nullable primitive writes its presence flag before
         * the value so the reader knows whether to consume it.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(videoId)
            parcel.writeString(duration)
            parcel.writeString(accountId)
            parcel.writeString(mediaId)
            parcel.writeString(caption)
            if (startTime == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeLong(startTime)
            }
            if (endTime == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeLong(endTime)
            }
            if (showCountdown == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(if (showCountdown) 1 else 0)
            }
            parcel.writeString(player)
            parcel.writeString(absoluteUrl)
            parcel.writeString(name)
            parcel.writeString(houseId)
            parcel.writeString(masRefKey)
            parcel.writeString(uuid)
            if (embededVideoStatus == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(if (embededVideoStatus) 1 else 0)
            }
            parcel.writeString(embededVideoLink)
            parcel.writeString(embededVideoId)
            parcel.writeString(embedData)
            parcel.writeString(mediaImage)

        }

        /**
         * Returns 0 because no field holds a file descriptor or other special object.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * A video with no endTime is treated as already ended. Otherwise it has ended once endTime
         * is at or before getCurrentTimeStamp, so endTime must use that function's unit.
         */
        fun isVideoEnded(): Boolean {
            endTime?.let {
                return (it <= getCurrentTimeStamp())
            }
            return true
        }

        /**
         * Returns null when startTime is unknown, leaving the caller to decide. The comparison is
         * strict, so at the exact start instant the video counts as not yet started.
         */
        fun isVideoStarted(): Boolean? {
            startTime?.let {
                return (it < getCurrentTimeStamp())
            }
            return null
        }

        /**
         * Picks the identifier that matches each player type: videoId for BRIGHTCOVE and
         * embededVideoId for YOUTUBE. The when is exhaustive, so a new VideoType value will not
         * compile until it is handled here.
         */
        private fun VideoType.getVideoId() = when (this) {
            VideoType.BRIGHTCOVE -> this@Video.videoId
            VideoType.YOUTUBE -> this@Video.embededVideoId
        }

        /**
         * YOUTUBE is chosen only when the embed flag is true and an embed id is present;
         * everything else falls back to BRIGHTCOVE. If the chosen type's identifier is null, no
         * component is produced. The account id and player are passed through unchanged whatever
         * type is chosen.
         */
        fun toDockingFeatureVideoComponent(adsModel: AdsModel): DockingFeatureVideoComponent? {
            val videoType = if (
                embededVideoStatus == true &&
                this@Video.embededVideoId.isNotNullOrEmpty()
            ) {
                VideoType.YOUTUBE
            } else {
                VideoType.BRIGHTCOVE
            }
            val videoId = videoType.getVideoId() ?: return null

            return DockingFeatureVideoComponent(
                videoType = videoType,
                videoIdentifier = videoId,
                brightCoveAccountId = accountId,
                brightcovePlayerType = player
            )
        }
    }

    // Season metadata, with every field optional.
    data class Season(
        val id: String?,
        val type: String?,
        val name: String?
    )

    // Sections of a summit template page. Each section, and each section's list, may be null on
    // its own.
    data class SummitSection(
        val title: String?,
        val aboutSection: AboutSection?,
        val scheduleSection: ScheduleSection?,
        val speakersSection: SpeakersSection?,
        val partnersSection: PartnersSection?
    ) {

        data class AboutSection(
            val datetime: String?,
            val location: String?,
            val description: String?
        )

        data class ScheduleSection(
            val subtitle: String?,
            val dataList: List<StoryResponse.SummitSchedule>?
        )

        data class SpeakersSection(
            val dataList: List<StoryResponse.SummitSpeaker>?
        )

        data class PartnersSection(
            val dataList: List<StoryResponse.SummitPartners>?
        )
    }

    // A developing-story block. Only id is required, and its entries keep the StoryResponse item
    // type.
    data class DevelopingStory(
        val id: String,
        val title: String?,
        val display: String?,
        val richText: String?,
        val developingStories: List<StoryResponse.DevelopingStories>?
    )

}
