/*
 * Shows one game as a card: title, descriptions, an icon that depends on night mode, and streak,
 * freeze and badge labels. bind fills the views and skips the work when it gets the same game at
 * the same index again. The label methods choose signed-in text with counts from gameProfile, or a
 * generic word for guests. On phones, the badge views' start margins also shrink for signed-in
 * users.
 */
package com.zennoren.ui.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import app.binding.GameCardBinding3

import app.util.isNightMode
import app.util.isTablet
import app.util.loadImage

import com.zennoren.R
import com.zennoren.content.model.Game
import com.zennoren.content.model.GameType

import android.widget.LinearLayout

import java.util.Locale

class GameCardView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    companion object

    private val binding = GameCardBinding3.inflate(LayoutInflater.from(context), this)

    /**
     * game and cachedIndex together are the key that lets bind skip a repeat call.
     */
    private var game: Game? = null
    private var cachedIndex: Int? = null

    fun bind(game: Game, longestDesc: String?, index: Int) {
        // The Game check uses equals, so an equal but new Game object at the same index is also
        // skipped.
        if (this.game == game && cachedIndex == index) return
        this.game = game
        this.cachedIndex = index
        binding.apply {
            // The text views are made non-selectable, so taps go to the click listeners set below
            // and don't start text selection.
            title.setTextIsSelectable(false)
            gameDesc.setTextIsSelectable(false)
            gameLongestDesc.setTextIsSelectable(false)
            val isSignedInBefore = game.isSignedInUser()
            title.setHtmlText(game.getGameLandingTitle())
            gameDesc.setHtmlText(game.getGameLandingDesc())
            gameLongestDesc.setHtmlText(longestDesc)
            streakLabel.setBadge(GamePrizeView.BadgeType.STREAK, game.isSignedInUser(), getStreakLabel(game))
            freezeLabel.setBadge(
                GamePrizeView.BadgeType.FREEZE,
                game.isSignedInUser(),
                getFreezeLabel(game)
            )
            badgeLabel.setBadge(GamePrizeView.BadgeType.BADGE, game.isSignedInUser(), getBadgeLabel(game))

            // Start margins are adjusted on phones only. On tablets the layout's own margins stay.
            if (!context.isTablet()) {
                freezeBadge?.setStartMargin(isSignedInBefore)
                freezeLabel.setStartMargin(isSignedInBefore)
                streakFreeze.setStartMargin(isSignedInBefore)
            }
            icon.loadImage(
                game.getGameLandingImageUrl(
                    binding.root.context.isNightMode()

                )
            )
        }
    }

    /**
     * A signed-in user gets the format string filled with gameProfile's badge count and the game's
     * total badge count. Anyone else gets the plain "badge" string.
     */
    fun getBadgeLabel(game: Game): String =
        if (game.isSignedInUser()) {
            context.getString(
                R.string.badge_signed_in_label,
                game.gameProfile?.badgeCount.toString(),
                game.totalBadge.toString()
            )
        } else {
            context.getString(R.string.badge)
        }

    fun getFreezeLabel(game: Game): String =
        if (game.isSignedInUser()) {
            // The plural form is chosen from freezeCount, or 0 when gameProfile is null. The same
            // count is passed again as the text argument.
            context.resources.getQuantityString(
                R.plurals.freeze_plurals,
                game.gameProfile?.freezeCount ?: 0,
                game.gameProfile?.freezeCount.toString()
            )
        } else {
            context.getString(R.string.freeze)
        }

    /**
     * Start margin for a badge view: the dp_4 dimension when true (signed in), dp_8 when false.
     */
    fun Boolean.getStreakMargin() =
        if (this) resources.getDimensionPixelSize(R.dimen.dp_4)
        else resources.getDimensionPixelSize(R.dimen.dp_8)

    fun getStreakLabel(game: Game): String =
        if (game.gameType?.lowercase(Locale.ROOT) == GameType.WEEKLY.gameType) {
            if (game.isSignedInUser()) {
                context.getString(
                    R.string.week_streak_signed_in_label,
                    game.gameProfile?.streakCount.toString()
                )
            } else {
                context.getString(R.string.week_streak)
            }
        } else {
            if (game.isSignedInUser()) {
                context.getString(
                    R.string.day_streak_signed_in_label,
                    game.gameProfile?.streakCount.toString()
                )
            } else {
                context.getString(R.string.day_streak)
            }
        }


    /**
     * Sets the margin only when the view's params are ConstraintLayout params. With other params
     * the call does nothing.
     */
    fun View.setStartMargin(size: Boolean) {
        (layoutParams as? ConstraintLayout.LayoutParams)?.setMarginStart(size.getStreakMargin())
    }

    fun setBadgeOnClickListener(onClickListener: OnClickListener) {
        binding.badgeLabel.setOnClickListener(onClickListener)
    }

    /**
     * The same listener goes on the click area and on all three text views, so a tap anywhere on
     * the card's text opens the game.
     */
    fun setGameCardOnClickListener(onClickListener: OnClickListener) {
        binding.gameClick.setOnClickListener(onClickListener)
        binding.title.setOnClickListener(onClickListener)
        binding.gameDesc.setOnClickListener(onClickListener)
        binding.gameLongestDesc.setOnClickListener(onClickListener)
    }

}
