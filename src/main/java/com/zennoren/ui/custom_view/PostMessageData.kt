/*
 * Carries seven nullable text fields about a post between Android components by flattening them
 * into a Parcel and rebuilding them. Each field is written and read as a string, so nulls survive
 * the round trip.
 */
package com.zennoren.ui.custom_view

import android.os.Parcel
import android.os.Parcelable

data class PostMessageData(
    val title: String?,
    val author: String?,
    val progress: String?,
    val puzzleType: String?,
    val id: String?,
    val date: String?,
    val timeTaken: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(author)
        parcel.writeString(progress)
        parcel.writeString(puzzleType)
        parcel.writeString(id)
        parcel.writeString(date)
        parcel.writeString(timeTaken)
    }

    companion object CREATOR : Parcelable.Creator<PostMessageData> {
        override fun createFromParcel(parcel: Parcel): PostMessageData {
            // Reads the strings in exactly the order writeToParcel writes them; reordering either
            // side would shift values into the wrong fields.
            return PostMessageData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PostMessageData?> {
            return arrayOfNulls(size)
        }
    }
}
