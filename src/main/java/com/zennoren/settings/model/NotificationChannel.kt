/*
 * Holds one notification channel (id, display name and whether it starts enabled) and makes it
 * Parcelable. The parcel constructor must read the fields in the same order that writeToParcel
 * writes them.
 */
package com.zennoren.settings.model

import android.os.Parcel
import android.os.Parcelable

/**
 * @param id channel id
 * @param name channel name
 * @param defaultEnabled whether the channel is enabled by default
 */
data class NotificationChannel(
    val id: String,
    val name: String,
    val defaultEnabled: Boolean,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        // The Boolean is stored as an Int, 1 for true and 0 for false. On reading, any nonzero
        // value becomes true, and a null string makes the constructor throw.
        parcel.writeInt(if (defaultEnabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationChannel> {
        override fun createFromParcel(parcel: Parcel): NotificationChannel {
            return NotificationChannel(parcel)
        }

        override fun newArray(size: Int): Array<NotificationChannel?> {
            return arrayOfNulls(size)
        }
    }
}
