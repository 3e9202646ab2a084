/*
 * Stores a URL and its text for a game's archive link and carries them through a Parcel.
 * writeToParcel writes url and then text, and the Parcel constructor reads them back in that
 * order.
 */
package com.zennoren.content.model

import android.os.Parcel
import android.os.Parcelable

data class GameArchiveLink(val url: String?, val text: String?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeString accepts null, so neither field needs a presence flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(text)
    }

    companion object CREATOR : Parcelable.Creator<GameArchiveLink> {
        override fun createFromParcel(parcel: Parcel): GameArchiveLink {
            return GameArchiveLink(parcel)
        }

        override fun newArray(size: Int): Array<GameArchiveLink?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads in the same order that writeToParcel writes: url first, then text.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )
}
