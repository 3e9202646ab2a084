/*
 * Feed entry pairing a programme with its story, plus expand state, text size and a
 * preferred-source flag, bound by the view holder's program-about binder.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.ComponentProgramme
import com.zennoren.content.model.Story
import com.zennoren.settings.model.TextSize
import com.zennoren.ui.main.tab.LandingViewHolder

/**
 * isExpand and textSize are mutable constructor properties, so changing them changes this data
 * class's equals and hashCode.
 */
data class ProgramLandingAboutItem(
    val programme: ComponentProgramme,
    val story: Story,
    var isExpand: Boolean,
    override var textSize: TextSize?,
    override val backgroundColor: Int,
    val isPreferredSourceEnabled: Boolean,
) : FeedItem(backgroundColor = backgroundColor) {

    override val layoutId: Int = R.layout.item_watch_program_landing_about

    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.bindProgramLandingAbout(this)
    }

    override fun isSameKind(item: FeedItem): Boolean {
        return item is ProgramLandingAboutItem
    }
}
