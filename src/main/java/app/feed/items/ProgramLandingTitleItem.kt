/*
 * Programme landing title item holding a label, a programme, an optional story and a mutable
 * following flag.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.ComponentProgramme
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

public data class ProgramLandingTitleItem(
    val label: String?,
    val programme: ComponentProgramme,
    val story: Story?,
    var isFollowing: Boolean,
    override val backgroundColor: Int,
) : FeedItem(backgroundColor) {
    override val layoutId: Int = R.layout.item_watch_program_landing_title

    override fun dispatchBind(viewHolder: LandingViewHolder) = viewHolder.bindProgramLandingTitle(this)

    /**
     * Items match when their story ids are equal; two items without a story both yield null here,
     * so they also match.
     */
    override infix fun isSameKind(other: FeedItem): Boolean {
        return other is ProgramLandingTitleItem
            && this.story?.id == other.story?.id
    }
}
