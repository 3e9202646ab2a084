/*
 * Learning status made of a game type and three optional details (streak, freeze and badge),
 * parcelable so it can travel between Android components. Gson fills gameType from the JSON key
 * game_type. The parcel layout is the gameType string, then, for streak, freeze and badge in that
 * order, an int flag of 0 for null or 1 followed by that detail's fields. The constructor and
 * writeToParcel must keep this same order, or the reads fall out of step.
 */
package com.zennoren.content.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LearnInfo(
    @SerializedName("game_type")
    val gameType: String?,
    val streak: LearnInfoDetail?,
    val freeze: LearnInfoDetail?,
    val badge: LearnInfoDetail?,
) : Parcelable {
    /**
     * Each readInt reads the flag written for that detail. A non-zero flag means the detail's
     * fields follow and are read through LearnInfoDetail's creator.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) { null } else { LearnInfoDetail.createFromParcel(parcel) },
        if (parcel.readInt() == 0) { null } else { LearnInfoDetail.createFromParcel(parcel) },
        if (parcel.readInt() == 0) { null } else { LearnInfoDetail.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gameType)
        // Example: with streak null, freeze present and badge null, the parcel holds gameType, 0,
        // 1, freeze title, freeze desc, 0.
        if (streak == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            streak.writeToParcel(parcel, flags)
        }
        if (freeze == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            freeze.writeToParcel(parcel, flags)
        }
        if (badge == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            badge.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through this CREATOR companion when reading LearnInfo back from a
     * parcel.
     */
    companion object CREATOR : Parcelable.Creator<LearnInfo> {
        override fun createFromParcel(parcel: Parcel): LearnInfo {
            return LearnInfo(parcel)
        }

        override fun newArray(size: Int): Array<LearnInfo?> {
            return arrayOfNulls(size)
        }
    }
}
