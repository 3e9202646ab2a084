/*
 * Defines two kinds of video description under one sealed type so that either one can be passed
 * through an Android Parcel. Each subclass writes its fields to the Parcel in constructor order in
 * writeToParcel, and its CREATOR reads them back in the same order. The two sequences must
 * therefore stay aligned field for field. A nullable Int, Long or Boolean is written as a presence
 * int (0 or 1) followed by the value, and Booleans are stored as ints. EmbedMedia also carries an
 * AdsModel, which writes and reads its own part of the same Parcel.
 */
package com.zennoren.content.model

import android.os.Parcel
import android.os.Parcelable
import com.zennoren.util.AdsModel

/**
 * Because the class is sealed, a `when` over a VideoMedia can cover BrightCoveMedia and EmbedMedia
 * with no else branch.
 */
sealed class VideoMedia : Parcelable {

    /**
     * duration, shareUrl, noAds, correlator and pageAdUnit have no defaults, so every caller must
     * pass them. correlator is the only String that cannot be null.
     */
    data class BrightCoveMedia(
        val sourceUrl: String? = null,
        val mediaId: Int? = 0,
        val accountId: String? = null,
        val videoId: String? = null,
        val player: String? = null,
        val title: String? = "",
        val publishedDate: Long? = 0L,
        val duration: Int,
        val shareUrl: String?,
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
        val shareImageLink: String? = null,
        val thumbNail: String? = null,
        val followStatus: Boolean = false,
        val episodeNumber: String? = null,
        val contentSection: String? = null,
    ) : VideoMedia() {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BrightCoveMedia> =
                object : Parcelable.Creator<BrightCoveMedia> {
                    override fun createFromParcel(parcel: Parcel): BrightCoveMedia {
                        // The arguments are positional, so each read must match both the
                        // constructor order and the write order. A presence int of 0 yields null
                        // and reads no value. For example, a null mediaId is stored as just 0, so
                        // the next readString returns accountId. correlator is read with !!, so
                        // this throws if that slot holds null.
                        return BrightCoveMedia(
                            parcel.readString(),
                            if (parcel.readInt() == 0) null else parcel.readInt(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            if (parcel.readInt() == 0) null else parcel.readLong(),
                            parcel.readInt(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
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
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readInt() != 0,
                            parcel.readString(),
                            parcel.readString()
                        )
                    }

                    // Gives Parcel-based array reading an array of the requested size, with every
                    // slot null.
                    override fun newArray(size: Int): Array<BrightCoveMedia?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(sourceUrl)
            // mediaId = 5 writes 1 then 5, while null writes only 0. The default is 0 rather than
            // null, so a defaulted instance writes 1 then 0.
            if (mediaId == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeInt(mediaId)
            }
            dest.writeString(accountId)
            dest.writeString(videoId)
            dest.writeString(player)
            dest.writeString(title)
            // publishedDate follows the same flag-then-value scheme, with the value written as a
            // Long to match the readLong in CREATOR.
            if (publishedDate == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeLong(publishedDate)
            }
            // duration is a non-null Int, so it is written without a presence flag.
            dest.writeInt(duration)
            dest.writeString(shareUrl)
            dest.writeString(id)
            dest.writeString(mediaName)
            dest.writeString(category)
            // This gives three states: null writes 0, true writes 1 then 1, and false writes 1
            // then 0.
            if (noAds == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeInt(if (noAds) 1 else 0)
            }
            dest.writeString(sponsor)
            dest.writeString(scheduleAds)
            // Non-null Booleans take one int, and CREATOR turns any non-zero value back into true.
            dest.writeInt(if (isArticle) 1 else 0)
            dest.writeString(cmsKeyword)
            dest.writeString(seriesId)
            dest.writeString(seriesTitle)
            dest.writeString(captionLanguage)
            dest.writeString(uuid)
            dest.writeInt(if (isFromLandingPage) 1 else 0)
            dest.writeInt(brandType)
            // correlator is non-null, so it is always written as a real string for the !! read in
            // CREATOR.
            dest.writeString(correlator)
            dest.writeString(policyKey)
            dest.writeString(pageAdUnit)
            dest.writeString(shareImageLink)
            dest.writeString(thumbNail)
            dest.writeInt(if (followStatus) 1 else 0)
            dest.writeString(episodeNumber)
            dest.writeString(contentSection)
        }

        /**
         * Returns 0 because neither subclass puts file descriptors into the Parcel.
         */
        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * adsModel and correlator are the only non-null fields. Every other constructor argument apart
     * from id must be given explicitly, even when it is null.
     */
    data class EmbedMedia(
        val id: String? = null,
        val shareUrl: String?,
        val correlator: String,
        val absoluteUrl: String?,
        val embededVideoStatus: Boolean?,
        val embededVideoLink: String?,
        val embededVideoId: String?,
        val embedData: String?,
        val adsModel: AdsModel,
    ) : VideoMedia() {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<EmbedMedia> =
                object : Parcelable.Creator<EmbedMedia> {
                    override fun createFromParcel(parcel: Parcel): EmbedMedia {
                        // AdsModel is read last, from wherever the Parcel position stands after
                        // the eight preceding fields.
                        return EmbedMedia(
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString()!!,
                            parcel.readString(),
                            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            AdsModel.CREATOR.createFromParcel(parcel)
                        )
                    }

                    override fun newArray(size: Int): Array<EmbedMedia?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(shareUrl)
            dest.writeString(correlator)
            dest.writeString(absoluteUrl)
            // This stores the same three-state null, true or false encoding used for noAds.
            if (embededVideoStatus == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeInt(if (embededVideoStatus) 1 else 0)
            }
            dest.writeString(embededVideoLink)
            dest.writeString(embededVideoId)
            dest.writeString(embedData)
            // This is written last, passing flags through, so that its fields line up with the
            // final CREATOR read.
            adsModel.writeToParcel(dest, flags)
        }

        override fun describeContents(): Int {
            return 0
        }
    }
}
