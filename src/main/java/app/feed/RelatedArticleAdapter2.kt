/*
 * Lists related articles in a plain ListAdapter that diffs them with RelatedArticle.DIFF_UTIL.
 * Each row shows an image, category, title, time info and an optional play icon. Holders come from
 * the companion factory, remember the bound article and forward row and options clicks to the
 * listener. Unlike the component-based adapters, it has no measuring step and only binds real
 * items.
 */
package app.feed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import app.binding.VideoStoryItemBinding
import app.util.inflate
import app.util.loadImage
import app.util.setSanitizedText
import app.watch.viewholder.BaseWatchViewHolder
import com.zennoren.R
import com.zennoren.content.model.RelatedArticle
import com.zennoren.ui.main.tab.StoryViewHolder.StoryClickListener

class RelatedArticleAdapter2(
    val listener: StoryClickListener
) : ListAdapter<RelatedArticle, RelatedArticleAdapter2.RelatedArticleViewHolder>(RelatedArticle.DIFF_UTIL) {

    override fun onBindViewHolder(holder: RelatedArticleViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RelatedArticleViewHolder {
        return RelatedArticleViewHolder.createViewHolder(parent, listener)
    }

    class RelatedArticleViewHolder(view: View, itemClickListener: StoryClickListener) :
        BaseWatchViewHolder(view) {

        /**
         * Null before the first bind, so clicks that arrive earlier are ignored.
         */
        var article: RelatedArticle? = null

        val binding: VideoStoryItemBinding = VideoStoryItemBinding.bind(view)

        init {
            // The boolean passed to onItemOptionsClick is false for these rows.
            binding.optionsIcon.setOnClickListener { optionsView ->
                article?.let { itemClickListener.onItemOptionsClick(optionsView, it, false) }
            }
            view.setOnClickListener {
                article?.let { itemClickListener.onItemAction(it) }
            }
        }

        fun bind(article: RelatedArticle) {
            // Set first so the click handlers always see the item currently displayed.
            this.article = article
            with(article) {
                bindViews(
                    binding, thumbnail, category, title, timeDistance, duration, shouldShowPlayIcon
                )
            }
        }

        companion object {
            /**
             * A holder-free fill routine used by bind. Each call assigns every view, including
             * hiding or showing the play icon.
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
                timeInfoView.bindTimeInfo(
                    timeDistance = timeDistance, duration = duration, durationIcon = R.drawable.ic_watch
                )
                icPlay.isVisible = showPlayIcon
            }

            fun createViewHolder(
                parent: ViewGroup,
                itemClickListener: StoryClickListener
            ): RelatedArticleViewHolder {
                // Inflates item_watch_direction_carousel, the same layout and binding type that
                // RelatedCarouselAdapter uses.
                return RelatedArticleViewHolder(
                    parent.inflate(R.layout.item_watch_direction_carousel),
                    itemClickListener
                )
            }
        }

    }

}
