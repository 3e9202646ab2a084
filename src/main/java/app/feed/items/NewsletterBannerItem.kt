/*
 * Models a newsletter banner row that wraps one NewsletterWidget and passes a fixed colour
 * resource as its FeedItem background.
 */
package app.feed.items

import app.newsletter.NewsletterWidget
import com.zennoren.R
import com.zennoren.ui.main.tab.LandingViewHolder

data class NewsletterBannerItem(
    val newsletterWidget: NewsletterWidget
) : FeedItem(R.color.newsletter_banner_background) {
    override val layoutId: Int
        get() = R.layout.item_newsletter_banner

    /**
     * Two banners are the same kind only when their widgets are equal, not merely because both are
     * banners.
     */
    override fun isSameKind(other: FeedItem): Boolean =
        other is NewsletterBannerItem && this.newsletterWidget == other.newsletterWidget

    override fun dispatchBind(holder: LandingViewHolder) = holder.onBindNewsletter(this)
}
