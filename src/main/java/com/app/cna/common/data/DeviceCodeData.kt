/*
 * Packs six nullable strings into an Android Parcel and rebuilds them, so the values can travel
 * between components. The companion CREATOR reads the fields back in exactly the order
 * writeToParcel wrote them.
 */
package com.app.cna.common.data

import android.os.Parcel
import android.os.Parcelable

data class DeviceCodeData(
    val deviceCode: String?,
    val userCode: String?,
    val verificationUri: String?,
    val verificationUriComplete: String?,
    val expiresIn: String?,
    val interval: String?
) : Parcelable {

    // Write to the Parcel
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Fields are written in constructor order, and createFromParcel reads them by position, so
        // reordering either side would swap values.
        dest.writeString(deviceCode)
        dest.writeString(userCode)
        dest.writeString(verificationUri)
        dest.writeString(verificationUriComplete)
        dest.writeString(expiresIn)
        dest.writeString(interval)
    }

    // Required to implement Parcelable
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DeviceCodeData> {
        override fun createFromParcel(parcel: Parcel): DeviceCodeData {
            // Each readString call takes the next written string, including nulls.
            return DeviceCodeData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DeviceCodeData?> {
            return arrayOfNulls(size)
        }
    }
}
