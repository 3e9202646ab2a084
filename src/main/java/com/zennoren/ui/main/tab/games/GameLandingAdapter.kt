/*
 * Shows the games landing rows in a RecyclerView. Each GameLandingItem reports its own view type
 * and binds itself to a GameLandingVH, so the adapter only finds the holder creator for that type
 * and passes it the click listener. Diffing is left to the items' own isSameItemAs and
 * isContentSameAs.
 */
package com.zennoren.ui.main.tab.games

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.ui.TextSizeListAdapter
import com.zennoren.content.model.Game

class GameLandingAdapter(private val itemClickListener: OnGameItemClickListener) :
    TextSizeListAdapter<GameLandingItem, GameLandingVH>(DIFF_CALLBACK) {

    /**
     * The int comes from the item's GamesViewType, and onCreateViewHolder uses it as the key into
     * CREATORS.
     */
    override fun getItemViewType(position: Int): Int {
        return with(getItem(position)) {
            viewType.viewType
        }
    }

    override fun onBindViewHolder(holder: GameLandingVH, position: Int) {
        val item = getItem(position)
        item?.bind(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameLandingVH {
        // A view type with no creator throws instead of giving back an empty holder.
        val creator = GameLandingVH.CREATORS[viewType]
        return creator?.invoke(parent, itemClickListener)
            ?: throw IllegalArgumentException("Invalid view type: $viewType")
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<GameLandingItem>() {

            override fun areItemsTheSame(
                oldItem: GameLandingItem,
                newItem: GameLandingItem
            ): Boolean {
                // The new item is asked about the old one, so for ads the check uses the new
                // item's ad list.
                return newItem.isSameItemAs(oldItem)
            }

            override fun areContentsTheSame(
                oldItem: GameLandingItem,
                newItem: GameLandingItem
            ): Boolean {
                return newItem.isContentSameAs(oldItem)
            }
        }
    }

    interface OnGameItemClickListener {
        fun onGameClicked(game: Game)
        fun onSignInClicked()
        fun onSeeAllClicked()
        fun onGameCtaClicked(game: Game)
        fun onAdLoadRequested(requestListener: () -> Unit)
    }
}
