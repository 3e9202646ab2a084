/*
 * Wraps a list of stories, a background colour and an optional text colour as one feed row, drawn
 * through LandingViewHolder.bindCnaInsiderStory. isSameKind matches on class alone. equals and
 * hashCode compare the whole story list, so a change to any story, or to their order, makes two
 * otherwise matching rows unequal.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

class CnaInsiderStory(
    val stories: List<Story>,
    override val backgroundColor: Int,
    val textColor: Int? = null
) : FeedItem(backgroundColor) {

    override val layoutId = R.layout.item_cna_insider_story

    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.bindCnaInsiderStory(this)
    }

    override fun isSameKind(item: FeedItem): Boolean = item is CnaInsiderStory

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CnaInsiderStory) return false

        if (stories != other.stories) return false
        if (backgroundColor != other.backgroundColor) return false
        if (textColor != other.textColor) return false
        return true
    }

    override fun hashCode(): Int {
        var result = stories.hashCode()
        result = 31 * result + backgroundColor.hashCode()
        // textColor defaults to null, which adds 0 here and is its own value for equals.
        result = 31 * result + (textColor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CnaInsiderStory(stories=$stories, backgroundColor=$backgroundColor, textColor=$textColor)"
    }

}
