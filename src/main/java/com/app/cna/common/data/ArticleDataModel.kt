/*
 * Holds one article's fields and makes them passable between Android components through
 * Parcelable. writeToParcel and the Parcel constructor must keep the same field order; strings
 * rely on writeString carrying null, while nullable Int, Long and VideoDataModel fields are
 * preceded by an int flag, 0 for null and 1 for present.
 */
package com.app.cna.common.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class ArticleDataModel(
    val type: String?,
    val uuid: String?,
    var title: String?,
    val nid: Int?,
    val absoluteUrl: String?,
    val description: String?,
    val releaseDate: String?,
    val changedDate: String?,
    val imageUrl: String?,
    val category: String?,
    val mediaType: String?,
    val videoName: String?,
    val contentOrigin: String?,
    val duration: String?,
    val author: String?,
    val video: VideoDataModel?,
    val tid: String?,
    val playheadPosition: Long? = 0,
    val viewMoreUrl: String? = null,
    val smartTvImage: String?
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering or adding a field on
     * one side only shifts every later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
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
        parcel.readInt()
            .takeIf { it != 0 }?.let { parcelableCreator<VideoDataModel>().createFromParcel(parcel) },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(uuid)
        parcel.writeString(title)
        if (nid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(nid)
        }
        parcel.writeString(absoluteUrl)
        parcel.writeString(description)
        parcel.writeString(releaseDate)
        parcel.writeString(changedDate)
        parcel.writeString(imageUrl)
        parcel.writeString(category)
        parcel.writeString(mediaType)
        parcel.writeString(videoName)
        parcel.writeString(contentOrigin)
        parcel.writeString(duration)
        parcel.writeString(author)
        parcel.writeInt(video?.let { 1 } ?: 0)
        video?.writeToParcel(parcel, flags)
        parcel.writeString(tid)
        // playheadPosition defaults to 0, which is non-null, so it is written as flag 1 then 0L
        // and read back as 0, not null.
        parcel.writeInt(playheadPosition?.let { 1 } ?: 0)
        playheadPosition?.let { parcel.writeLong(it) }
        parcel.writeString(viewMoreUrl)
        parcel.writeString(smartTvImage)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion object CREATOR provides the static field Android looks up to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<ArticleDataModel> {
        override fun createFromParcel(parcel: Parcel): ArticleDataModel {
            return ArticleDataModel(parcel)
        }

        override fun newArray(size: Int): Array<ArticleDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
