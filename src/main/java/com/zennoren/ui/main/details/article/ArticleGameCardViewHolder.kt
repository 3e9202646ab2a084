/*
 * Hosts the game-section row of the article details list. All layout and binding work goes to a
 * GameCardPresenter built over the inflated view, and game taps go to the adapter listener when
 * one is set. The presenter's list setup runs once at construction.
 */
package com.zennoren.ui.main.details.article

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zennoren.R
import com.zennoren.content.model.Game
import app.binding.GameSectionBinding

/**
 * Creates a presenter for the game layout (game cards, show more button, ads layout).
 */
class ArticleGameCardViewHolder(
    view: View,
    private val listener: ArticleDetailsAdapter.Listener?,
) : ArticleDetailsVH(view) {

    /**
     * Last item passed to bindGame, kept so refresh can bind it again.
     */
    private var currentItem: ArticleDetailItem.GameItem? = null
    private val binding = GameSectionBinding.bind(view)
    private val gameSection = GameCardPresenter(binding, ::onGameClicked)

    init {
        gameSection.setupRecyclerView()
    }

    private fun onGameClicked(game: Game) { listener?.onGameClick(game) }

    /**
     * Redoes the list setup, which reads the screen width again, then rebinds the stored item.
     * Before any bindGame call it only redoes the setup.
     */
    fun refresh(){
        gameSection.setupRecyclerView()
        currentItem?.let { gameSection.bind(it) }
    }

    override fun bindGame(item: ArticleDetailItem.GameItem) {
        currentItem = item
        gameSection.bind(item)
    }

    companion object {
        fun create(
            parent: ViewGroup,
            listener: ArticleDetailsAdapter.Listener?
        ): ArticleDetailsVH = ArticleGameCardViewHolder(
            view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_article_game_card, parent, false),
            listener = listener
        )
    }
}
