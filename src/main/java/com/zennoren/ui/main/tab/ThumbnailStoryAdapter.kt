/*
 * A list adapter of thumbnail story rows, each showing an image, a title, time info, a play icon
 * and a divider. onCreateViewHolder builds holders through the companion factory with the shared
 * click listener. onBindViewHolder passes the story, its position and a tablet flag to the holder.
 * The holder stores the story for its click handlers, then hands the view work to the companion's
 * static bind, which takes the binding explicitly.
 */
package com.zennoren.ui.main.tab

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import app.util.isTablet as isTabletDevice
import app.util.loadImageOrHide
import app.binding.ThumbnailStoryCommonBinding as VideoCardBinding

class ThumbnailStoryAdapter(private val itemClickListener: ItemClickListener) :
    ListAdapter<Story, ThumbnailStoryAdapter.ThumbnailStoryViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Both checks use full equality. A story whose fields changed therefore counts as a
         * different item, and DiffUtil removes and inserts it instead of updating it in place.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Story>() {
            override fun areItemsTheSame(oldItem: Story, newItem: Story): Boolean =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: Story, newItem: Story): Boolean =
                oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: ThumbnailStoryViewHolder, position: Int) {
        val item = getItem(position)
        // The tablet flag is read from the context on every bind instead of being cached.
        holder.bind(item, position, holder.itemView.context.isTabletDevice())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThumbnailStoryViewHolder {
        return ThumbnailStoryViewHolder.create(parent, itemClickListener)
    }

    class ThumbnailStoryViewHolder(itemView: View, itemClickListener: ItemClickListener) :
        RecyclerView.ViewHolder(itemView) {

        companion object {
            fun bind(binding: VideoCardBinding, item: Story, position: Int, isTablet: Boolean) {
                binding.imageView.loadImageOrHide(item.imageUrl)
                binding.title.text = item.title
                binding.timeInfoView.bindTimeInfo(item.timeDistance, item.duration, item.programIcon)

                // The play icon is hidden along with a hidden image. This method never sets the
                // icon visible again.
                if (binding.imageView.visibility == View.GONE) {
                    binding.playIcon.visibility = View.GONE
                }

                // On tablets, positions 0 and 1 hide the divider and position 2 onward shows it.
                // On phones every row shows it.
                if (isTablet && position <= 1) {
                    binding.highlightDivider.visibility = View.GONE
                } else {
                    binding.highlightDivider.visibility = View.VISIBLE
                }
            }

            fun create(parent: ViewGroup, itemClickListener: ItemClickListener): ThumbnailStoryViewHolder {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_thumbnail_story_common,
                    parent,
                    false
                )
                return ThumbnailStoryViewHolder(view, itemClickListener)
            }
        }

        /**
         * Set by bind before any click can refer to it. A click before the first bind would throw
         * UninitializedPropertyAccessException.
         */
        private lateinit var story: Story
        private val binding = VideoCardBinding.bind(itemView)

        init {
            // The video icon is hidden once at creation, and no bind path shows it again.
            binding.videoIcon.visibility = View.GONE
            binding.playOptions.setOnClickListener {
                itemClickListener.onItemOptionsClick(it, story, true)
            }
            itemView.setOnClickListener {
                itemClickListener.onItemAction(story)
            }
        }

        fun bind(story: Story, position: Int, isTablet: Boolean) {
            // The story is stored before the views are filled, so both click listeners report the
            // row's current story.
            this.story = story
            Companion.bind(binding, story, position, isTablet)
        }
    }
}
