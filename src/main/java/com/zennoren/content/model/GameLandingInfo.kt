/*
 * Holds landing-page content for games (a title, a description, a landing URL, three identifiers
 * and light and dark image URLs, all nullable) and moves it through an Android Parcel.
 */
package com.zennoren.content.model

import android.os.Parcel
import android.os.Parcelable

data class GameLandingInfo(
    val title: String?,
    val desc: String?,
    val gamesLandingUrl: String?,
    val gameLandingUuid: String?,
    val gameDetailsUuid: String?,
    val gameArchiveUuid: String?,
    val lightImageUrl: String?,
    val darkImageUrl: String?
): Parcelable {

    /**
     * Eight strings are written in this order, and createFromParcel reads them back by position,
     * so adding, removing or reordering a field needs the same change on both sides, or values
     * land in the wrong properties.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(desc)
        dest.writeString(gamesLandingUrl)
        dest.writeString(gameLandingUuid)
        dest.writeString(gameDetailsUuid)
        dest.writeString(gameArchiveUuid)
        dest.writeString(lightImageUrl)
        dest.writeString(darkImageUrl)
    }

    override fun describeContents() = 0

    class Creator: Parcelable.Creator<GameLandingInfo> {

        @Suppress("DEPRECATION")
        override fun createFromParcel(parcel: Parcel) = GameLandingInfo(
            title = parcel.readString(),
            desc = parcel.readString(),
            gamesLandingUrl = parcel.readString(),
            gameLandingUuid = parcel.readString(),
            gameDetailsUuid = parcel.readString(),
            gameArchiveUuid = parcel.readString(),
            lightImageUrl = parcel.readString(),
            darkImageUrl = parcel.readString()
        )

        /**
         * Returns an array of the requested size filled with nulls, as Parcelable.Creator requires
         * for typed arrays.
         */
        override fun newArray(size: Int) = arrayOfNulls<GameLandingInfo>(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<GameLandingInfo> = Creator()
    }
}
