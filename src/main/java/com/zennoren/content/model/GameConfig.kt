/*
 * Carries four configuration lists and moves them across an Android Parcel; Gson's SerializedName
 * maps the JSON keys badge_info and freeze_configs. writeToParcel and Creator.createFromParcel
 * form a pair: each list goes out as its element count followed by its elements, in the order
 * learn, badge info, tutorial, freeze configs, and must be read back in exactly that order.
 */
package com.zennoren.content.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GameConfig(
    val learn: List<LearnInfo> = emptyList(),
    @SerializedName("badge_info") val badgeInfo: List<BadgeInfo> = emptyList(),
    val tutorial: List<TutorialInfo> = emptyList(),
    @SerializedName("freeze_configs") val freezeConfigList: List<FreezeConfig> = emptyList()
): Parcelable {

    /**
     * An empty list writes only a 0 count; two learn entries, for example, write 2 and then both
     * records before the badge count begins.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(learn.size)
        learn.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(badgeInfo.size)
        badgeInfo.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(tutorial.size)
        tutorial.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(freezeConfigList.size)
        freezeConfigList.forEach { it.writeToParcel(dest, flags) }
    }

    override fun describeContents() = 0

    class Creator: Parcelable.Creator<GameConfig> {

        @Suppress("DEPRECATION")
        override fun createFromParcel(parcel: Parcel) = GameConfig(
            learn = parcel.readInt().let { size ->
                ArrayList<LearnInfo>(size).apply {
                    repeat(size) { add(LearnInfo.CREATOR.createFromParcel(parcel)) }
                }
            },
            badgeInfo = parcel.readInt().let { size ->
                ArrayList<BadgeInfo>(size).apply {
                    repeat(size) { add(parcelableCreator<BadgeInfo>().createFromParcel(parcel)) }
                }
            },
            tutorial = parcel.readInt().let { size ->
                ArrayList<TutorialInfo>(size).apply {
                    repeat(size) { add(parcelableCreator<TutorialInfo>().createFromParcel(parcel)) }
                }
            },
            freezeConfigList = parcel.readInt().let { size ->
                ArrayList<FreezeConfig>(size).apply {
                    repeat(size) { add(FreezeConfig.CREATOR.createFromParcel(parcel)) }
                }
            },
        )

        override fun newArray(size: Int) = arrayOfNulls<GameConfig>(size)
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcel looks for it
         * when recreating the object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GameConfig> = Creator()
    }
}
