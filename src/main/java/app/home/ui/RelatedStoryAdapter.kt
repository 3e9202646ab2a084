/*
 * Shows related stories as thumbnail cards with an HTML title and reports each tap with the tapped
 * LiteStory. Stories are matched by id when the list changes, so an edited story is redrawn in
 * place rather than removed and inserted. Each holder styles its title once, at creation, from the
 * page type. Each bind then sets the thumbnail ratio and url from the adapter's 5:4 flag.
 */
package app.home.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.zennoren.R
import com.zennoren.content.model.LiteStory

import app.binding.ThumbnailHtmlBinding

import app.util.loadImage

class RelatedStoryAdapter(
    private var homePageType: String,
    private var itemClickListener: OnStoryClickListener
) : ListAdapter<LiteStory, RelatedStoryAdapter.RelatedStoryViewHolder>(diffCallback) {


    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<LiteStory>() {
            override fun areItemsTheSame(oldItem: LiteStory, newItem: LiteStory): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: LiteStory, newItem: LiteStory): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Read on each bind. setFiveFourRatio does not refresh rows already shown, so a change reaches
     * a row only when it is next bound.
     */
    private var fiveFourRatio = false

    interface OnStoryClickListener {
        fun onStoryClick(story: LiteStory)
    }

    fun setFiveFourRatio(value: Boolean) {
        fiveFourRatio = value
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RelatedStoryViewHolder {
        return RelatedStoryViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_details_related_story_branded,
                parent,
                false
            ),
            homePageType,
            itemClickListener
        )
    }

    override fun onBindViewHolder(holder: RelatedStoryViewHolder, position: Int) {
        holder.bind(getItem(position), fiveFourRatio)
    }


    class RelatedStoryViewHolder(
        itemView: View,
        private var homePageType: String,
        private var itemClickListener: OnStoryClickListener
    ) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {

        private val binding = ThumbnailHtmlBinding.bind(itemView)

        /**
         * The story last bound; a click before any bind finds it null and does nothing.
         */
        private var story: LiteStory? = null

        init {
            // Styling is posted to the title view, so it runs later on the main thread rather than
            // inside the constructor. Because the page type never changes for a holder, doing it
            // once holds across every rebind. Other page types get no styling.
            if (homePageType == "lifestyle-menu") {
                binding.tvTitle.post {
                    applyLifestyleStyle(this, itemView)
                }
            } else if (homePageType == "luxury-menu") {
                binding.tvTitle.post {
                    applyLuxuryStyle(this, itemView)
                }
            }
            // The container, thumbnail and title all route to the same onClick, so a tap on any of
            // them reports the current story.
            itemView.setOnClickListener(this)
            binding.ivThumbnail.setOnClickListener(this)
            binding.tvTitle.setOnClickListener(this)
        }

        fun bind(story: LiteStory, isFiveFourRatio: Boolean) {
            this.story = story
            binding.apply {
                val parentConstraintLayout = ivThumbnail.layoutParams as ConstraintLayout.LayoutParams
                // Ratio and url rest only on the flag: when on, 5:4 with thumbnailUrl54; when off,
                // 16:9 with thumbnailUrl.
                parentConstraintLayout.dimensionRatio = if (isFiveFourRatio) "5:4" else "16:9"
                val thumbnailUrl = if (isFiveFourRatio) story.thumbnailUrl54 else story.thumbnailUrl
                ivThumbnail.loadImage(thumbnailUrl)
                tvTitle.setHtmlTextWithLimit(story.title)
            }
        }

        override fun onClick(v: View?) {
            story?.let {
                itemClickListener.onStoryClick(it)
            }
        }

        companion object {
            private fun applyLifestyleStyle(
                holder: RelatedStoryViewHolder,
                view: View,
            ) {
                holder.binding.apply {
                    tvTitle.setTextAppearance(R.style.CnaTextAppearance_LifestyleArticlePage_InlineHeadline)
                    // The line height is set after the text appearance, so the sp_22 dimension,
                    // read in pixels, is the value kept.
                    tvTitle.setLineHeight(view.resources.getDimensionPixelSize(R.dimen.sp_22))
                    tvTitle.isAllCaps = false
                }

            }

            private fun applyLuxuryStyle(
                holder: RelatedStoryViewHolder,
                view: View,
            ) {
                holder.binding.apply {
                    // This matches the lifestyle style except for the luxury text appearance and
                    // an all-caps title.
                    tvTitle.setTextAppearance(R.style.CnaTextAppearance_LuxuryArticlePage_InlineHeadline)
                    tvTitle.setLineHeight(view.resources.getDimensionPixelSize(R.dimen.sp_22))
                    tvTitle.isAllCaps = true
                }
            }
        }
    }
}
