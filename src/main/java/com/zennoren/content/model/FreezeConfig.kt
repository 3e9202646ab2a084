/*
 * Parcelable record of a game's freeze settings that Gson maps from JSON through the
 * @SerializedName keys. writeToParcel and CREATOR.createFromParcel must keep the same field order:
 * three strings, then a 0/1 presence int, then the nested FreezeConfigDetail fields when present.
 */
package com.zennoren.content.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FreezeConfig(
        @SerializedName("game_id") val gameId: String?,
        @SerializedName("game_name") val gameName: String?,
        @SerializedName("start_time") val startTime: String?,
        @SerializedName("freeze_config") val freezeConfig: FreezeConfigDetail?) : Parcelable {
    /**
     * Named CREATOR so Android's Parcelable mechanism can find it.
     */
    companion object CREATOR : Parcelable.Creator<FreezeConfig> {
        override fun createFromParcel(parcel: Parcel): FreezeConfig {
            // Reads fields in write order; a 0 marker means the detail was null and no detail
            // fields follow.
            return FreezeConfig(
                    gameId = parcel.readString(),
                    gameName = parcel.readString(),
                    startTime = parcel.readString(),
                    freezeConfig = if (parcel.readInt() == 0) null else FreezeConfigDetail.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<FreezeConfig?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gameId)
        parcel.writeString(gameName)
        parcel.writeString(startTime)
        // The marker tells the reader whether detail fields follow.
        if (freezeConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            freezeConfig.writeToParcel(parcel, flags)
        }
    }
}
