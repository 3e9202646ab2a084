/*
 * Holds a profile, streak, freeze, badge and longest-streak counts and a last played date, and
 * moves them through an Android Parcel. Each nullable non-string field is written as a 0/1
 * presence flag, followed by its value only when the flag is 1.
 */
package com.zennoren.content.model

import android.os.Parcel
import android.os.Parcelable

data class GameProfile(
    val profile: Profile?,
    val streakCount: Int? = 0,
    val freezeCount: Int? = 0,
    val badgeCount: Int? = 0,
    val longestStreakCount: Int? = 0,
    val lastPlayedDate: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Profile is nested inline, so Profile.CREATOR must consume exactly what
        // Profile.writeToParcel wrote, or every later read shifts.
        if (profile == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            profile.writeToParcel(parcel, flags)
        }
        if (streakCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(streakCount)
        }
        if (freezeCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(freezeCount)
        }
        if (badgeCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(badgeCount)
        }
        if (longestStreakCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(longestStreakCount)
        }
        // writeString records null itself, so the date needs no presence flag.
        parcel.writeString(lastPlayedDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GameProfile> {
        override fun createFromParcel(parcel: Parcel): GameProfile {
            // Named arguments are evaluated top to bottom, so each flag is read just before its
            // value; for example, a flag of 1 followed by 5 gives streakCount 5, while a flag of 0
            // gives null.
            return GameProfile(
                profile = if (parcel.readInt() == 0) null else Profile.CREATOR.createFromParcel(parcel),
                streakCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                freezeCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                badgeCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                longestStreakCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                lastPlayedDate = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GameProfile?> {
            return arrayOfNulls(size)
        }
    }
}
