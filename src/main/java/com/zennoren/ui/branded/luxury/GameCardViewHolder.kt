/*
 * Shows an article's game card through a GameCardPresenter, which owns the list set-up and
 * forwards game taps to the listener. The holder remembers the last bound item so that refreshGame
 * can rebuild the list and bind that item again.
 */
package com.zennoren.ui.branded.luxury

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.GameSectionBinding
import com.zennoren.R
import com.zennoren.content.model.Game
import com.zennoren.ui.main.details.article.GameCardPresenter

class GameCardViewHolder(
    itemView: View,
    listener: ArticleDetailsAdapter.ArticleDetailsListener?
) : LuxuryArticleDetailsVH(itemView) {
    private val binding = GameSectionBinding.bind(itemView)
    /**
     * Properties start in declaration order, so binding and then presenter exist before the init
     * block calls setupRecyclerView.
     */
    private var presenter = GameCardPresenter(binding) { forwardGameClick(listener, it) }

    private var game: LuxuryItem.GameItem? = null

    /**
     * Sets up the list again even when nothing has been bound. It rebinds only if a game has
     * already been bound.
     */
    fun refreshGame() {
        presenter.setupRecyclerView()
        game?.let { presenter.bind(it.fromLuxuryItem()) }
    }

    override fun bindGame(item: LuxuryItem.GameItem) {
        game = item
        presenter.bind(item.fromLuxuryItem())
    }


    companion object {
        /**
         * A tap does nothing when the listener is null.
         */
        private fun forwardGameClick(listener: ArticleDetailsAdapter.ArticleDetailsListener?, game: Game) {
            listener?.onGameClick(game)
        }

        fun createViewHolder(
            parent: ViewGroup,
            listener: ArticleDetailsAdapter.ArticleDetailsListener?
        ): LuxuryArticleDetailsVH {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_article_game_card, parent, false)
            return GameCardViewHolder(view, listener)
        }
    }

    init {
        presenter.setupRecyclerView()
    }
}
