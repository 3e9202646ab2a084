/*
 * Lists featured stories in a tablet layout, binding each story's image, title, time info and play
 * icon, and applying the adapter's current text size to the title. Each holder wires its click
 * listeners once when it is created and reads the story from its last bind, so a recycled row's
 * clicks target the story it currently shows. Diffing compares stories only by equality.
 */
package com.zennoren.ui.main.tab

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import app.binding.ListenFeaturedStoryTabletBinding
import app.ui.TextSizeListAdapter
import app.ui.StoryViewHolder as TextSizeViewHolder
import app.util.loadImage
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.settings.model.TextSize
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener

class FeaturedStoryAdapter2(
    private val itemClickListener: ItemClickListener,
) : TextSizeListAdapter<Story, FeaturedStoryAdapter2.FeaturedStoryViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: FeaturedStoryViewHolder, position: Int) {
        // textSize comes from TextSizeListAdapter and is passed on every bind, so recycled rows
        // pick up the current size.
        holder.bindItem(getItem(position), textSize)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FeaturedStoryViewHolder.create(parent, itemClickListener)

    class FeaturedStoryViewHolder(
        view: View,
        itemClickListener: ItemClickListener,
    ) : TextSizeViewHolder(view) {

        private val binding = ListenFeaturedStoryTabletBinding.bind(view)
        // Set in bindItem; a click that arrives before the first bind would throw
        // UninitializedPropertyAccessException.
        private lateinit var story: Story

        init {
            binding.ivOptions.setOnClickListener {
                itemClickListener.onItemOptionsClick(it, story, true)
            }

            view.setOnClickListener {
                itemClickListener.onItemAction(story)
            }
        }

        fun bindItem(item: Story, textSize: TextSize?) {
            story = item
            // Only the title takes the chosen text size; the other views keep their layout sizes.
            applyTextSize(textSize, binding.tvTitle)
            bindViews(binding, item)
        }

        companion object FeaturedStoryViewHolderFactory {

            fun create(parent: ViewGroup, itemClickListener: ItemClickListener) =
                FeaturedStoryViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_listen_featured_story_tablet, parent, false),
                    itemClickListener,
                )

            /**
             * Kept in the companion so any ListenFeaturedStoryTabletBinding can be filled from a
             * Story without needing a holder.
             */
            fun bindViews(binding: ListenFeaturedStoryTabletBinding, item: Story) {
                binding.ivImage.loadImage(item.imageUrl)
                binding.tvTitle.text = item.title
                binding.timeInfoView.bindTimeInfo(
                    item.timeDistance,
                    item.duration,
                    item.programIcon,
                )
                binding.icPlay.isVisible = item.hasProgramToPlay()
            }
        }
    }

    companion object FeaturedStoryAdapterCompanion {

        private val diffCallback = object : DiffUtil.ItemCallback<Story>() {
            // Identity and content both use equals, so an edited story counts as a new item and
            // DiffUtil removes and re-inserts it instead of updating it in place.
            override fun areItemsTheSame(oldItem: Story, newItem: Story): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: Story, newItem: Story): Boolean {
                return oldItem == newItem
            }
        }
    }
}
