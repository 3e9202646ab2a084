/*
 * Holds one game's data for passing between Android components: its identifiers and texts, its
 * landing and detail display content, its levels, the player's profile and several optional
 * configuration objects. Small helpers read from the landing and detail objects and pick a light
 * or dark image URL. The class turns itself into a Parcel with writeToParcel and is rebuilt by the
 * Parcel constructor, which CREATOR calls. Both sides must write and read the fields in exactly
 * the same order, because a Parcel has no field names.
 */
package com.zennoren.content.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class Game(
    val gameId: String?,
    val gameTitle: String?,
    val gameSeries: String?,
    val gameStreakType: String?,
    val gameMode: String?,
    val gameType: String?,
    val gameTypeDesc: String?,
    val gameLanding: GameLandingInfo,
    val gameDetail: GameDetailInfo,
    val script: String?,
    val archiveScript: String?,
    val gameUrl: String?,
    val gameLevels: List<GameLevel>,
    val gameProfile: GameProfile?,
    val totalBadge: Int,
    val badgeInfo: BadgeInfo?,
    val freezeConfig: FreezeConfig?,
    val tutorialConfig: TutorialInfo?,
    val gameCta: GameCta?,
    val gameArchiveLink: GameArchiveLink?,
    val isSponsorAd: Boolean?
) : Parcelable {

    fun getGameLandingDesc() = gameLanding.desc
    fun getGameLandingTitle() = gameLanding.title
    /**
     * The default isDark = false returns lightImageUrl, and getGameLandingImageUrl(true) returns
     * darkImageUrl.
     */
    fun getGameLandingImageUrl(isDark: Boolean = false) = if (isDark) {
        gameLanding.darkImageUrl
    } else {
        gameLanding.lightImageUrl
    }

    fun getGameDetailDesc() = gameDetail.desc
    fun getGameDetailTitle() = gameDetail.title
    /**
     * Picks the light or dark image URL of the detail content in the same way as the landing
     * helper.
     */
    fun getGameDetailImageUrl(isDark: Boolean = false) = if (isDark) {
        gameDetail.darkImageUrl
    } else {
        gameDetail.lightImageUrl
    }

    /**
     * Returns false both when gameProfile is null and when its profile is null.
     */
    fun isSignedInUser() = gameProfile?.profile != null

    // Nullable values are preceded by an int flag: 0 = null, otherwise present
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        GameLandingInfo.CREATOR.createFromParcel(parcel),
        GameDetailInfo.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { size ->
            ArrayList<GameLevel>(size).apply {
                // Reads exactly as many levels as the count stored just before the list, one after
                // another from the current Parcel position.
                repeat(size) { add(GameLevel.CREATOR.createFromParcel(parcel)) }
            }
        },
        if (parcel.readInt() == 0) null else GameProfile.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcelableCreator<BadgeInfo>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else FreezeConfig.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<TutorialInfo>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else GameCta.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else GameArchiveLink.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    /**
     * Returning 0 reports that the Parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any field added, removed or moved here must change the Parcel constructor in the same way,
     * or every later read gets the wrong bytes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(gameId)
        dest.writeString(gameTitle)
        dest.writeString(gameSeries)
        dest.writeString(gameStreakType)
        dest.writeString(gameMode)
        dest.writeString(gameType)
        dest.writeString(gameTypeDesc)
        // gameLanding and gameDetail are non-null, so they are written inline with no presence
        // flag, and the reader calls their CREATORs directly.
        gameLanding.writeToParcel(dest, flags)
        gameDetail.writeToParcel(dest, flags)
        dest.writeString(script)
        dest.writeString(archiveScript)
        dest.writeString(gameUrl)
        // Writes the count first so the reader knows how many entries to read. An empty list
        // writes only 0.
        dest.writeInt(gameLevels.size)
        gameLevels.forEach {
            it.writeToParcel(dest, flags)
        }
        if (gameProfile == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            gameProfile.writeToParcel(dest, flags)
        }
        // totalBadge is a non-null Int, so it is written as a bare value between the gameProfile
        // and badgeInfo flags.
        dest.writeInt(totalBadge)
        if (badgeInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            badgeInfo.writeToParcel(dest, flags)
        }
        if (freezeConfig == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            freezeConfig.writeToParcel(dest, flags)
        }
        if (tutorialConfig == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            tutorialConfig.writeToParcel(dest, flags)
        }
        if (gameCta == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            gameCta.writeToParcel(dest, flags)
        }
        if (gameArchiveLink == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            gameArchiveLink.writeToParcel(dest, flags)
        }
        // A nullable Boolean takes a flag and then a value. Null writes just 0, true writes 1 then
        // 1, and false writes 1 then 0, which the reader turns back with readInt() != 0.
        if (isSponsorAd == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isSponsorAd) 1 else 0)
        }
    }

    /**
     * Android looks up the creator through the static CREATOR field, and naming the companion
     * CREATOR provides that field.
     */
    companion object CREATOR : Parcelable.Creator<Game> {
        override fun createFromParcel(parcel: Parcel): Game {
            return Game(parcel)
        }

        override fun newArray(size: Int): Array<Game?> {
            return arrayOfNulls(size)
        }
    }

}
