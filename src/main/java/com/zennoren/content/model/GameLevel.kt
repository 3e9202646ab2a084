/*
 * Carries one game level's scripts, URL and difficulty through an Android Parcel. createFromParcel
 * reads the four values in the exact order writeToParcel writes them, because a Parcel has no
 * field names.
 */
package com.zennoren.content.model

import android.os.Parcel
import android.os.Parcelable

data class GameLevel(
    val script: String?,
    val archiveScript: String?,
    val gameUrl: String?,
    val gameLevelType: GameLevelType
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(script)
        parcel.writeString(archiveScript)
        parcel.writeString(gameUrl)
        // The type is stored by constant name, and GameLevelType.valueOf throws when reading if
        // that name matches no constant.
        parcel.writeString(gameLevelType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GameLevel> {
        override fun createFromParcel(parcel: Parcel): GameLevel {
            return GameLevel(
                script = parcel.readString(),
                archiveScript = parcel.readString(),
                gameUrl = parcel.readString(),
                gameLevelType = GameLevelType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<GameLevel?> {
            return arrayOfNulls(size)
        }
    }
}
