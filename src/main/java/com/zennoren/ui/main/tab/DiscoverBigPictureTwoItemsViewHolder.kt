/*
 * Binds a feed row holding two full-width article cards, each with a thumbnail, a title, a
 * background and an options button. Click listeners are attached once in `init` and read the
 * `firstArticle` and `secondArticle` fields at tap time. `onItemEvent` refreshes those fields and
 * then fills each card through `bindArticle`, so any tap after a bind acts on the current
 * articles.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import com.zennoren.R
import com.zennoren.content.model.RelatedArticle
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import app.binding.FullWidthContainerBinding
import app.binding.ItemFullWidthBinding
import app.feed.items.RecommendationBigPictureFullWidth
import app.util.inflateView
import app.util.loadImageOrHide
import app.util.setSanitizedText

class DiscoverBigPictureTwoItemsViewHolder(
    view: View,
    itemClickListener : ItemClickListener
) : StoryViewHolder(view) {

    private val binding = FullWidthContainerBinding.bind(view)

    /**
     * Stays null until the first `onItemEvent`. Until then the `?.let` guards in the listeners
     * make taps do nothing.
     */
    private var firstArticle: RelatedArticle? = null
    private var secondArticle: RelatedArticle? = null

    init {
        // Card taps open the article. Options taps pass the tapped view, the article and `true` to
        // `onItemOptionsClick`.
        binding.fullWidthOne.rootContainer.setOnClickListener {
            firstArticle?.let { article -> itemClickListener.onItemAction(article) }
        }
        binding.fullWidthOne.optionsIcon.setOnClickListener {
            firstArticle?.let { article ->
                itemClickListener.onItemOptionsClick(it, article, true)
            }
        }
        binding.fullWidthTwo.rootContainer.setOnClickListener {
            secondArticle?.let { article -> itemClickListener.onItemAction(article) }
        }
        binding.fullWidthTwo.optionsIcon.setOnClickListener {
            secondArticle?.let { article ->
                itemClickListener.onItemOptionsClick(it, article, true)
            }
        }
    }

    /**
     * Forces the card visible, applies the text size, loads the thumbnail and title, sets the
     * background, and decides whether the play icon shows.
     */
    fun bindArticle(
        article: RelatedArticle,
        itemBinding: ItemFullWidthBinding,
        backgroundResId: Int
    ) {
        with(itemBinding) {
            root.visibility = View.VISIBLE
            applyTextSize(textSize, tvTitle)
            // `loadImageOrHide` can hide the thumbnail, which is why the play-icon check on the
            // last line runs after this call.
            ivThumbnail.loadImageOrHide(article.thumbnail)
            tvTitle.setSanitizedText(article.title)
            parent.setBackgroundResource(backgroundResId)
            // The play icon shows only when the article asks for it and the thumbnail is visible.
            // For example, an article with no image never shows the icon.
            ivPlay.isVisible = article.shouldShowPlayIcon && ivThumbnail.isVisible
        }
    }

    override fun onItemEvent(item: RecommendationBigPictureFullWidth) {
        // Expects at least two entries, since `get(0)` and `get(1)` throw
        // `IndexOutOfBoundsException` on a shorter list. Entries beyond the second are ignored.
        with(item.articles) {
            with(get(0)) {
                // The field is set before binding, so the listeners from `init` target this
                // article from now on.
                firstArticle = article
                bindArticle(article, binding.fullWidthOne, itemBackground)
            }
            with(get(1)) {
                secondArticle = article
                bindArticle(article, binding.fullWidthTwo, itemBackground)
            }
        }
    }

    /**
     * Returns the first card's thumbnail, then the second's.
     */
    override fun getImageViews(): List<AppCompatImageView> {
        return binding.run { listOf(fullWidthOne.ivThumbnail, fullWidthTwo.ivThumbnail) }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            attachToRoot: Boolean
        ): StoryViewHolder {
            return DiscoverBigPictureTwoItemsViewHolder(
                view = parent.inflateView(
                    res = R.layout.item_discover_big_picture_full_width_two_items,
                    forceDark = attachToRoot
                ),
                itemClickListener
            )
        }
    }
}
