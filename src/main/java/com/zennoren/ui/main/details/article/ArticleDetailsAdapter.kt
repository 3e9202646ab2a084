/*
 * Drives the article details list. Each ArticleDetailItem's layout resource doubles as its view
 * type, and that type selects a factory in ArticleDetailsVH.CREATORS, while binding is handed back
 * to the item itself. Row events leave through the Listener given to every factory, the docking
 * callback reaches only the top-content holder, and adsEnabled gates ad views as they attach.
 */
package com.zennoren.ui.main.details.article

import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.DiffUtil
import com.zennoren.R
import com.zennoren.content.model.Article
import com.zennoren.content.model.Author
import com.zennoren.content.model.Cta
import com.zennoren.content.model.Game
import com.zennoren.content.model.LiteStory
import com.zennoren.content.model.Media
import com.zennoren.content.model.Newsletter
import com.zennoren.content.model.RelatedArticle
import com.zennoren.content.model.Topic
import com.zennoren.short_forms.models.ShortForm
import com.zennoren.ui.custom_view.CnaAdsView
import com.zennoren.ui.main.feature_docking.CnaFloatingWindowView
import kotlin.reflect.KFunction
import app.ui.TextSizeListAdapter

class ArticleDetailsAdapter(
    private val listener: Listener?,
    private val windowEvents: KFunction<CnaFloatingWindowView.DockingState>?
) :
    TextSizeListAdapter<ArticleDetailItem, ArticleDetailsVH>(DIFF_CALLBACK) {

    /**
     * This is read only when a view attaches, so holders that are already attached are not
     * revisited when it changes.
     */
    var adsEnabled: Boolean = false

    override fun getItemViewType(position: Int): Int {
        // The same resource id is the key looked up in ArticleDetailsVH.CREATORS, so every
        // layoutRes an item can return needs an entry there.
        return getItem(position).layoutRes
    }

    override fun onBindViewHolder(holder: ArticleDetailsVH, position: Int) {
        getItem(position)?.bind(holder)
        if (holder is ArticleTopContentViewHolder) {
            // the function reference is handed over as a plain three-argument function
            @Suppress("UNCHECKED_CAST")
            holder.showDockingWindow(windowEvents as ((View, FrameLayout, Article.HeroMedia) -> CnaFloatingWindowView.DockingState)?, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleDetailsVH {
        // An unknown view type fails at once with IllegalArgumentException instead of producing a
        // blank holder.
        return ArticleDetailsVH.CREATORS[viewType]?.invoke(parent, listener)
            ?: throw IllegalArgumentException("Invalid view type: $viewType")
    }

    override fun onViewAttachedToWindow(holder: ArticleDetailsVH) {
        val itemView = holder.itemView
        // Only an ad view gets applyNoAds, and only while adsEnabled is true; super is called
        // inside the same branch, so other holders never reach it.
        if (itemView is CnaAdsView && adsEnabled) {
            itemView.applyNoAds()
            super.onViewAttachedToWindow(holder)
        }
    }

    /**
     * The success string marks the newsletter successful and clears any error, while any other
     * message id marks it failed and keeps that id as the error to show; loading stops either way.
     * A position whose item isn't a NewsletterItem is ignored. The holder is rebound directly and
     * notifyItemChanged is also sent.
     */
    fun updateNewsletterStatus(position: Int, messageRes: Int, viewholder: ArticleDetailsVH) {
        val newsletterItem = getItem(position)
        if (newsletterItem is ArticleDetailItem.NewsletterItem) {
            if (messageRes == R.string.subscribe_newsletter_success) {
                newsletterItem.newsletter?.isSuccessful = true
                newsletterItem.newsletter?.showingErrorMessage = null
            } else {
                newsletterItem.newsletter?.isSuccessful = false
                newsletterItem.newsletter?.showingErrorMessage = messageRes
            }
            newsletterItem.newsletter?.isLoading = false
            // viewholder must be a NewsletterViewHolder, or this cast throws ClassCastException.
            newsletterItem.bind(viewholder as NewsletterViewHolder)
            notifyItemChanged(position)
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ArticleDetailItem>() {
            override fun areItemsTheSame(
                oldItem: ArticleDetailItem,
                newItem: ArticleDetailItem
            ): Boolean {
                return oldItem.isSameItem(newItem)
            }

            override fun areContentsTheSame(
                oldItem: ArticleDetailItem,
                newItem: ArticleDetailItem
            ): Boolean {
                return newItem.isContentSame(oldItem)
            }
        }
    }

    interface Listener {

        fun onRetry()

        fun onGalleryClick(gallery: List<Article.HeroMedia.GalleryItem>, startIndex: Int = 0)

        fun onTimerStarted(holder: ArticleTopContentViewHolder, timer: CountDownTimer)

        fun onDismiss()

        fun onSponsorClick(sponsor: Article.Sponsor)

        fun onGameClick(game: Game)

        fun onMediaClick(media: Media)

        fun onShareClick(url: String, isInternal: Boolean)

        fun onNewsletterClick(newsletter: Newsletter)

        fun onRelatedArticleClick(article: RelatedArticle)

        fun onAuthorClick(author: Author)

        fun onTopicClick(topic: Topic)

        fun onTagClick(tag: String)

        fun onNewsletterSubmit(newsletter: Newsletter, email: String)

        fun onToggleExpanded(item: ArticleDetailItem.ContextSnippetItem, isExpanded: Boolean)

        fun onPageChanged(dividerIndex: Int, position: Int)

        fun onOptionSelected(dividerIndex: Int, item: ArticleDetailItem.PodcastItem)

        fun onCtaClick(cta: Cta)

        fun onStoryClick(story: LiteStory)

        fun onShortFormClick(shortForm: ShortForm, view: View)

        fun onLinkClick(link: String)
    }
}
