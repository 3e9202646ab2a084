/*
 * Parcelable pair of optional integer limits nested inside FreezeConfig. Each nullable Int is
 * written as a 0/1 presence marker, followed by the value only when it is present.
 */
package com.zennoren.content.model

import android.os.Parcel
import android.os.Parcelable

data class FreezeConfigDetail(val consecutiveThreshold: Int?,
                              val maxFreezeInventory: Int?) : Parcelable {
    companion object CREATOR : Parcelable.Creator<FreezeConfigDetail> {
        override fun createFromParcel(parcel: Parcel): FreezeConfigDetail {
            // Arguments are evaluated left to right, so the first pair fills consecutiveThreshold.
            // For example, a null threshold and an inventory of 5 arrive as 0, 1, 5.
            return FreezeConfigDetail(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<FreezeConfigDetail?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The writing order must match the reading order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (consecutiveThreshold == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(consecutiveThreshold)
        }
        if (maxFreezeInventory == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxFreezeInventory)
        }
    }
}
