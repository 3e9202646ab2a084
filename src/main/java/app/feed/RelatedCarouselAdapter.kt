/*
 * Feeds a carousel of related articles through ComponentAdapter and shows an image, category,
 * title, time info and optional play icon on each card. bindItems fills a separate view, passed in
 * as maxHeightView, with the longest value of each text field. Real cards are bound through the
 * same companion bindViews routine from onBindViewHolder. Each holder stores its article so that
 * row and options clicks forward the current item to the listener.
 */
package app.feed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.binding.VideoStoryItemBinding
import app.feed.items.ComponentAdapter
import app.util.inflate
import app.util.loadImage
import app.util.longestString
import app.util.setSanitizedText
import app.watch.viewholder.BaseWatchViewHolder
import com.zennoren.R
import com.zennoren.content.model.RelatedArticle
import com.zennoren.ui.main.tab.StoryViewHolder.StoryClickListener

class RelatedCarouselAdapter(
    val listener: StoryClickListener
) : ComponentAdapter<RelatedCarouselAdapter.CarouselViewHolder>(RelatedArticle.DIFF_UTIL) {

    /**
     * The same layout that createViewHolder inflates, so the measuring view and the cards use one
     * binding type.
     */
    override val layoutRes: Int
        get() = R.layout.item_watch_direction_carousel

    override fun bindItems(maxHeightView: View, list: List<RelatedArticle>) {
        // The measuring view gets the longest text of each field across all items
        with(CarouselViewHolder) {
            val binding = VideoStoryItemBinding.bind(maxHeightView)
            // No image URL and a hidden play icon, so only the four text fields come from the
            // data.
            val thumbnail: String? = null
            val category = list.mapNotNull { it.category }.longestString()
            val title = list.mapNotNull { it.title }.longestString()
            // Nulls are dropped per field, so ["5 min", null] passes just ["5 min"]. An item
            // missing one field still counts for the others.
            val timeDistance = list.mapNotNull { it.timeDistance }.longestString()
            val duration = list.mapNotNull { it.duration }.longestString()
            bindViews(binding, thumbnail, category, title, timeDistance, duration, false)
        }
    }

    override fun onBindViewHolder(holder: CarouselViewHolder, position: Int) {
        // Binds by adapter position directly and shows no rank, unlike the numbered list.
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselViewHolder {
        return CarouselViewHolder.createViewHolder(parent, listener)
    }

    class CarouselViewHolder(view: View, itemClickListener: StoryClickListener) :
        BaseWatchViewHolder(view) {

        /**
         * Holds the bound item for the click handlers and stays null until bind runs.
         */
        var article: RelatedArticle? = null

        val binding: VideoStoryItemBinding = VideoStoryItemBinding.bind(view)

        init {
            binding.optionsIcon.setOnClickListener { optionsView ->
                article?.let { itemClickListener.onItemOptionsClick(optionsView, it, false) }
            }
            view.setOnClickListener {
                article?.let { itemClickListener.onItemAction(it) }
            }
        }

        fun bind(article: RelatedArticle) {
            // Assigned before the views are filled so that clicks reflect the item now shown.
            this.article = article
            with(article) {
                bindViews(
                    binding, thumbnail, category, title, timeDistance, duration, shouldShowPlayIcon
                )
            }
        }

        companion object {
            /**
             * Lives in the companion so bindItems can reuse it on the measuring binding without
             * creating a holder.
             */
            fun bindViews(
                binding: VideoStoryItemBinding,
                thumbnail: String?,
                category: String?,
                title: String?,
                timeDistance: String?,
                duration: String?,
                showPlayIcon: Boolean
            ) = with(binding) {
                ivContent.loadImage(thumbnail)
                categoryText.text = category
                tvTitle.setSanitizedText(title)
                // The watch drawable goes in as durationIcon, while the numbered list passes it as
                // programIcon.
                timeInfoView.bindTimeInfo(
                    timeDistance = timeDistance, duration = duration, durationIcon = R.drawable.ic_watch
                )
                icPlay.isVisible = showPlayIcon
            }

            fun createViewHolder(
                parent: ViewGroup,
                itemClickListener: StoryClickListener
            ): CarouselViewHolder {
                return CarouselViewHolder(
                    parent.inflate(R.layout.item_watch_direction_carousel),
                    itemClickListener
                )
            }
        }

    }

}
