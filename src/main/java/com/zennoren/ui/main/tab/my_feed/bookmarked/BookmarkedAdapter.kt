/*
 * Shows bookmarked search hits as a list of thumbnail rows, and ListAdapter diffs each new list
 * with the hit's DIFF_CALLBACK. Each holder is built once with the click listener. On every bind
 * it stores the hit it now shows. Taps on the row or on its menu button read that stored hit and
 * pass it to the listener.
 */
package com.zennoren.ui.main.tab.my_feed.bookmarked

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import binding.ItemThumbnailStoryBookmarkBinding
import binding.StoryBookmarkBinding
import com.zennoren.R
import app.search.model.SearchResult
import app.util.inflate
import app.util.loadImage
import app.util.setTextOrGone

class BookmarkedAdapter(
    private val onHitClickListener: OnHitClickListener
) : ListAdapter<SearchResult.Hit, BookmarkedAdapter.StoryViewHolder>(SearchResult.Hit.DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryViewHolder {
        val view = parent.inflate(R.layout.item_thumbnail_story_bookmark)
        return StoryViewHolder(view, onHitClickListener)
    }

    override fun onBindViewHolder(holder: StoryViewHolder, position: Int) {
        val hit = getItem(position)
        // Position 0 hides the divider and every later position shows it, so position 1 and
        // position 2 both get one.
        val showDivider = position != 0
        holder.bind(hit, showDivider)
    }

    class StoryViewHolder(
        view: View, onHitClickListener: OnHitClickListener
    ) : RecyclerView.ViewHolder(view) {

        companion object

        // Both bindings are bound to the same item view.
        private val binding = ItemThumbnailStoryBookmarkBinding.bind(view)
        private val detailBinding = StoryBookmarkBinding.bind(view)
        /**
         * Set only by bind, so it is null until the first bind, and taps that come before then are
         * dropped by the listeners below.
         */
        private var hit: SearchResult.Hit? = null

        /**
         * Listeners are attached once per holder, not on each bind. They read the stored hit when
         * the tap happens, so a recycled holder reports the row it shows now.
         */
        init {
            itemView.setOnClickListener {
                val currentHit = hit ?: return@setOnClickListener
                onHitClickListener.onHitClick(currentHit)
            }
            detailBinding.menuButton.setOnClickListener {
                val currentHit = hit ?: return@setOnClickListener
                onHitClickListener.onHitMenuClick(it, currentHit)
            }
        }

        fun bind(hit: SearchResult.Hit, showDivider: Boolean) {
            this.hit = hit
            binding.divider.isVisible = showDivider
            detailBinding.apply {
                title.text = hit.title
                // Only the first category is shown. A null or empty list passes null to
                // setTextOrGone.
                tvCategory.setTextOrGone(hit.categories?.takeIf { it.isNotEmpty() }?.get(0))
                ivImage.loadImage(hit.imageUrl)
            }
            bindTimeInfo(hit)
        }

        private fun bindTimeInfo(hit: SearchResult.Hit) {
            detailBinding.apply {
                icPlay.isVisible = hit.showPlayIcon
                timeInfoView.bindTimeInfo(hit.displayedTime, hit.getDurationText(), hit.getIconResource())
            }
        }
    }

    /**
     * The menu callback also receives the button view that was tapped.
     */
    interface OnHitClickListener {
        fun onHitClick(hit: SearchResult.Hit)
        fun onHitMenuClick(view: View, hit: SearchResult.Hit)
    }
}
