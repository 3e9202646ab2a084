/*
 * Shows one related article as a card above a list of related articles, laid out as a two-column
 * grid on tablets and as a MaxHeightAdapterLayout carousel elsewhere. Init builds the carousel
 * only on non-tablets and puts it in flContent. Init also sets card click listeners that read the
 * article stored by the latest bind. Each bind fills the card when an article is present, then
 * routes the list to the grid or the carousel.
 */
package app.watch.viewholder

import com.zennoren.ui.main.tab.LandingViewHolder
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.WatchBinding
import app.feed.RelatedArticleGridAdapter
import app.feed.RelatedCarouselAdapter
import app.feed.items.DirectionCarouselCiaWidgetItem
import app.util.createAdapterRecycler
import app.util.inflateView
import app.util.isTablet
import app.util.loadImageOrHide
import app.util.setSanitizedText
import app.util.setTextOrGone
import app.view.story.MaxHeightAdapterLayout
import com.zennoren.R
import com.zennoren.content.model.RelatedArticle
import com.zennoren.ui.main.tab.StoryViewHolder
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener

class RelatedArticleViewHolder(view: View, itemClickListener: ItemClickListener) : StoryViewHolder(view) {

  companion object Factory {
    fun create(parent: ViewGroup, itemClickListener: ItemClickListener, attachToParent: Boolean): StoryViewHolder {
      val view = inflateView(parent, R.layout.item_watch_direction_carousel_cia_widget_container, attachToParent)
      return RelatedArticleViewHolder(view, itemClickListener)
    }
  }

  private val binding = WatchBinding.bind(view)

  /**
   * Feeds only the non-tablet carousel.
   */
  val adapter = RelatedCarouselAdapter(itemClickListener)

  /**
   * Set in init only when isTablet() is false, so it must be read only on that path; reading it
   * unset throws.
   */
  lateinit var carouselView: MaxHeightAdapterLayout<RelatedArticle>

  // tablet
  private val gridAdapter = RelatedArticleGridAdapter(itemClickListener)

  /**
   * Null until a bind supplies an article, and reset to null by a bind without one; while null,
   * taps on the card do nothing.
   */
  private var article: RelatedArticle? = null

  init {
    // mobile
    if (!itemView.context.isTablet()) {
      this.carouselView = view.context.createAdapterRecycler(adapter = adapter)
      // Clears flContent so the carousel is its only child.
      this.binding.flContent.removeAllViews()
      this.binding.flContent.addView(this.carouselView)
    }

    // click
    binding.itemWatchContainer.articleArea.setOnClickListener {
      // Taps on the article area pass the stored article to onItemAction.
      this.article?.let { itemClickListener.onItemAction(it) }
    }
    // Taps on the video area open the options for the stored article, with the named flag set to
    // false.
    binding.itemWatchContainer.videoArea.setOnClickListener { view ->
      this.article?.let { itemClickListener.onItemOptionsClick(view, it, isChannelNewAsia = false) }
    }
  }

  override fun bindDirectionCarouselCiaWidget(item: DirectionCarouselCiaWidgetItem) {
    val article = item.article
    this.article = article
    // With no article, the card views keep whatever an earlier bind put there, but the click
    // handlers stop acting, since this.article is now null.
    if (article != null) {
      binding.itemWatchContainer.ivImage.loadImageOrHide(article.thumbnail)
      binding.itemWatchContainer.tvCategory.setSanitizedText(article.category)
      binding.itemWatchContainer.tvTitle.setSanitizedText(article.title)
      binding.itemWatchContainer.tvTime.setTextOrGone(article.timeDistance)
      binding.itemWatchContainer.tvWatchDuration.setTextOrGone(article.duration)
      // Shown only when the article asks for it and loadImageOrHide left the image visible.
      binding.itemWatchContainer.ivPlay.isVisible =
          article.shouldShowPlayIcon && binding.itemWatchContainer.ivImage.isVisible
    }

    // tablet
    if (itemView.context.isTablet()) {
      // A new two-column GridLayoutManager is set on every tablet bind. The return skips the
      // carousel, which is never initialized on tablets.
      binding.rvContent.layoutManager = GridLayoutManager(itemView.context, 2)
      binding.rvContent.adapter = gridAdapter
      gridAdapter.setData(item.articles)
      return
    }

    // mobile
    carouselView.setData(item.articles)
  }
}
