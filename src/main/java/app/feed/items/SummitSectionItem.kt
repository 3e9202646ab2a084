/*
 * Base for rows built from a Story.SummitSection: subclasses supply summitSection and isNavigable,
 * binding goes to TypedStoryViewHolder.bindSummitSection, and getTitleText reads the section
 * title.
 */
package app.feed.items

import androidx.annotation.ColorInt
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder
import com.zennoren.ui.main.tab.TypedStoryViewHolder

abstract class SummitSectionItem(
    @ColorInt override val backgroundColor: Int,
    private val section: Story.SummitSection?,
    override val navigable: Boolean,
    open val label: String?
) : FeedItem(backgroundColor, isTypedStoryInsideTypedListing = false) {

    abstract val summitSection: Story.SummitSection?

    abstract override val isNavigable: Boolean

    /**
     * The cast needs a TypedStoryViewHolder; a holder of any other type throws ClassCastException.
     */
    override fun dispatchBind(viewHolder: LandingViewHolder) {
        (viewHolder as TypedStoryViewHolder).bindSummitSection(this)
    }

    /**
     * Returns an empty string when summitSection or its title is null.
     */
    fun getTitleText(): String = summitSection?.title.orEmpty()
}
