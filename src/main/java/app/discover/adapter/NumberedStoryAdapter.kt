/*
 * Shows related articles in an endless carousel. Each card shows a 1-based rank, a title, a
 * thumbnail and a play icon that appears only for some articles. submitList works out the longest
 * title in the new list before the base adapter receives the list, and every bind copies that
 * title into a separate text view on the card. Taps on a card or its options icon go through the
 * view holder to the shared ItemClickListener, using the article bound last.
 */
package app.discover.adapter

import android.view.View
import android.view.ViewGroup
import app.binding.NumberedStoryBinding
import app.feed.items.InfiniteCarouselAdapter
import app.ui.StoryViewHolder
import app.util.inflate
import app.util.loadImage
import app.util.longestString
import app.util.setSanitizedText
import com.zennoren.R
import com.zennoren.content.model.RelatedArticle
import com.zennoren.settings.model.TextSize
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener

class NumberedStoryAdapter(
    private val onItemClickListener: ItemClickListener
) : InfiniteCarouselAdapter<RelatedArticle, NumberedStoryAdapter.NumberedStoryViewHolder>(RelatedArticle.DIFF_UTIL) {

    /**
     * Longest non-null title of the last submitted list, or empty when the list is null or has no
     * titles; every card gets the same value.
     */
    private var longestTitle: String = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NumberedStoryViewHolder {
        return NumberedStoryViewHolder(
            parent.inflate(R.layout.item_discover_numbered_story),
            onItemClickListener
        )
    }

    override fun onBindViewHolder(holder: NumberedStoryViewHolder, position: Int) {
        // Positions wrap over the list, so the numbers repeat: with 5 items, position 7 gives 7 %
        // 5 + 1 = 3.
        val itemPosition = position % currentList.size + 1
        holder.bind(getItem(position), itemPosition, longestTitle, textSize)
    }

    class NumberedStoryViewHolder(
        itemView: View,
        onItemClickListener: ItemClickListener
    ) : StoryViewHolder(itemView) {

        private val binding = NumberedStoryBinding.bind(itemView)
        /**
         * Null until the first bind, so taps before that do nothing; after that it always holds
         * the article bound last.
         */
        private var story: RelatedArticle? = null

        init {
            binding.root.setOnClickListener { view -> onArticleClick(onItemClickListener, view) }
            binding.ivOptions.setOnClickListener { view -> onOptionsClick(onItemClickListener, view) }
        }

        private fun onArticleClick(listener: ItemClickListener, view: View) {
            story?.let { listener.onItemAction(it) }
        }

        private fun onOptionsClick(listener: ItemClickListener, view: View) {
            story?.let { listener.onItemOptionsClick(view, it, true) }
        }

        /**
         * Text size is applied to all three text views before their text is set.
         */
        fun bind(relatedArticle: RelatedArticle, itemPosition: Int, longestText: String, textSize: TextSize?) {
            this.story = relatedArticle
            applyTextSize(textSize, binding.tvNumber, binding.tvTitle, binding.tvLongestTitle)
            binding.tvNumber.text = "$itemPosition"
            binding.tvTitle.setSanitizedText(relatedArticle.title)
            binding.tvLongestTitle.setSanitizedText(longestText)
            binding.ivImage.loadImage(relatedArticle.thumbnail)
            binding.ivPlay.visibility = if (relatedArticle.shouldShowPlayIcon) View.VISIBLE else View.GONE
        }

    }

    /**
     * The longest title is updated before super.submitList, so binds caused by the new list
     * already see the new value.
     */
    override fun submitList(list: List<RelatedArticle>?) {
        longestTitle = list
            ?.mapNotNull { it.title }
            ?.longestString() ?: ""
        super.submitList(list)
    }

}
