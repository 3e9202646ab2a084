/*
 * Holds a client id, scope and audience as nullable strings and makes them Parcelable.
 * Serialization is positional: writeToParcel writes the three strings in a fixed order and CREATOR
 * reads them back in that order.
 */
package com.app.cna.common.data

import android.os.Parcel
import android.os.Parcelable

data class DeviceCodeRequestData(
    val clientId: String?,
    val scope: String?,
    val audience: String?
): Parcelable {

    // Write to the Parcel
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This order must match the three readString calls in createFromParcel.
        dest.writeString(clientId)
        dest.writeString(scope)
        dest.writeString(audience)
    }

    // Required to implement Parcelable
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DeviceCodeRequestData> {
        override fun createFromParcel(parcel: Parcel): DeviceCodeRequestData {
            return DeviceCodeRequestData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DeviceCodeRequestData?> {
            return arrayOfNulls(size)
        }
    }
}
