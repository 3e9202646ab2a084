/*
 * Shows a newsletter signup banner built from the item's newsletter widget: description,
 * underlined title and image. Clicking the banner passes the widget to onNewsletterSubscribe, and
 * the close icon calls onLoadMore.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import app.binding.NewsletterBinding
import app.feed.items.NewsletterBannerItem
import app.util.inflateView
import app.util.loadImage
import com.zennoren.R
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener

class NewsletterBannerViewHolder(
    view: View,
    itemClickListener: ItemClickListener,
) : BaseListViewHolder(view, itemClickListener) {

    private val binding = NewsletterBinding.bind(view)
    /**
     * Null until onItemEvent runs, so a banner click before the first bind does nothing.
     */
    private var currentItem: NewsletterBannerItem? = null

    init {
        binding.ivClose.setOnClickListener {
            itemClickListener.onLoadMore()
        }

        binding.root.setOnClickListener {
            currentItem?.newsletterWidget?.also(itemClickListener::onNewsletterSubscribe)
        }
    }

    override fun onItemEvent(item: NewsletterBannerItem) {
        currentItem = item
        binding.tvMessage.text = item.newsletterWidget.description
        // The underline tags let setHtmlTextWithLimit render the title as underlined text.
        val notSignedUpText = "<u>${item.newsletterWidget.title}</u>"
        binding.tvSubscribe.setHtmlTextWithLimit(notSignedUpText)
        binding.ivNewsletter.loadImage(item.newsletterWidget.imageUrl)
    }

    companion object NewsletterBannerViewHolderFactory {

        fun create(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            attachToRoot: Boolean,
        ): StoryViewHolder {
            val view = parent.inflateView(R.layout.item_newsletter_banner, attachToRoot)
            return NewsletterBannerViewHolder(view, itemClickListener)
        }
    }
}
