/*
 * Drives the lifestyle article detail list. Each item's layoutRes doubles as its view type.
 * onCreateViewHolder looks that type up in the factory map returned by
 * LifeStyleArticleDetailsVH.create, and onBindViewHolder lets the item bind itself to the holder.
 * Diffing relies on the items' own isSameItem and areContentsSame. The adapter also keeps an ads
 * flag that is read when rows attach, and it rewrites newsletter state in place when a
 * subscription result arrives.
 */
package com.zennoren.ui.branded.lifestyle

import android.view.View
import android.view.ViewGroup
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
import app.ui.TextSizeListAdapter
import androidx.recyclerview.widget.DiffUtil
import kotlin.reflect.KFunction

/**
 * listener is handed to every holder factory. events goes only to rows that are
 * TopContentViewHolder, together with their position.
 */
class LifeStyleArticleDetailsAdapter(
  private val listener: Listener?,
  private val events: KFunction<CnaFloatingWindowView.FloatingWindowState>?
) : TextSizeListAdapter<LifeStyleArticleItem, LifeStyleArticleDetailsVH>(DIFF_CALLBACK) {

  private var adsVisible = false

  override fun getItemViewType(position: Int): Int {
    // Because the layout resource serves as the type, two item kinds that share a layout also
    // share one holder factory.
    return getItem(position).layoutRes
  }

  override fun onBindViewHolder(holder: LifeStyleArticleDetailsVH, position: Int) {
    // The item binds first. A TopContentViewHolder then also receives the floating window events
    // and its position.
    getItem(position)?.bind(holder)
    (holder as? TopContentViewHolder)?.bindFloatingWindow(events, position)
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): LifeStyleArticleDetailsVH {
    // A view type with no factory in the map throws IllegalArgumentException, and the message
    // names the type.
    return LifeStyleArticleDetailsVH.create()[viewType]?.invoke(parent, listener)
        ?: throw IllegalArgumentException("Invalid view type: $viewType")
  }

  /**
   * Only CnaAdsView rows run applyNoAds, and only while adsVisible is true. The base attach
   * callback runs for every row.
   */
  override fun onViewAttachedToWindow(holder: LifeStyleArticleDetailsVH) {
    val itemView = holder.itemView as? CnaAdsView
    if (itemView != null) {
      if (adsVisible) {
        itemView.applyNoAds()
      }
    }
    super.onViewAttachedToWindow(holder)
  }

  fun setAdsVisible(visible: Boolean) {
    // The flag affects only rows that attach after this call, because nothing here revisits rows
    // already on screen.
    adsVisible = visible
  }

  /**
   * Changes only a NewsletterItem at this position; for any other item type nothing happens. The
   * holder must be a NewsletterVH, or the cast below throws ClassCastException. A success message
   * clears the error and marks success, while any other resource id is kept as the error to show.
   * In both cases loading ends and the holder is bound directly so the change shows at once.
   */
  fun updateNewsletterStatus(
    position: Int, messageResId: Int, newsletterSubscriptionVH: LifeStyleArticleDetailsVH
  ) {
    val item = getItem(position)
    if (item is LifeStyleArticleItem.NewsletterItem) {
      if (messageResId == R.string.subscribe_newsletter_success) {
        // When newsletter is null, these writes are skipped, but the holder is still bound and
        // notified.
        item.newsletter?.isSuccessful = true
        item.newsletter?.showingErrorMessage = null
      } else {
        item.newsletter?.isSuccessful = false
        item.newsletter?.showingErrorMessage = messageResId
      }
      item.newsletter?.loading = false
      item.bind(newsletterSubscriptionVH as NewsletterVH)
      // The item was changed in place rather than through a new list, so notifyItemChanged is what
      // asks the list to bind this row again.
      notifyItemChanged(position)
    }
  }

  /**
   * Callbacks that the row holders raise toward the screen hosting the list.
   */
  interface Listener {
    fun onRetry()

    fun onGameClick(game: Game)

    fun onSponsorClick(sponsor: Article.Sponsor)

    fun onRelatedArticleClick(article: RelatedArticle)

    fun onAuthorClick(author: Author)

    fun onTopicClick(topic: Topic)

    fun onAttachmentClick(url: String)

    fun onLinkClick(url: String)

    fun onPositionChanged(position: Int, listCount: Int)

    fun onShortFormClick(
      shortForm: ShortForm, bitmapView: View
    )

    fun onCtaClick(cta: Cta)

    fun onMediaClick(media: Media)

    fun onTagClick(
      tag: String, isFromTagPage: Boolean
    )

    fun onNewsletterSubscribe(newsletter: Newsletter)

    fun onLiteStoryClick(liteStory: LiteStory)

    fun onGalleryClick(
      items: List<Article.HeroMedia.GalleryItem>, selectedItemIndex: Int = 0
    )

    fun onNewsletterError(email: String)

    fun onItemAction(position: Int, action: LifeStyleArticleItem.Action)
  }

  companion object {
    /**
     * DiffUtil asks areContentsTheSame only for pairs that areItemsTheSame has already matched.
     * Note that the contents check is called on the new item with the old one as its argument,
     * which is the reverse order of isSameItem.
     */
    private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<LifeStyleArticleItem>() {

      override fun areContentsTheSame(
        oldItem: LifeStyleArticleItem, newItem: LifeStyleArticleItem
      ): Boolean {
        return newItem.areContentsSame(oldItem)
      }

      override fun areItemsTheSame(
        oldItem: LifeStyleArticleItem, newItem: LifeStyleArticleItem
      ): Boolean {
        return oldItem.isSameItem(newItem)
      }
    }
  }
}
