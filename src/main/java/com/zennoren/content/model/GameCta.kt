/*
 * Holds a call-to-action link and its label, either of which may be null, so they can travel
 * through an Android Parcel.
 */
package com.zennoren.content.model

import android.os.Parcel
import android.os.Parcelable

data class GameCta(
    val url: String?,
    val text: String?
): Parcelable {

    /**
     * Both fields are written in declaration order, and createFromParcel reads them in that same
     * order, so the two methods must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(text)
    }

    override fun describeContents() = 0

    class Creator: Parcelable.Creator<GameCta> {

        @Suppress("DEPRECATION")
        override fun createFromParcel(parcel: Parcel) = GameCta(
            url = parcel.readString(),
            text = parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<GameCta>(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<GameCta> = Creator()
    }
}
