/*
 * Drives the luxury article detail list: every LuxuryItem picks its own layout, a creator table
 * builds the matching holder, and the item binds itself into that holder. Hero holders also get
 * the floating-window callback, and ad views are handled when they attach. Newsletter results come
 * back through updateNewsletterStatus, which changes the item in place and then asks for a rebind.
 * DiffUtil compares items through the items' own sameness and content checks.
 */
package com.zennoren.ui.branded.luxury

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.ui.TextSizeListAdapter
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
import android.widget.FrameLayout
import kotlin.reflect.KFunction3

class ArticleDetailsAdapter(
    private val listener: ArticleDetailsListener?,
    private val floatingWindowHolder: KFunction3<View, FrameLayout, Article.HeroMedia, CnaFloatingWindowView.DockingState>?,
) : TextSizeListAdapter<LuxuryItem, LuxuryArticleDetailsVH>(DIFF_CALLBACK) {

    /**
     * Read only when a holder attaches, so changing it has no effect on holders that are already
     * attached until they attach again.
     */
    var adsVisible = false

    /**
     * The layout resource doubles as the view type, and onCreateViewHolder uses that same value as
     * the key into LuxuryArticleDetailsVH.CREATORS.
     */
    override fun getItemViewType(position: Int) = getItem(position).layoutRes

    override fun onBindViewHolder(holder: LuxuryArticleDetailsVH, position: Int) {
        getItem(position)?.bind(holder)
        if (holder is TopContentViewHolder) {
            // Runs after the item has bound, with the adapter position, so the hero player is set
            // up on a holder that already has its content.
            holder.bindHeroPlayer(floatingWindowHolder,position)
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): LuxuryArticleDetailsVH {
        val create = LuxuryArticleDetailsVH.CREATORS[viewType]?.invoke(parent, listener)
        // Any layout with no entry in CREATORS fails here at creation, not later at bind.
        return create ?: throw IllegalArgumentException("Invalid view type: $viewType")
    }

    override fun onViewAttachedToWindow(holder: LuxuryArticleDetailsVH) {
        // Ad views are only prepared while ads are visible
        (holder.itemView as? CnaAdsView)
            ?.takeIf { adsVisible }
            ?.apply {
                applyNoAds()
                super.onViewAttachedToWindow(holder)
            }
    }



    interface ArticleDetailsListener {
        fun onRetry()
        fun onSponsorClick(sponsor: Article.Sponsor)
        fun onRelatedArticleClick(article: RelatedArticle)
        fun onAuthorClick(author: Author)
        fun onTopicClick(topic: Topic)
        fun onAttachmentClick(downloadUrl: String)
        fun onUrlClick(url: String)
        fun onCtaClick(cta: Cta)
        fun onMediaClick(media: Media)
        fun onToggle(title: String, shouldExpand: Boolean)
        fun onNewsletterSubscribe(newsletter: Newsletter)
        fun onLiteStoryClick(storyDetails: LiteStory)
        fun onGalleryClick(items: List<Article.HeroMedia.GalleryItem>, index: Int = 0)
        fun onShortFormClick(shortForm: ShortForm,view: View)
        fun onGameClick(game: Game)
        fun onItemAction(action: Int, item: LuxuryItem.PodcastItem)
        fun onPositionChanged(position: Int, absolutePosition:Int)
        fun onErrorMessage(message: String?)
    }

    /**
     * Works only on a NewsletterItem. A success string clears the error and sets isSuccessful. Any
     * other resource, for example an error string, is kept as showingErrorMessage with
     * isSuccessful false. Either way loading ends. Other positions are ignored.
     */
    fun updateNewsletterStatus(position: Int, messageRes: Int, newsletterSubscriptionVH: LuxuryArticleDetailsVH) {

        when(val item = getItem(position)){
            is LuxuryItem.NewsletterItem -> {
                item.newsletter?.apply {
                    if (messageRes == R.string.subscribe_newsletter_success) {
                        isSuccessful = true
                        showingErrorMessage = null
                    } else {
                        isSuccessful = false
                        showingErrorMessage = messageRes
                    }
                    isLoading = false
                }

                // The cast throws unless the holder passed in really is a NewsletterViewHolder.
                // The caller has to supply the holder for this position.
                item.bind(newsletterSubscriptionVH as NewsletterViewHolder)
                // Also triggers onBindViewHolder, so the changed newsletter state is bound a
                // second time through the normal path.
                notifyItemChanged(position)
            }
            else -> Unit
        }
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<LuxuryItem>() {
            override fun areItemsTheSame(
                oldItem: LuxuryItem, newItem: LuxuryItem
            ): Boolean {
                return oldItem.isSameItem(newItem)
            }

            override fun areContentsTheSame(
                oldItem: LuxuryItem, newItem: LuxuryItem
            ): Boolean {
                // The arguments are the other way round here: newItem checks itself against
                // oldItem.
                return newItem.isContentSame(oldItem)
            }
        }

    }

}
