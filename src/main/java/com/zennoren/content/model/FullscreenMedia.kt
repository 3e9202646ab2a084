/*
 * Holds everything a fullscreen player needs to open one video: where it comes from, the player
 * and account, its timing, its ad and landing-page flags, and an ad correlator. It can be sent
 * whole between Android components as a Parcelable. Three extra constructors take each caller's
 * own parameter names and pass them to the main constructor; any field they don't set keeps its
 * default. writeToParcel and CREATOR.createFromParcel must handle the same fields in the same
 * order, because the parcel is read back purely by position.
 */
package com.zennoren.content.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Only duration, currentPosition, isPlaying, shareUrl, noAds, correlator and pageAdUnit have no
 * default, so every caller must supply them. Fields left out get their defaults: seriesId and
 * seriesTitle become "NA", title and cmsKeyword become an empty string, and isArticle becomes
 * true.
 */
data class FullscreenMedia(
    val sourceUrl: String? = null,
    val mediaId: Int? = 0,
    val accountId: String? = null,
    val videoId: String? = null,
    val player: String? = null,
    val title: String? = "",
    val publishedDate: Long? = 0,
    val duration: Int,
    val currentPosition: Int,
    val isPlaying: Boolean,
    val shareUrl: String?,
    val isLiveVideo: Boolean = false,
    val id: String? = null,
    val mediaName: String? = null,
    val category: String? = null,
    val noAds: Boolean?,
    val sponsor: String? = null,
    val scheduleAds: String? = null,
    val isArticle: Boolean = true,
    val cmsKeyword: String? = "",
    val seriesId: String? = "NA",
    val seriesTitle: String? = "NA",
    val captionLanguage: String? = null,
    val uuid: String? = null,
    val isFromLandingPage: Boolean = false,
    val brandType: Int = 0,
    val correlator: String,
    val policyKey: String? = null,
    val pageAdUnit: String?,
    val followStatus: Boolean = false,
    val episodeNumber: String? = null
) : Parcelable {
    /**
     * The landing rows' video tap (PrimarySectionViewHolder) names the fields its own way; they
     * land on the fields above. A landing row plays at once and shows ads unless told not to.
     */
    constructor(
        mediaId: Int?, account: String?, videoId: String?, embedId: String?, videoTitle: String?,
        publishDate: Long?, videoDuration: Int, seekPosition: Int, showAd: Boolean, videoUrl: String?,
        isMissingSource: Boolean, streamCode: String?, videoCategory: String?, comskipEnabled: Boolean,
        trailerUrl: String?, uuid: String?, isVideoPlusFeed: Boolean, siteCode: Int, correlator: String,
        from: String
    ) : this(
        sourceUrl = videoUrl, mediaId = mediaId, accountId = account, videoId = videoId, player = embedId,
        title = videoTitle, publishedDate = publishDate, duration = videoDuration,
        currentPosition = seekPosition, isPlaying = true, shareUrl = videoUrl, mediaName = streamCode,
        category = videoCategory, noAds = !showAd, uuid = uuid, isFromLandingPage = from == "landingpage",
        correlator = correlator, pageAdUnit = null
    )

    /**
     * The watch rows' video taps (VideoViewHolder, VideoDetailViewHolder) name the fields their own
     * way; they land on the fields above. The page link is also the share link.
     */
    constructor(
        videoUrl: String? = null, mediaId: Int?, accountId: String?, videoId: String?, playerId: String?,
        videoTitle: String?, date: Long?, duration: Int, position: Int, isPlaying: Boolean, hasAccess: Boolean,
        referenceId: String?, name: String?, category: String?, hapyakLink: String?, uuid: String?,
        isClippedStory: Boolean, correlator: String, siteCode: Int, contentSection: String
    ) : this(
        sourceUrl = videoUrl, mediaId = mediaId, accountId = accountId, videoId = videoId, player = playerId,
        title = videoTitle, publishedDate = date, duration = duration, currentPosition = position,
        isPlaying = isPlaying, shareUrl = referenceId, mediaName = name, category = category, noAds = null,
        uuid = uuid, isFromLandingPage = contentSection == "landingpage", correlator = correlator, pageAdUnit = null
    )

    /**
     * Returning 0 says that no file descriptors or other special objects are written into the
     * parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields go out in the order they are declared in the main constructor, and createFromParcel
     * reads them back in that same order. Adding, removing or reordering a field here without the
     * same change there shifts every later value onto the wrong field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sourceUrl)
        // A nullable Int is written as a presence flag followed by the value. For example, mediaId
        // = 42 writes 1 then 42, while null writes only 0, so the reader must check the flag
        // before it reads a value.
        if (mediaId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(mediaId)
        }
        dest.writeString(accountId)
        dest.writeString(videoId)
        dest.writeString(player)
        dest.writeString(title)
        // publishedDate uses the same flag scheme, but the value is written as a Long. For
        // example, null writes just 0.
        if (publishedDate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(publishedDate)
        }
        dest.writeInt(duration)
        dest.writeInt(currentPosition)
        // Non-null Booleans have no Parcel write method here, so each is written as an Int: 1 for
        // true and 0 for false.
        dest.writeInt(if (isPlaying) 1 else 0)
        dest.writeString(shareUrl)
        dest.writeInt(if (isLiveVideo) 1 else 0)
        dest.writeString(id)
        dest.writeString(mediaName)
        dest.writeString(category)
        // noAds has three states and takes up to two Ints. Null writes 0, true writes 1 then 1,
        // and false writes 1 then 0. The reader decodes the second Int only when the first one is
        // non-zero.
        if (noAds == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (noAds) 1 else 0)
        }
        dest.writeString(sponsor)
        dest.writeString(scheduleAds)
        dest.writeInt(if (isArticle) 1 else 0)
        dest.writeString(cmsKeyword)
        dest.writeString(seriesId)
        dest.writeString(seriesTitle)
        dest.writeString(captionLanguage)
        dest.writeString(uuid)
        dest.writeInt(if (isFromLandingPage) 1 else 0)
        dest.writeInt(brandType)
        // correlator cannot be null in the class, so the reader's readString()!! assumes a string
        // is always present at this position.
        dest.writeString(correlator)
        dest.writeString(policyKey)
        dest.writeString(pageAdUnit)
        // followStatus and episodeNumber are the last fields written. Any new field must be added
        // after them both here and in createFromParcel.
        dest.writeInt(if (followStatus) 1 else 0)
        dest.writeString(episodeNumber)
    }

    /**
     * The home feed's featured top-story row (FeaturedTopStorySection) names the fields its own way;
     * they land on the fields above as the landing rows' constructor puts them.
     */
    constructor(
        player: String?, position: Int, autoPlay: Boolean, showAdsId: Boolean, correlator: String,
        seekToTime: Long?, videoId: String?, accountId: String?, mediaId: Int?, name: String?, siteCode: Int,
        category: String?, isLive: Boolean, guId: String?, releaseDate: Long?, title: String?, duration: Int,
        isMissingSource: Boolean, embedWebViewBaseUrl: String, url: String?
    ) : this(
        sourceUrl = url, mediaId = mediaId, accountId = accountId, videoId = videoId, player = player,
        title = title, publishedDate = releaseDate, duration = duration, currentPosition = position,
        isPlaying = autoPlay, shareUrl = url, isLiveVideo = isLive, mediaName = name, category = category,
        noAds = !showAdsId, uuid = guId, isFromLandingPage = embedWebViewBaseUrl == "landingpage",
        correlator = correlator, pageAdUnit = null
    )

    /**
     * Naming the companion object CREATOR makes Kotlin expose it as the static CREATOR field that
     * Android's Parcelable machinery looks up.
     */
    companion object CREATOR : Parcelable.Creator<FullscreenMedia> {
        // Each read is passed straight in as an argument of the main constructor. Kotlin evaluates
        // arguments from left to right, so the reads happen in the same order as the writes. Each
        // presence flag is read before its value, so a null skips the value read and the next read
        // lines up correctly.
        override fun createFromParcel(parcel: Parcel): FullscreenMedia {
            return FullscreenMedia(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        // This gives an array of the requested size with every slot null, for the framework to
        // fill when it unparcels arrays.
        override fun newArray(size: Int): Array<FullscreenMedia?> {
            return arrayOfNulls(size)
        }
    }
}
