/*
 * Holds a game's title, URLs, streak days, badge name and reward type, and moves them through an
 * Android Parcel. Only gameId may be null; the other strings are read back with non-null
 * assertions.
 */
package com.zennoren.content.model

import android.os.Parcel
import android.os.Parcelable

data class GameRewardShare(
    val gameId: String?,
    val gameTitle: String,
    val gameUrl: String,
    val gameLogoUrl: String,
    val starBadgeUrl: String,
    val streakDays: Int,
    val badgeName: String,
    val gameRewardType: GameRewardType
) : Parcelable {
    /**
     * This order must match the reads in createFromParcel; streakDays is the only Int and sits
     * between two strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gameId)
        parcel.writeString(gameTitle)
        parcel.writeString(gameUrl)
        parcel.writeString(gameLogoUrl)
        parcel.writeString(starBadgeUrl)
        parcel.writeInt(streakDays)
        parcel.writeString(badgeName)
        parcel.writeString(gameRewardType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GameRewardShare> {
        override fun createFromParcel(parcel: Parcel): GameRewardShare {
            // The !! assertions hold because those fields are never null when written; a parcel
            // with a null there throws NullPointerException, and an unknown reward name makes
            // valueOf throw.
            return GameRewardShare(
                gameId = parcel.readString(),
                gameTitle = parcel.readString()!!,
                gameUrl = parcel.readString()!!,
                gameLogoUrl = parcel.readString()!!,
                starBadgeUrl = parcel.readString()!!,
                streakDays = parcel.readInt(),
                badgeName = parcel.readString()!!,
                gameRewardType = GameRewardType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<GameRewardShare?> {
            return arrayOfNulls(size)
        }
    }
}
