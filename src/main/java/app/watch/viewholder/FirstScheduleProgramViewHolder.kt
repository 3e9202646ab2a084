/*
 * Renders the first schedule entry of a landing page. The factory inflates the row and creates the
 * holder. onItemEvent then fills the title, time and description from the item's program, and may
 * be called again when the holder is reused for another item.
 */
package app.watch.viewholder

import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import android.view.View
import android.view.ViewGroup
import com.zennoren.R
import com.zennoren.ui.main.tab.StoryViewHolder
import app.binding.ItemWatchFirstScheduleProgramBinding
import app.feed.items.LandingScheduleFirstItem
import app.util.inflateView
import app.util.setSanitizedText

class FirstScheduleProgramViewHolder(view: View) : StoryViewHolder(view) {
    private val binding = ItemWatchFirstScheduleProgramBinding.bind(view)
    companion object Factory {
        fun create(
                parent: ViewGroup,
                itemClickListener: ItemClickListener,
                attachToParent: Boolean
        ): StoryViewHolder {
            val itemView = parent.inflateView(R.layout.item_watch_first_schedule_program, attachToParent)
            return FirstScheduleProgramViewHolder(itemView)
        }
    }

    override fun onItemEvent(itemLanding: LandingScheduleFirstItem) {
        binding.apply {
            tvTitle.setSanitizedText(itemLanding.program.title)
            // Title and description go through setSanitizedText, while the time from
            // getFirstTimeProgram is set as plain text.
            time.text = itemLanding.program.getFirstTimeProgram()
            tvDescription.setSanitizedText(itemLanding.program.description)
        }
    }
}
