/*
 * Lists game cards for an article, handing each card its Game plus the article URL and title held
 * on the adapter. The inner holder reads articleUrl and articleTitle only when it binds, so they
 * should be set before submitting the list; later changes reach only cards bound afterwards. Taps
 * go to OnGameClickListener with the tapped game.
 */
package com.zennoren.ui.main.details.article

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zennoren.R
import com.zennoren.content.model.Game
import app.binding.ArticleGameCardBinding
import app.ui.TextSizeListAdapter

class GameCardsAdapter(
    private val listener: OnGameClickListener
) : TextSizeListAdapter<Game, GameCardsAdapter.GameCardViewHolder>(diffCallback) {

    /**
     * Empty until the owner sets it; cards bound before then receive the empty value.
     */
    var articleUrl: String = ""
    var articleTitle: String = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameCardViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_article_nested_game_card, parent, false)
        return GameCardViewHolder(view, listener)
    }

    override fun onBindViewHolder(holder: GameCardViewHolder, position: Int) {
        holder.bindGame(getItem(position))
    }

    /**
     * Inner so bindGame can read the adapter's articleUrl and articleTitle.
     */
    inner class GameCardViewHolder(
        private val view: View,
        private var listener: OnGameClickListener?
    ) : RecyclerView.ViewHolder(view) {

        private val binding = ArticleGameCardBinding.bind(itemView)

        fun bindGame(
            game: Game
        ) {
            binding.root.bind(game, articleUrl, articleTitle)
            // Replaced on every bind and captures the game just bound, so a recycled card reports
            // its new game.
            binding.root.setGameCardOnClickListener {
                listener?.onGameClick(game)
            }
        }
    }

    fun interface OnGameClickListener {
        fun onGameClick(game: Game)
    }

    companion object {
        private val diffCallback: DiffUtil.ItemCallback<Game> =
            object : DiffUtil.ItemCallback<Game>() {
                // Identity is full equality, so any changed field makes DiffUtil treat the game as
                // removed and reinserted rather than updated.
                override fun areItemsTheSame(oldItem: Game, newItem: Game): Boolean {
                    return oldItem == newItem
                }

                override fun areContentsTheSame(oldItem: Game, newItem: Game): Boolean {
                    return oldItem == newItem
                }
            }
    }
}
