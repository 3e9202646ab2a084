/*
 * Shows trending related articles as a numbered list and reports taps through
 * OnArticleClickListener. The layout depends on the device: on a tablet in landscape, every row
 * after the first gets a vertical divider whose height comes from a scroll-derived offset. On
 * other devices, those rows get a different divider. updateScrollOffset stores that offset and
 * redraws every row so all holders pick it up.
 */
package app.story.list

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.binding.StoryNumberBinding
import app.ui.StoryViewHolder
import app.ui.TextSizeListAdapter
import app.util.isPortrait
import app.util.isTablet
import app.util.setSanitizedText
import app.util.inflateView
import com.zennoren.R
import com.zennoren.content.model.RelatedArticle
import com.zennoren.content.model.Story
import com.zennoren.settings.model.TextSize

class TrendingStoryAdapter(private val itemClickListener: OnArticleClickListener) :
    TextSizeListAdapter<RelatedArticle, TrendingStoryAdapter.TrendingStoryViewHolder>(RelatedArticle.DIFF_UTIL) {

    /**
     * Zero until updateScrollOffset is called. It reaches bind as the imageHeight argument.
     */
    private var scrollOffset: Int = 0

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: TrendingStoryViewHolder, position: Int) {
        holder.bind(getItem(position), textSize, position, scrollOffset)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrendingStoryViewHolder {
        return TrendingStoryViewHolder(inflateView(parent, R.layout.list_item_trending_story), itemClickListener)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateScrollOffset(scrollY: Int, imageHeight: Int) {
        // For example, scrollY 500 and imageHeight 300 give 200. A scrollY of 200 gives -100,
        // which setImageHeight ignores, so the divider keeps its earlier height.
        scrollOffset = scrollY - imageHeight
        // Every row's divider height depends on this value, so every bound row is redrawn.
        notifyDataSetChanged()
    }


    class TrendingStoryViewHolder(
        view: View,
        private val itemClickListener: OnArticleClickListener
    ) : StoryViewHolder(view) {

        private var article : RelatedArticle? = null
        private val binding = StoryNumberBinding.bind(view)

        private fun setImageHeight(imageHeight: Int) {
            // A zero or negative value leaves the divider's current height unchanged.
            if (imageHeight > 0) {
                val layoutParams = binding.verticalDivider.layoutParams
                layoutParams.height = imageHeight
                // The params are reassigned after the edit so the view lays itself out again with
                // the new height.
                binding.verticalDivider.layoutParams = layoutParams
            }
        }

        fun bind(article: RelatedArticle, size: TextSize?, position: Int, imageHeight: Int) {
            this.article = article
            applyTextSize(size, binding.tvTitle)
            when {
                // Only a tablet in landscape uses the vertical divider. The first row never shows
                // it.
                itemView.context.isTablet() && itemView.context.isPortrait.not() -> {
                    if (position != 0) {
                        with(binding.verticalDivider) {
                            visibility = View.VISIBLE
                        }
                        setImageHeight(imageHeight)
                    } else binding.verticalDivider.visibility = View.GONE
                }

                else -> {
                    // Every row except the first gets this divider, and the vertical one stays
                    // hidden.
                    binding.flDivider.visibility = if (position != 0) View.VISIBLE else View.GONE
                    binding.verticalDivider.visibility = View.GONE
                }
            }
            binding.tvTitle.setSanitizedText(article.title)
            // Positions start at zero, so the first row shows 1.
            binding.tvStoryNumber.text = (position + 1).toString()
            // Set again on each bind so the tap reports the article now shown.
            binding.root.setOnClickListener {
                itemClickListener.onArticleClick(article)
            }
        }

        companion object
    }


    interface OnArticleClickListener {
        fun onArticleClick(article: RelatedArticle)
    }

    companion object {
        private val STORY_DIFF_CALLBACK: DiffUtil.ItemCallback<Story> = object : DiffUtil.ItemCallback<Story>() {
            override fun areContentsTheSame(oldItem: Story, newItem: Story): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: Story, newItem: Story): Boolean {
                return oldItem == newItem
            }
        }
    }
}
