/*
 * Holds one short-form card as the API sends it, plus local like state, and exposes the same
 * fields under several alias names for the code that reads them. Every constructor field is
 * nullable. writeToParcel writes all fields in a fixed order, and createFromParcel reads them back
 * in that same order, followed by the like state. The like state lives in body properties, so it
 * travels through the Parcel. As with any data class body property, it is left out of equals,
 * hashCode, toString and copy.
 */
package com.zennoren.short_forms.models

import android.os.Parcel
import android.os.Parcelable
import com.zennoren.content.model.Story

/**
 * One short-form card. Parcel format: every field is written and read in one fixed order, nullable
 * values through writeValue/readValue. Like state is set on the card after it is built.
 */
data class ShortForm(
    val cardType: String?,
    val id: String?,
    val ctaShare: String?,
    val category: String?,
    val title: String?,
    val landscapeHeadline: String?,
    val landscapeDescription: String?,
    val landscapeImage: String?,
    val portraitImage: String?,
    val portraitImage54: String?,
    val video: Story.Video?,
    val date: String?,
    val isSpecialImage: Boolean?,
    val shortMode54: Boolean?,
    val isShortEnabled: Boolean?,
    val uuid: String?,
    val flag: String?,
    val shortDescription: String? = null,
    val contentOrigin: String?,
    val contentOriginId: String?,
    val absoluteUrl: String?,
    val fastUrl: String?,
    val componentUuid: String? = null,
    val componentTitle: String? = null,
    val tickerBody: String?,
    val tickerDate: String?,
    val isLive: Boolean?,
) : Parcelable {

    /**
     * Not a constructor parameter. Two cards that differ only in userLiked or likeCount compare
     * equal, and copy gives the new card false and 0.
     */
    var userLiked: Boolean = false
    var likeCount: Long = 0L

    /** Likes are counted per story uuid. */
    val likeKey: String? get() = uuid?.takeIf { it.isNotBlank() }

    /**
     * url and fallbackUrl map to the canonical and fast addresses, and neither falls back to the
     * other when null.
     */
    val url: String? get() = absoluteUrl

    val fallbackUrl: String? get() = fastUrl

    /** The story id under the name the menu filter dedupes by. */
    val extId: String? get() = id

    /** The like state as the short-form view model reads and sets it: userLiked. */
    var liked: Boolean?
        get() = userLiked
        set(value) { userLiked = value ?: false }

    /** The brand the card comes from, for analytics: its content origin. */
    val source: String? get() = contentOrigin

    /**
     * True only when uuid is non-null and not blank. For example, a uuid of "  " makes likeKey
     * null, so the card is not likeable.
     */
    fun isLikeable(): Boolean = likeKey != null

    // The Fast cards and screen read the same fields under these names.
    val type: String? get() = cardType
    val headline: String? get() = landscapeHeadline
    val shortTitle: String? get() = landscapeHeadline
    val description: String? get() = landscapeDescription
    val content: String? get() = landscapeDescription
    /**
     * Prefers the portrait image and falls back to landscapeImage only when portraitImage is null.
     * With portrait null and landscape "a.jpg" this gives "a.jpg". An empty portrait string is not
     * null, so it still wins.
     */
    val imageUrl: String? get() = portraitImage ?: landscapeImage
    /**
     * Never null: when both images are null this is the empty string.
     */
    val thumbnailUrl: String get() = imageUrl.orEmpty()
    val useImage54: Boolean? get() = shortMode54
    val image54Url: String? get() = portraitImage54
    /**
     * The 16:9 flag comes from isSpecialImage, while image169Url is always the landscape image
     * whatever that flag says.
     */
    val useImage169: Boolean? get() = isSpecialImage
    val image169Url: String? get() = landscapeImage
    val publishedDate: String? get() = date
    val publishDate: String? get() = date
    val shareUrl: String? get() = absoluteUrl
    val redirectUrl: String? get() = fastUrl
    val brand: String? get() = contentOrigin
    val site: String? get() = contentOrigin
    /**
     * Gives the empty string rather than null when componentUuid is missing.
     */
    val categoryId: String get() = componentUuid ?: ""
    val selriTiaText: String? get() = tickerBody
    val selriTiaUpdate: String? get() = tickerDate
    /**
     * isLiked and isLikeEnabled read the same state as liked and isLikeable, so setting liked to
     * null clears isLiked to false as well.
     */
    val isLikeEnabled: Boolean get() = isLikeable()
    val isLiked: Boolean get() = userLiked
    val shortsId: String? get() = id
    val landingId: String? get() = contentOriginId
    /**
     * Gives "live" only when isLive is true; both false and null give null.
     */
    val mediaType: String? get() = if (isLive == true) "live" else null

    /** Shown only when shorts are on for it, with a TLDR unless it is a selritia card. */
    fun isVisible(): Boolean =
        isShortEnabled == true && (landscapeDescription != null || cardType == ShortFormCardType.SELRITIA.value)

    /**
     * No file descriptors are written into the Parcel, so this reports 0.
     */
    override fun describeContents(): Int = 0

    /**
     * The write order below is the format. createFromParcel must read the same fields, in the same
     * order, with matching read calls. Otherwise every field after the first mismatch is read into
     * the wrong slot.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The first ten strings are written in one loop. writeString accepts null, so absent
        // values still keep their slot.
        listOf(cardType, id, ctaShare, category, title, landscapeHeadline, landscapeDescription, landscapeImage,
            portraitImage, portraitImage54).forEach { dest.writeString(it) }
        // The reader passes Story.Video's class loader so that readParcelable can find the video's
        // class.
        dest.writeParcelable(video, flags)
        dest.writeString(date)
        // writeValue keeps all three states of a Boolean?, so null survives the round trip instead
        // of turning into false.
        dest.writeValue(isSpecialImage)
        dest.writeValue(shortMode54)
        dest.writeValue(isShortEnabled)
        // Eleven more strings follow; their order must match the reads from uuid through
        // tickerDate.
        listOf(uuid, flag, shortDescription, contentOrigin, contentOriginId, absoluteUrl, fastUrl, componentUuid,
            componentTitle, tickerBody, tickerDate).forEach { dest.writeString(it) }
        dest.writeValue(isLive)
        // The like state goes last, after every constructor field, because the reader sets it on
        // the card only once the card is built. It is written as 1 or 0.
        dest.writeInt(if (userLiked) 1 else 0)
        dest.writeLong(likeCount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShortForm> = object : Parcelable.Creator<ShortForm> {
            override fun createFromParcel(parcel: Parcel): ShortForm {
                // Shared by the three readValue calls that restore the nullable Boolean flags.
                val loader = ShortForm::class.java.classLoader
                return ShortForm(
                    cardType = parcel.readString(),
                    id = parcel.readString(),
                    ctaShare = parcel.readString(),
                    category = parcel.readString(),
                    title = parcel.readString(),
                    landscapeHeadline = parcel.readString(),
                    landscapeDescription = parcel.readString(),
                    landscapeImage = parcel.readString(),
                    portraitImage = parcel.readString(),
                    portraitImage54 = parcel.readString(),
                    video = parcel.readParcelable(Story.Video::class.java.classLoader),
                    date = parcel.readString(),
                    isSpecialImage = parcel.readValue(loader) as Boolean?,
                    shortMode54 = parcel.readValue(loader) as Boolean?,
                    isShortEnabled = parcel.readValue(loader) as Boolean?,
                    uuid = parcel.readString(),
                    flag = parcel.readString(),
                    shortDescription = parcel.readString(),
                    contentOrigin = parcel.readString(),
                    contentOriginId = parcel.readString(),
                    absoluteUrl = parcel.readString(),
                    fastUrl = parcel.readString(),
                    componentUuid = parcel.readString(),
                    componentTitle = parcel.readString(),
                    tickerBody = parcel.readString(),
                    tickerDate = parcel.readString(),
                    isLive = parcel.readValue(loader) as Boolean?,
                ).apply {
                    // Read inside apply because userLiked and likeCount are not constructor
                    // parameters. Any nonzero int counts as liked, which matches the 1 or 0 that
                    // writeToParcel writes.
                    userLiked = parcel.readInt() != 0
                    likeCount = parcel.readLong()
                }
            }

            // Used when an array of cards is unparcelled; the array starts filled with nulls.
            override fun newArray(size: Int): Array<ShortForm?> = arrayOfNulls(size)
        }
    }
}
