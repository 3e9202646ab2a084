/*
 * Fills a game card from a Game plus optional longest-description text, and sends taps on several
 * parts of the card to one shared listener. bind writes the title, description, longest title and
 * description, and a theme-dependent icon, but skips all of it when an equal game is already
 * shown. setGameCardOnClickListener does not depend on bind, so the two can be called in either
 * order.
 */
package com.zennoren.ui.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.binding.GameCardBinding2
import app.util.isNightMode
import app.util.loadImage
import com.zennoren.content.model.Game

class ArticleGameCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private val binding = GameCardBinding2.inflate(LayoutInflater.from(context), this)
    /**
     * The last game bound, null until the first bind. It is used only for the repeat-bind check.
     */
    private var game: Game? = null

    fun bind(game: Game, longestDesc: String?, longestDescTitle: String?) {
        // Equality here is Game's ==. When the same game is bound again, new longestDesc or
        // longestDescTitle values are ignored and the previous text stays.
        if (this.game == game) return
        this.game = game

        with(binding) {
            tvTitle.setTextIsSelectable(false)
            tvGameDesc.setTextIsSelectable(false)
            tvGameLongestDesc.setTextIsSelectable(false)

            tvTitle.setHtmlTextWithLimit(
                game.getGameLandingTitle()
            )
            tvLongestTitle.setHtmlTextWithLimit(
                longestDescTitle
            )
            tvGameDesc.setHtmlTextWithLimit(
                game.getGameLandingDesc()
            )

            tvGameLongestDesc.setHtmlTextWithLimit(
                longestDesc
            )

            // The icon URL depends on whether the view's context is in night mode, so dark and
            // light themes can load different images.
            ivIcon.loadImage(game.getGameLandingImageUrl(binding.root.context.isNightMode()))
        }
    }

    fun setGameCardOnClickListener(onClickListener: View.OnClickListener) {
        with(binding) {
            // The same listener instance is attached to every view in this list, so a tap on any
            // of them gives the same callback.
            listOf(
                clGameClick,
                tvTitle,
                tvGameDesc,
                llGame,
                llLongestGame
            ).forEach {
                it.setOnClickListener(onClickListener)
            }
        }
    }
}
