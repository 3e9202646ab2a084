/*
 * Shows a lead listen story and, on tablets, a short list of the stories after it. create inflates
 * item_listen_featured_story, and the constructor wires the root and options taps to the inherited
 * story property and posts the lead headline style onto the title. bindListenFeaturedStory puts
 * the first story into the large slot and gives the rest, capped by orientation, to a
 * FeaturedStoryAdapter2 in listingRecycler. The orientation and the adapter are fixed per holder
 * and reused on every bind.
 */
package com.zennoren.ui.main.tab

import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.ListenFeaturedStoryBinding
import com.zennoren.R
import app.feed.items.ListenFeaturedStoryItem
import app.util.inflateView
import app.util.isTablet
import app.util.loadImage
import app.util.setSanitizedText

class ListenFeaturedStoryViewHolder(
    view: View,
    itemClickListener: ItemClickListener
) : VideoItemHolder(view, itemClickListener) {

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            attachToParent: Boolean
        ): LandingViewHolder {
            val view =
                parent.inflateView(R.layout.item_listen_featured_story, attachToParent)
            return ListenFeaturedStoryViewHolder(view, itemClickListener)
        }

        private fun applyLeadHeadlineStyle(binding: ListenFeaturedStoryBinding) {
            binding.tvTitle.setTextAppearance(R.style.CnaTextAppearance_SectionPage_LeadStoryHeadline)
        }
    }

    private val binding = ListenFeaturedStoryBinding.bind(view)

    /**
     * Read once when the holder is built, so this holder uses the same orientation for every bind
     * it receives.
     */
    private val orientation = itemView.context.resources.configuration.orientation
    /**
     * One adapter per holder, kept across binds; each bind calls submitList to replace its rows.
     */
    private val adapter = FeaturedStoryAdapter2(itemClickListener)

    init {
        // The story is read when the tap happens, not when the listener is set, so one listener
        // serves every item this recycled holder shows; a tap while story is null does nothing.
        binding.root.setOnClickListener {
            val item = story
            if (item != null) {
                itemClickListener.onItemAction(item)
            }
        }

        binding.optionsIcon.setOnClickListener {
            val item = story
            if (item != null) {
                itemClickListener.onItemOptionsClick(it, item, true, video)
            }
        }
        // post queues the style change on the title's message queue, so it runs after the
        // constructor has returned rather than inside init.
        binding.tvTitle.post {
            applyLeadHeadlineStyle(binding)
        }
    }

    override fun bindListenFeaturedStory(item: ListenFeaturedStoryItem) {
        // stories[0] must exist: an empty list throws IndexOutOfBoundsException here, before any
        // view is filled.
        bindStory(item.stories[0])
        val stories = item.stories
        super.applyTextSize(textSize, binding.tvTitle)
        binding.ivImage.loadImage(stories[0].imageUrl)
        binding.tvTitle.setSanitizedText(stories[0].title)
        binding.timeInfoView.bindTimeInfo(stories[0].timeDistance, stories[0].duration, stories[0].programIcon)
        // drop(1) keeps everything after the lead story and gives an empty list when only one
        // story is present, so the adapter then gets no rows.
        val otherStories = item.stories.drop(1)
        adapter.setTextSize(textSize)
        // Only tablets set up listingRecycler in this method. For example, seven stories leave six
        // others: portrait shows the first two in one column, and landscape shows the first four
        // in two columns.
        if (itemView.context.isTablet()) {
            when (orientation) {
                Configuration.ORIENTATION_PORTRAIT -> {
                    binding.listingRecycler.layoutManager = GridLayoutManager(itemView.context, 1)
                    binding.listingRecycler.adapter = adapter
                    adapter.submitList(if (otherStories.size > 2) otherStories.subList(0,2) else otherStories)
                }

                else -> {
                    binding.listingRecycler.layoutManager = GridLayoutManager(itemView.context, 2)
                    binding.listingRecycler.adapter = adapter
                    adapter.submitList(if(otherStories.size > 4) otherStories.subList(0,4) else otherStories)
                }
            }
        }
    }
}
