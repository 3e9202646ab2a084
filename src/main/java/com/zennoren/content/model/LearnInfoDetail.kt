/*
 * Title and description pair that parcels as two nullable strings, title first and then desc.
 * LearnInfo writes it inline after a presence flag and reads it back through CREATOR.
 */
package com.zennoren.content.model

import android.os.Parcel
import android.os.Parcelable

data class LearnInfoDetail(
    val title: String?,
    val desc: String?,
) : Parcelable {
    /**
     * The reads follow the order writeToParcel uses; swapping them would exchange title and desc.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(desc)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LearnInfoDetail> {
        override fun createFromParcel(parcel: Parcel): LearnInfoDetail {
            return LearnInfoDetail(parcel)
        }

        override fun newArray(size: Int): Array<LearnInfoDetail?> {
            return arrayOfNulls(size)
        }
    }
}
