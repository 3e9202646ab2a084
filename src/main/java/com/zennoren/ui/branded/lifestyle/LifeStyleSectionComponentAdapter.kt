/*
 * Lists stories, each showing a category, headline, menu button and play button, and routes every
 * tap to an ItemClickListener. onBindViewHolder passes the story and the adapter's textSize to
 * bind4. bind4 applies the caption size, starts loading any Brightcove video, sets the texts and
 * wires the clicks. The play tap sends whatever video the holder holds at that moment, which is
 * null until loading finishes.
 */
package com.zennoren.ui.branded.lifestyle

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.brightcove.player.model.Video
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.settings.model.TextSize
import l7.LifestyleSectionComponentRvItemBinding
import m8.BaseViewHolder
import m8.DiffListAdapter
import rb.inflate
import rb.isNotNullOrBlank
import rb.loadBrightcoveVideo

class LifeStyleSectionComponentAdapter(private val itemClickListener: ItemClickListener) :
    DiffListAdapter<Story, LifeStyleSectionComponentAdapter.LifeStyleSectionComponentViewHolder>(diffCallback) {

    interface ItemClickListener {
        fun onOpen(item: Any)
        fun onMenu(view: View, story: Story)
        fun onPlay(view: View, story: Story, video: Video?)
    }

    class LifeStyleSectionComponentViewHolder(view: View, private val itemClickListener: ItemClickListener) :
        BaseViewHolder(view) {

        private val binding = LifestyleSectionComponentRvItemBinding.bind(view)
        /**
         * Cleared on every bind and filled in later by the load callback.
         */
        var video: Video? = null

        fun bind4(item: Story, size: TextSize) {
            caption(size, binding.headline, binding.category)
            setBrightcoveVideo(item)
            binding.category.text = item.category
            binding.headline.text = item.title
            binding.menu.setOnClickListener { itemClickListener.onMenu(it, item) }
            binding.play.setOnClickListener { itemClickListener.onPlay(it, item, video) }
            itemView.setOnClickListener { itemClickListener.onOpen(item) }
        }

        /**
         * Records which story the holder currently shows, so a load that finishes late can be
         * matched to it.
         */
        private var boundStory: Story? = null

        // Loads the Brightcove video for the bound story, only when the story has both an account id and a player
        private fun setBrightcoveVideo(story: Story?) {
            boundStory = story
            // Cleared first so a recycled holder never passes the previous story's video to
            // onPlay.
            video = null
            if (story?.video?.accountId.isNotNullOrBlank() && story?.video?.player.isNotNullOrBlank()) {
                story?.video?.let {
                    it.loadBrightcoveVideo { brightcoveVideo ->
                        if (boundStory === story) {
                            video = brightcoveVideo
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LifeStyleSectionComponentViewHolder {
        val view = parent.inflate(R.layout.lifestyle_section_component_rv_item)
        return LifeStyleSectionComponentViewHolder(
            view,
            itemClickListener
        )
    }

    override fun onBindViewHolder(holder: LifeStyleSectionComponentViewHolder, position: Int) {
        val story = getItem(position)
        holder.bind4(story, textSize)
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<Story>() {

            // Both checks use equality, so a story whose fields change counts as removed and
            // inserted rather than updated in place.
            override fun areItemsTheSame(oldItem: Story, newItem: Story): Boolean =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: Story, newItem: Story): Boolean =
                oldItem == newItem
        }
    }
}
