/*
 * Wraps a list of stories, a background colour and an optional text colour as one feed row, drawn
 * through bindLatestVideosStory. Every LatestVideosStory is the same kind as any other. equals
 * compares the story lists element by element in order, so a reordered list makes two rows
 * unequal.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

/**
 * textColor has no default here, unlike in CnaInsiderStory, so callers must pass it even when it
 * is null.
 */
class LatestVideosStory(
    val stories: List<Story>,
    override val backgroundColor: Int,
    val textColor: Int?
) : FeedItem(backgroundColor) {

    override val layoutId = R.layout.item_latest_videos_story

    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.bindLatestVideosStory(this)
    }

    override fun isSameKind(item: FeedItem): Boolean =
        item is LatestVideosStory

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LatestVideosStory) return false

        if (stories != other.stories) return false
        if (backgroundColor != other.backgroundColor) return false
        if (textColor != other.textColor) return false
        return true
    }

    override fun hashCode(): Int {
        var result = stories.hashCode()
        result = 31 * result + backgroundColor.hashCode()
        result = 31 * result + (textColor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LatestVideosStory(stories=$stories, backgroundColor=$backgroundColor, textColor=$textColor)"
    }


}
