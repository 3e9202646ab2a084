/*
 * Media is a data holder of mostly nullable strings that Android can pass between components as a
 * Parcel. writeToParcel writes every field in declaration order, and Creator.createFromParcel
 * reads them back by position in that same order, so the two must change together. The only
 * non-string encoding is for noads, which uses ints so that null stays distinct from false.
 */
package com.zennoren.content.model

import android.os.Parcel
import android.os.Parcelable

data class Media(
    val sourceUrl: String? = null,
    val title: String?=null,
    val id: String?=null,
    val publishDate: String?=null,
    val ciaKeywords: String?=null,
    val mediaId: String?=null,
    val videoTitle: String?=null,
    val masRefKey: String?=null,
    val videoUrl: String?=null,
    val duration: String?=null,
    val articleType: String?=null,
    val houseId: String?=null,
    val accountId: String?=null,
    val brightcoveId: String?=null,
    val player: String?=null,
    val category: String?=null,
    val noads: Boolean?=null,
    val sponsor: String?=null,
    val scheduleAds: String? = null,
    val brandType: Int = 0,
    val correlator: String = "",
) : Parcelable {

    /**
     * A Parcel stores no field names, so adding or reordering a field here without the same edit
     * in createFromParcel shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(sourceUrl)
            writeString(title)
            writeString(id)
            writeString(publishDate)
            writeString(ciaKeywords)
            writeString(mediaId)
            writeString(videoTitle)
            writeString(masRefKey)
            writeString(videoUrl)
            writeString(duration)
            writeString(articleType)
            writeString(houseId)
            writeString(accountId)
            writeString(brightcoveId)
            writeString(player)
            writeString(category)
            // A leading 0 marks a null value; otherwise 1 is followed by the flag itself
            noads?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: run {
                writeInt(0)
            }
            writeString(sponsor)
            writeString(scheduleAds)
            writeInt(brandType)
            writeString(correlator)
        }
    }

    /**
     * A return of 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Media> {
        override fun createFromParcel(parcel: Parcel): Media {
            // Reads mirror the writes by position. A null noads was written as 0, which takeUnless
            // turns into null without reading a second int, while true was written as 1 then 1 and
            // reads back as true. The correlator is asserted non-null because it is declared
            // non-null and is written that way.
            return Media(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeUnless { it == 0 }?.let { parcel.readInt() != 0 },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Media?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Media> = Creator()
    }
}
