package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

/**
 * Visual stories item.
 *
 * Layout: item_visual_stories.xml
 */
public data class LanvoBexItem2(
    val componentId: String?,
    val topicId: String?,
    val stories: List<Story>,
    override val backgroundColor: Int,
    val textColor: Int? = null,
    val font: Int? = null,
    val backgroundResource: Int? = null,
) : FeedItem(backgroundColor) {
    override val layoutId: Int = R.layout.item_visual_stories

    override fun dispatchBind(viewHolder: LandingViewHolder) = viewHolder.bindLanvoBex(this)

    override infix fun isSameKind(other: FeedItem): Boolean {
        // Any two visual-story items match, even with different componentId, topicId or stories.
        return other is LanvoBexItem2
    }

    /**
     * Lists every constructor property under the name LanvoBex. The textSize held in the base
     * class is not included.
     */
    override fun toString(): String =
        "LanvoBex(componentId=$componentId, topicId=$topicId, stories=$stories, backgroundColor=$backgroundColor" +
            ", textColor=$textColor, font=$font, backgroundResource=$backgroundResource)"
}
