/*
 * Models a commentary row of stories and binds through the holder's commentary callback with this
 * item. textColor defaults to null, so callers can leave it out.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

data class HomeCommentaryStory(
    val stories: List<Story>,
    override val backgroundColor: Int,
    val textColor: Int? = null
) : FeedItem(backgroundColor) {

    override val layoutId: Int get() = R.layout.item_home_cna_commentary

    override fun isSameKind(other: FeedItem) = other is HomeCommentaryStory

    override fun dispatchBind(holder: LandingViewHolder) = holder.onCommentaryBind(this)
}
