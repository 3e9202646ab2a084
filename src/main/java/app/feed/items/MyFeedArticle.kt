/*
 * A row holding a list of stories for the my-feed list layout; the background defaults to
 * R.color.transparent when none is given.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

data class MyFeedArticle(
    val articles: List<Story>,
    override val backgroundColor: Int = R.color.transparent,
) : FeedItem(backgroundColor, true) {
    override val layoutId: Int = R.layout.item_my_feed_list

    override fun isSameKind(item: FeedItem): Boolean {
        // Any two instances match, whatever articles they hold.
        return item is MyFeedArticle
    }

    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.bindMyFeedArticle(this)
    }
}
