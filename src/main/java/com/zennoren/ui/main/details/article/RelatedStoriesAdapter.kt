/*
 * Shows a list of LiteStory items as clickable thumbnail cards, and updates the list by matching
 * items on id and then checking equality. The adapter inflates one item view per holder and gives
 * each holder the same click listener. On every bind it passes the current squareThumbnails flag,
 * so changing that flag only affects rows bound after the change. Each holder keeps the story it
 * last bound and hands it to the listener when the card, thumbnail or title is tapped.
 */
package com.zennoren.ui.main.details.article

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.VideoThumbnailBinding
import app.util.loadImage
import com.zennoren.R
import com.zennoren.content.model.LiteStory

class RelatedStoriesAdapter(
    private val itemClickListener: OnItemClickListener,
) : ListAdapter<LiteStory, RelatedStoriesAdapter.RelatedStoryViewHolder>(DIFF_CALLBACK) {

    interface OnItemClickListener {
        fun onItemClick(lastListenStory: LiteStory)
    }

    /**
     * Read on every bind, and setting it does not rebind rows already on screen.
     */
    var squareThumbnails: Boolean = false

    class RelatedStoryViewHolder(
        itemView: View,
        private val clickListener: OnItemClickListener,
    ) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        private val binding = VideoThumbnailBinding.bind(itemView)

        /**
         * Stays null until the first bind, so a tap before then does nothing.
         */
        private var story: LiteStory? = null

        init {
            itemView.setOnClickListener(this)
            binding.thumbnail.setOnClickListener(this)
            binding.title.setOnClickListener(this)
            // Posted to the title's message queue, so the line height is set after the constructor
            // has finished rather than during it.
            binding.title.post { updateTitleLineHeight(itemView) }
        }

        private fun updateTitleLineHeight(view: View) {
            val lineHeight = view.resources.getDimensionPixelSize(R.dimen.sp_22)
            binding.title.setLineHeight(lineHeight)
        }

        fun bind(story: LiteStory, squareThumbnails: Boolean) {
            this.story = story

            // The ratio is written into the thumbnail's existing ConstraintLayout params, so the
            // item layout must put the thumbnail inside a ConstraintLayout or the cast throws.
            val ratio = if (squareThumbnails) "5:4" else "16:9"
            (binding.thumbnail.layoutParams as ConstraintLayout.LayoutParams)
                .apply { dimensionRatio = ratio }

            // Square thumbnails prefer the 5:4 image and fall back to the default one
            val thumbnail =
                if (squareThumbnails && !story.thumbnailUrl54.isNullOrBlank()) story.thumbnailUrl54
                else story.thumbnailUrl

            binding.thumbnail.loadImage(thumbnail)
            binding.title.setHtmlText(story.title)
            // The play icon shows only when the story reports a program to play.
            binding.icPlay.isVisible = story.hasProgramToPlay()

        }

        override fun onClick(v: View?) {
            // Taps on the card, the thumbnail and the title all report the same bound story.
            story?.let(clickListener::onItemClick)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RelatedStoryViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_details_related_story, parent, false)

        return RelatedStoryViewHolder(view, itemClickListener)
    }

    override fun onBindViewHolder(holder: RelatedStoryViewHolder, position: Int) =
        holder.bind(getItem(position), squareThumbnails)

    companion object {

        const val MAX_ITEMS = 8

        val DIFF_CALLBACK: DiffUtil.ItemCallback<LiteStory> = object : DiffUtil.ItemCallback<LiteStory>() {
            // A story with the same id but unequal contents is rebound in place instead of being
            // removed and inserted.
            override fun areItemsTheSame(oldItem: LiteStory, newItem: LiteStory): Boolean = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: LiteStory, newItem: LiteStory): Boolean = oldItem == newItem
        }
    }
}
