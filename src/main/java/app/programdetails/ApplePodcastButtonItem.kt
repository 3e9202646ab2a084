/*
 * Represents a row holding a podcast link url, which the view holder's bindApplePodcastButton
 * draws.
 */
package app.programdetails

import com.zennoren.R
import com.zennoren.ui.main.details.program.ProgramDetailsVH

class ApplePodcastButtonItem(val url: String) : ProgramDetailsItem() {
    override val viewType: Int = R.layout.item_program_details_apple_podcast_button

    override fun bind(viewHolder: ProgramDetailsVH) =
        viewHolder.bindApplePodcastButton(this)

    /**
     * Any two items of this class match, whatever their url.
     */
    override fun isSameItem(item: ProgramDetailsItem): Boolean {
        return item is ApplePodcastButtonItem
    }
}
