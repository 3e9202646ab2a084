/*
 * Holds a game's title, description and light and dark image URLs, and writes them to an Android
 * Parcel and recreates them from one.
 */
package com.zennoren.content.model

import android.os.Parcel
import android.os.Parcelable

data class GameDetailInfo(
    val title: String?,
    val desc: String?,
    val lightImageUrl: String?,
    val darkImageUrl: String?
): Parcelable {

    /**
     * The four strings go out in a fixed order that createFromParcel mirrors, and null values come
     * back as null through Parcel's string methods.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(desc)
        dest.writeString(lightImageUrl)
        dest.writeString(darkImageUrl)
    }

    override fun describeContents() = 0

    class Creator: Parcelable.Creator<GameDetailInfo> {

        @Suppress("DEPRECATION")
        override fun createFromParcel(parcel: Parcel) = GameDetailInfo(
            title = parcel.readString(),
            desc = parcel.readString(),
            lightImageUrl = parcel.readString(),
            darkImageUrl = parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<GameDetailInfo>(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<GameDetailInfo> = Creator()
    }
}
