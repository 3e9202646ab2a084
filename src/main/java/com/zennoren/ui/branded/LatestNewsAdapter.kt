/*
 * Shows a list of stories as tappable cards, each with a title and an action button. The adapter
 * inflates one row layout per holder and passes each holder its story along with the text size
 * held by DiffListAdapter. The holder sizes and fills the title, starts a video lookup when the
 * story carries video details, and forwards clicks to the listener it was given. A card tap passes
 * along whatever video has arrived by then, which may still be null.
 */
package com.zennoren.ui.branded

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.brightcove.player.model.Video
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.settings.model.TextSize
import databinding.LifestyleLatestNewsRvItemBinding
import base.BaseViewHolder
import base.DiffListAdapter
import extensions.fetchBrightcoveVideo
import extensions.hasValue
import extensions.inflate

class LatestNewsAdapter(private val itemClickListener: LatestNewsItemClickListener) :
    DiffListAdapter<Story, LatestNewsAdapter.LatestNewsViewHolder>(diffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LatestNewsViewHolder {
        val view = parent.inflate(R.layout.lifestyle_latest_news_rv_item)
        return LatestNewsViewHolder(view, itemClickListener)
    }

    override fun onBindViewHolder(holder: LatestNewsViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, textSize)
    }

    interface LatestNewsItemClickListener {
        fun onItemClicked(view: View, item: Story, video: Video?)
        fun onStoryClicked(item: Story)
    }

    class LatestNewsViewHolder(view: View, private val itemClickListener: LatestNewsItemClickListener) : BaseViewHolder(view) {
        /**
         * Filled in asynchronously by the fetch callback; it stays null until that returns, or for
         * good when the story lacks an account id or player.
         */
        private var video: Video? = null
        private val binding = LifestyleLatestNewsRvItemBinding.bind(view)

        fun bind(item: Story, textSize: TextSize?) {
            super.applyTextSize(textSize, binding.tvTitle)
            binding.tvTitle.text = item.title
            setBrightcoveVideo(item)
            // Both listeners are reassigned on every bind, so a recycled holder reports the story
            // it now shows rather than an earlier one.
            binding.itemLayout.setOnClickListener { onCardClicked(item, it) }
            binding.actionButton.setOnClickListener { onButtonClicked(item, it) }
        }

        fun setBrightcoveVideo(story: Story?) {
            // Clears any video held from an earlier bind of this holder.
            video = null

            if (story?.video?.accountId.hasValue() && story?.video?.player.hasValue()) {
                story?.video?.fetchBrightcoveVideo { video = it }
            }
        }

        private fun onCardClicked(item: Story, view: View) {
            itemClickListener.onItemClicked(view, item, video)
        }

        private fun onButtonClicked(story: Story, view: View) {
            itemClickListener.onStoryClicked(story)
        }
    }

    companion object {
        /**
         * Both checks use full equality, so a story whose fields change is treated as removed and
         * re-inserted rather than updated in place.
         */
        val diffCallback = object : DiffUtil.ItemCallback<Story>() {
            override fun areItemsTheSame(oldItem: Story, newItem: Story): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: Story, newItem: Story): Boolean {
                return oldItem == newItem
            }
        }
    }
}
