/*
 * Feed entry carrying an embed script, base URL, title, description and colors, optionally with a
 * story, bound by the view holder's embed binder.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

data class Embed(
    val script: String?,
    val baseUrl: String?,
    override val backgroundColor: Int,
    val title: String?,
    val discription: String?,
    val textColor: Int,
    val story: Story? = null,
    val internalLabel: String = "",
    override val isNavigable: Boolean = false,
) : FeedItem(backgroundColor = backgroundColor) {

    override val layoutId: Int = R.layout.item_landing_embed

    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.bindEmbed(this)
    }

    override fun isSameKind(item: FeedItem): Boolean {
        // Only another Embed with an equal script counts as the same kind; two null scripts also
        // match.
        return item is Embed && item.script == this.script
    }
}
