/*
 * Shows a numbered list of related articles, each row carrying its 1-based rank, an image,
 * category, title, time info and an optional play icon. The adapter creates holders through the
 * companion factory and binds each one with its item plus a rank. The same static bindViews
 * routine fills both the real rows and the measuring view handed to bindItems. Each holder keeps
 * the last bound article so that its two click handlers can forward it to the shared listener.
 */
package app.feed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.binding.ArticleItemBinding4 as ArticleItemBinding
import app.feed.items.ComponentAdapter
import app.util.inflate
import app.util.loadImage
import app.util.longestString
import app.util.setSanitizedText
import app.watch.viewholder.BaseWatchViewHolder
import com.zennoren.R
import com.zennoren.content.model.RelatedArticle
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener as StoryClickListener

class NumberedAdapter(
    val listener: StoryClickListener
) : ComponentAdapter<RelatedArticle, NumberedAdapter.NumberedViewHolder>(RelatedArticle.DIFF_UTIL) {

    /**
     * Matches the layout that createViewHolder inflates, so real rows and the measuring view share
     * one structure.
     */
    override val layoutRes: Int
        get() = R.layout.item_watch_numbered

    override fun bindItems(maxHeightView: View, list: List<RelatedArticle>) {
        // The measuring view gets the longest text of each field across all items
        with(NumberedViewHolder) {
            val binding = ArticleItemBinding.bind(maxHeightView)
            // Fixed placeholder values: the position prints "0", no image URL is given and the
            // play icon is hidden, so only the text fields vary with the data.
            val position: Int = 0
            val thumbnail: String? = null
            // mapNotNull drops items with no category before the longest is chosen, e.g. [null,
            // "News", "Sport"] leaves ["News", "Sport"].
            val category = list.mapNotNull { it.category }.longestString()
            val title = list.mapNotNull { it.title }.longestString()
            val timeDistance = list.mapNotNull { it.timeDistance }.longestString()
            val duration = list.mapNotNull { it.duration }.longestString()
            bindViews(
                binding, position, thumbnail, category, title, timeDistance, duration, false
            )
        }
    }

    override fun onBindViewHolder(holder: NumberedViewHolder, position: Int) {
        // The displayed rank is getRealPosition plus one, so a real position of 0 shows "1" and 4
        // shows "5".
        holder.bind(getItem(position), getRealPosition(position) + 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NumberedViewHolder {
        return NumberedViewHolder.createViewHolder(parent, listener)
    }

    class NumberedViewHolder(view: View, val listener: StoryClickListener) :
        BaseWatchViewHolder(view) {

        /**
         * Null until the first bind, so the click handlers below do nothing before then.
         */
        var article: RelatedArticle? = null
        val binding: ArticleItemBinding = ArticleItemBinding.bind(view)

        init {
            // The third argument is true here, while the carousel adapters pass false to the same
            // callback.
            binding.optionsIcon.setOnClickListener { optionsView ->
                article?.let { listener.onItemOptionsClick(optionsView, it, true) }
            }
            view.setOnClickListener {
                article?.let { listener.onItemAction(it) }
            }
        }

        fun bind(relatedArticle: RelatedArticle, position: Int) {
            // Stored before the views are filled so that a click on a recycled holder reports the
            // item now shown.
            article = relatedArticle
            with(relatedArticle) {
                bindViews(
                    binding,
                    position,
                    thumbnail,
                    category,
                    title,
                    timeDistance,
                    duration,
                    shouldShowPlayIcon
                )
            }
        }

        companion object {
            /**
             * Kept in the companion so bindItems can fill a measuring binding without a holder
             * instance. Every view is assigned on each call, so a recycled row is overwritten
             * field by field.
             */
            fun bindViews(
                binding: ArticleItemBinding,
                position: Int,
                thumbnail: String?,
                category: String?,
                title: String?,
                timeDistance: String?,
                duration: String?,
                showPlayIcon: Boolean
            ) = with(binding) {
                positionText.text = position.toString()
                contentImage.loadImage(thumbnail)
                categoryText.text = category
                titleText.setSanitizedText(title)
                // The watch drawable goes in as programIcon here, while the carousel adapters pass
                // it as durationIcon.
                timeInfoView.bindTimeInfo(
                    timeDistance = timeDistance, duration = duration, programIcon = R.drawable.ic_watch
                )
                playIcon.isVisible = showPlayIcon
            }

            fun createViewHolder(
                parent: ViewGroup,
                itemClickListener: StoryClickListener
            ): NumberedViewHolder {
                return NumberedViewHolder(
                    parent.inflate(R.layout.item_watch_numbered),
                    itemClickListener
                )
            }
        }

    }

}
