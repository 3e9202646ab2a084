/*
 * Shows one featured story as a card. Tapping the card sends the story to onItemAction, and
 * tapping the options icon sends the view, the story and the video to onItemOptionsClick. The
 * holder also sets up a nested rvListing backed by ThumbnailStoryAdapter, as a two-column grid on
 * tablets and a single column elsewhere. story and video come from VideoItemHolder.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.VideoListItemBinding
import app.util.inflateView
import app.util.isTablet
import com.zennoren.R
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import com.google.android.material.imageview.ShapeableImageView

/**
 * Featured story holder, responsible for populating a single featured story
 */
class FeaturedStoryViewHolder(
    view: View,
    itemClickListener: ItemClickListener,
) : VideoItemHolder(view, itemClickListener) {

    private val binding = VideoListItemBinding.bind(view)

    /**
     * The nested adapter shares the holder's listener, so taps inside the nested list reach the
     * same ItemClickListener as the card.
     */
    private val storiesAdapter: ThumbnailStoryAdapter = ThumbnailStoryAdapter(itemClickListener)

    init {
        binding.root.setOnClickListener { onCardClicked(itemClickListener, it) }
        binding.ivOptions.setOnClickListener { onActionClicked(itemClickListener, it) }
        if (itemView.context.isTablet()) {
            binding.rvListing.layoutManager = GridLayoutManager(itemView.context, 2)
        } else {
            binding.rvListing.layoutManager = LinearLayoutManager(itemView.context)
        }
        binding.rvListing.adapter = storiesAdapter
    }

    private fun onActionClicked(itemClickListener: ItemClickListener, view: View) {
        // Returns without calling the listener while no story is bound; the card tap below is
        // guarded by the same early return.
        itemClickListener.onItemOptionsClick(view, story ?: return, true, video)
    }

    private fun onCardClicked(itemClickListener: ItemClickListener, view: View) {
        itemClickListener.onItemAction(story ?: return)
    }

    override fun getImageViews(): List<ShapeableImageView> =
        listOf(binding.ivImage)

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            attachToRoot: Boolean
        ): LandingViewHolder {
            // Inflates the featured-story layout, passing attachToRoot through unchanged.
            val view = parent.inflateView(
                R.layout.item_listen_featured_story_infinity,
                attachToRoot
            )
            return FeaturedStoryViewHolder(view, itemClickListener)
        }
    }

}
