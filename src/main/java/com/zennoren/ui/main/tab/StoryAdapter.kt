/*
 * Binds a list of Story objects into featured-story cards that each show an image and a title.
 * ListAdapter diffs submitted lists with diffCallback and creates a FeaturedStoryViewHolder per
 * row, and onBindViewHolder hands each holder the story at its position. The holder keeps its
 * bound story, so taps on the card and on the options icon report that story to the
 * ItemClickListener.
 */
package com.zennoren.ui.main.tab

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.GuidelineCardBinding
import app.util.loadImage
import com.zennoren.R
import com.zennoren.content.model.Story

class StoryAdapter(private val itemClickListener: LandingViewHolder.ItemClickListener): ListAdapter<Story, StoryAdapter.FeaturedStoryViewHolder>(diffCallback)  {

    companion object {
        /**
         * Both checks use ==, so a story that is not equal to its old version is treated as
         * removed and inserted rather than as changed in place.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<Story>() {
            override fun areItemsTheSame(oldItem: Story, newItem: Story): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: Story, newItem: Story): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onBindViewHolder(holder: FeaturedStoryViewHolder, position: Int) {
        holder.bindStory(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeaturedStoryViewHolder {
        return FeaturedStoryViewHolder.create(parent, itemClickListener)
    }


    class FeaturedStoryViewHolder(view: View, itemClickListener: LandingViewHolder.ItemClickListener): RecyclerView.ViewHolder(view) {
        companion object Factory {

            fun create(parent: ViewGroup, itemClickListener: LandingViewHolder.ItemClickListener): FeaturedStoryViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val view =
                    inflater.inflate(R.layout.item_listen_taxonomy_featured_story_tablet, parent, false)
                return FeaturedStoryViewHolder(
                    view,
                    itemClickListener
                )
            }

            /**
             * Shared by every holder, and sets only the image and the title from the story.
             */
            internal fun bind(binding: GuidelineCardBinding, item: Story) {
                binding.ivImage.loadImage(item.imageUrl)
                binding.tvTitle.text = item.title
            }
        }

        private val binding = GuidelineCardBinding.bind(view)
        /**
         * Set by bindStory. A tap that arrives before the first bind would throw, because the
         * property is still uninitialized.
         */
        lateinit var story: Story

        /**
         * The listeners are set once here and read story at tap time, so they follow whichever
         * story was bound last.
         */
        init {
            binding.ivOptions.setOnClickListener {
                itemClickListener.onItemOptionsClick(it, story, false)
            }
            itemView.setOnClickListener {
                itemClickListener.onItemAction(story)
            }
        }

        fun bindStory(item: Story) {
            story = item
            bind(binding, item)
        }
    }


}
