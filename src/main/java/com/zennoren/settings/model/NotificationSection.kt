/*
 * Parcelable holder for a notification section: its four text fields plus the list of
 * NotificationChannel entries. writeToParcel and the parcel constructor use one shared layout: the
 * four strings, then the channel count, then each channel.
 */
package com.zennoren.settings.model

import android.os.Parcel
import android.os.Parcelable

data class NotificationSection(
    val parentId: String,
    val title: String,
    val desc : String,
    val categoryHeader: String,
    val categories: List<NotificationChannel>
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        // count followed by each channel, without null markers
        List(parcel.readInt()) { NotificationChannel.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(parentId)
        parcel.writeString(title)
        parcel.writeString(desc)
        parcel.writeString(categoryHeader)
        // The count must come before the channels because the reading constructor sizes its List
        // from it. For example, two channels write 2, then two channel records.
        parcel.writeInt(categories.size)
        for (channel in categories) {
            // Each channel writes its own fields inline, with no class name, so reading must go
            // through NotificationChannel.CREATOR directly.
            channel.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationSection> {
        override fun createFromParcel(parcel: Parcel): NotificationSection {
            return NotificationSection(parcel)
        }

        override fun newArray(size: Int): Array<NotificationSection?> {
            return arrayOfNulls(size)
        }
    }
}
