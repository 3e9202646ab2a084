/*
 * Models the games landing rows as a sealed hierarchy. Each row passes its binding to the matching
 * GameLandingVH method and reports its GamesViewType. The adapter's diff callback calls
 * isSameItemAs and isContentSameAs. Every row except the ad row treats identity as full data-class
 * equality, so any field change counts as a removed row plus an inserted one. The ad row keys its
 * identity on its first Android ad.
 */
package com.zennoren.ui.main.tab.games

import com.zennoren.content.model.Advertisement
import com.zennoren.content.model.Game
import com.zennoren.settings.model.TextSize

sealed class GameLandingItem(textSize: TextSize) {
    fun bind(vh: GameLandingVH) {
        onBind(vh)
    }

    abstract fun onBind(vh: GameLandingVH)

    /**
     * No row overrides this, so content is compared by full equality. It can only differ from
     * identity for the ad row, whose identity check is looser.
     */
    open fun isContentSameAs(other: GameLandingItem): Boolean {
        return this == other
    }

    abstract val viewType: GamesViewType

    abstract fun isSameItemAs(other: GameLandingItem): Boolean

    data class GameSignInItem(
        val textSize: TextSize,
        val title: String?,
        val desc: String?,
        val cta: String?,
    ) : GameLandingItem(textSize) {
        override fun onBind(vh: GameLandingVH) {
            vh.bindSignIn(this)
        }

        override val viewType: GamesViewType = GamesViewType.SIGN_IN_CARD

        override fun isSameItemAs(other: GameLandingItem): Boolean {
            return this == other
        }
    }

    data class GameHeaderSectionItem(
        val textSize: TextSize,
        val title: String?,
        val cta: String?,
        var isSponsorAd: Boolean,
    ) : GameLandingItem(textSize) {
        override fun onBind(vh: GameLandingVH) {
            vh.bindHeader(this)
        }

        override val viewType = GamesViewType.HEADER

        override fun isSameItemAs(other: GameLandingItem): Boolean {
            return this == other
        }
    }

    data class GameTypeItem(
        val textSize: TextSize,
        val gameType: String?,
        val gameTypeDesc: String?,
    ) : GameLandingItem(textSize) {
        override fun onBind(vh: GameLandingVH) {
            vh.bindGameType(this)
        }

        override val viewType = GamesViewType.GAME_TYPE

        override fun isSameItemAs(other: GameLandingItem): Boolean {
            return this == other
        }
    }

    /**
     * screenWidthDp is part of equality, so a change in width makes every card a new item.
     */
    data class GameCardItem(
        val screenWidthDp: Int,
        val textSize: TextSize,
        val game: Game,
        val longestDesc: String?
    ) : GameLandingItem(textSize) {
        override fun onBind(vh: GameLandingVH) {
            vh.bindCard(this)
        }

        override val viewType = GamesViewType.GAME_CARD

        override fun isSameItemAs(other: GameLandingItem): Boolean {
            return this == other
        }
    }

    /**
     * List equality compares the cards one by one. A change to any single card replaces the whole
     * list row.
     */
    data class GameCardListItem(
        val textSize: TextSize,
        val screenWidthDp: Int,
        val gameCardItems: List<GameCardItem>,
    ) : GameLandingItem(textSize) {
        override fun onBind(vh: GameLandingVH) {
            vh.bindCardList(this)
        }

        override val viewType = GamesViewType.GAME_CARD_LIST

        override fun isSameItemAs(other: GameLandingItem): Boolean {
            return this == other
        }
    }

    data class GameAdItem(
        val textSize: TextSize,
        val label: String?,
        val ads: List<Advertisement>?,
        val labelDisplay: Boolean,
        var showTopDivider: Boolean = true,
        var showBottomDivider: Boolean = true,
        var isLb1Ads: Boolean,
        var isSponsorAd: Boolean
    ) : GameLandingItem(textSize) {
        override fun onBind(vh: GameLandingVH) {
            vh.bindAd(this)
        }

        override val viewType = GamesViewType.ADS

        override fun isSameItemAs(other: GameLandingItem): Boolean {
            // A row that is not an ad row gives null here, so the result is false. For example,
            // old ads [web, android A] and new ads [android A'] count as the same row if
            // isAdUnitSame holds. If either list lacks an Android entry, the row is never the same
            // item and is reinserted on every update.
            val otherApp = other as? GameAdItem
            val otherAd = otherApp?.ads?.firstOrNull {
                it.device == "mobile_android"
            }

            val firstAd = ads?.firstOrNull {
                it.device == "mobile_android"
            }

            // Same item when both hold an Android ad with the same ad unit
            return firstAd != null && otherAd != null && otherAd.isAdUnitSame(firstAd)
        }
    }
}
