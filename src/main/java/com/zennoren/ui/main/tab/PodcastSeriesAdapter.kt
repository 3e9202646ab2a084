/*
 * Lists podcast series as image-and-text cards and reports a tapped series through
 * OnStoryClickListener. Each row is bound through PodcastSeriesViewHolder.bindStory with the
 * shared text size and its position. bindItems fills a separate sizing view with the longest title
 * and the first available description, using the shared bindContent path. That path shows a
 * placeholder icon instead of loading an image.
 */
package com.zennoren.ui.main.tab

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.settings.model.TextSize

import app.story.list.BaseStoryAdapter
import app.ui.StoryViewHolder as TextSizeViewHolder
import app.binding.ImageTextBinding
import app.util.dpToPx
import app.util.longestString
import app.util.loadImageWithFallbackOrHide
import app.util.setMargins2 as setMargins
import app.util.setSanitizedText

class PodcastSeriesAdapter(private val clickListener: OnStoryClickListener) :
    BaseStoryAdapter<Story, RecyclerView.ViewHolder>(diffCallback) {
    /**
     * -1 means no selection. setSelectedIndex only stores the value and does not by itself trigger
     * a rebind.
     */
    private var selectedIndex: Int = -1;
    override val itemLayoutId: Int = R.layout.item_listen_podcast_series

    fun interface OnStoryClickListener {
        fun onStoryClick(story: Story)
    }

    companion object {
        /**
         * Both checks use full equality, so a Story with any changed field counts as a different
         * item for DiffUtil rather than an in-place update.
         */
        val diffCallback: DiffUtil.ItemCallback<Story> =
            object : DiffUtil.ItemCallback<Story>() {
                override fun areContentsTheSame(oldItem: Story, newItem: Story):
                        Boolean {
                    return oldItem == newItem
                }

                override fun areItemsTheSame(oldItem: Story, newItem: Story):
                        Boolean {
                    return oldItem == newItem
                }
            }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as PodcastSeriesViewHolder).bindStory(
            item,
            textSize,
            leftPadding,
            position,
            selectedIndex
        )


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_listen_podcast_series, parent, false)
        return PodcastSeriesViewHolder(view, clickListener)
    }

    /**
     * Fills the sizing view with the longest title so the row height fits every item. The
     * description is null when no item has one.
     */
    override fun bindItems(maxHeightView: View, items: List<Story>) {
        val binding = ImageTextBinding.bind(maxHeightView)
        val title = items.mapNotNull { it.title }.longestString()
        // This takes the first non-null description in list order, not the longest.
        val description = items.mapNotNull { it.description }.firstOrNull()
        PodcastSeriesViewHolder.bindContent(binding,title,description)
    }

    fun setSelectedIndex(index: Int) {
        selectedIndex = index
    }


    class PodcastSeriesViewHolder(view: View, private val clickListener: OnStoryClickListener) :
        TextSizeViewHolder(view) {

        private var story: Story? = null
        private val binding = ImageTextBinding.bind(view)
        /**
         * 20 dp is converted to pixels once per holder and reused for the card margins.
         */
        private val padding =
            view.context.dpToPx(20)


        init {
            binding.root.setOnClickListener(this::onItemClick)
        }

        private fun onItemClick(view: View) {
            // A tap before the first bind forwards nothing because story is still null.
            story?.let { clickListener.onStoryClick(it) }
        }

        fun bindStory(
            homeStory: Story, textSize: TextSize?, leftPadding: Int?, position: Int,
            selectedIndex: Int
        ) {
            // Text size is applied to the title only.
            applyTextSize(textSize, binding.title)
            story = homeStory

            // The first card gets the margin on both sides and later cards only on the right, so
            // neighbouring cards are separated by a single 20 dp gap.
            if (position == 0) {
                binding.root.setMargins(padding, 0, padding, 0)
            } else {
                binding.root.setMargins(0, 0, padding, 0)
            }
            // The square image is tried first. originalImageUrl, or imageUrl when that is null,
            // serves as the fallback.
            binding.imageContent.loadImageWithFallbackOrHide(
                homeStory.imageUrlAspect1x1,
                homeStory.originalImageUrl ?: homeStory.imageUrl
            )
            binding.title.setSanitizedText(homeStory.title)
            binding.description.setSanitizedText(homeStory.description)

        }

        companion object {
            fun bindContent(
                binding: ImageTextBinding,
                title: String?,
                description: String?
            ) {
                binding.imageContent.setImageResource(R.drawable.ic_launcher)
                binding.title.setSanitizedText(title)
                binding.description.setSanitizedText(description)
            }
        }


    }


}
