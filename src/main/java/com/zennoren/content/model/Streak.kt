/*
 * Carries a player's streak state for a game series and passes it between Android components
 * through a hand-written Parcelable. writeToParcel and Creator.createFromParcel must handle the
 * same fields in the same order, or every later field is read from the wrong bytes. Nullable Ints
 * and nested parcelables are preceded by a 0/1 presence flag. Statuses go in as a count followed
 * by enum names, and the histories go in as string lists.
 */
package com.zennoren.content.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class Streak(
    val gameSeries: String?,
    val gameDate: String?,
    val streakStatuses: kotlin.collections.List<StreakStatus>,
    val timeTaken: String?,
    val streakCount: Int?,
    val longestStreakCount: Int? = 0,
    val badgeInfo: BadgeInfo?,
    val streakHistory: kotlin.collections.List<String>,
    val freezeHistory: kotlin.collections.List<String>,
    val freezeCount: Int? = 0,
    val freezeConfigDetail: FreezeConfigDetail?,
    val lastPlayedDate: String?,
    val archiveScript: String?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Streak> = Creator()
    }

    class Creator : Parcelable.Creator<Streak> {
        override fun createFromParcel(parcel: Parcel): Streak {
            return with(parcel) {
                Streak(
                    gameSeries = parcel.readString(),
                    gameDate = parcel.readString(),
                    streakStatuses = mutableListOf<StreakStatus>().apply {
                        // The count comes first, then one name per status, and an unknown name
                        // makes valueOf throw.
                        repeat(parcel.readInt()) {
                            add(StreakStatus.valueOf(parcel.readString()!!))
                        }
                    },
                    timeTaken = readString(),
                    streakCount = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                    longestStreakCount = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                    badgeInfo = parcel.readInt().takeIf { it != 0 }?.let {
                        // A nonzero flag means a BadgeInfo follows, read through parcelableCreator
                        // while the write side calls badgeInfo.writeToParcel directly.
                        parcelableCreator<BadgeInfo>().createFromParcel(parcel)
                    },
                    streakHistory = parcel.createStringArrayList()!!,
                    freezeHistory = parcel.createStringArrayList()!!,
                    freezeCount = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                    freezeConfigDetail = parcel.readInt().takeIf { it != 0 }?.let {
                        FreezeConfigDetail.CREATOR.createFromParcel(parcel)
                    },
                    lastPlayedDate = parcel.readString(),
                    archiveScript = parcel.readString()
                )
            }
        }

        override fun newArray(size: Int): Array<Streak?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        // No file descriptors are written, so no content flags are reported.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(gameSeries)
            writeString(gameDate)
            writeInt(streakStatuses.size)
            streakStatuses.forEach {
                writeString(it.name)
            }
            writeString(timeTaken)
            // A presence flag precedes the value, so a streakCount of 7 writes 1 then 7 and reads
            // back as 7. A null writes only 0 and reads back as null, which also replaces the
            // default of 0 for longestStreakCount and freezeCount.
            if (streakCount == null) writeInt(0) else {
                writeInt(1)
                writeInt(streakCount)
            }
            if (longestStreakCount == null) writeInt(0) else {
                writeInt(1)
                writeInt(longestStreakCount)
            }
            if (badgeInfo == null) writeInt(0) else {
                writeInt(1)
                badgeInfo.writeToParcel(dest, flags)
            }
            writeStringList(streakHistory)
            writeStringList(freezeHistory)
            if (freezeCount == null) writeInt(0) else {
                writeInt(1)
                writeInt(freezeCount)
            }
            if (freezeConfigDetail == null) writeInt(0) else {
                writeInt(1)
                freezeConfigDetail.writeToParcel(dest, flags)
            }
            writeString(lastPlayedDate)
            writeString(archiveScript)
        }
    }
}
