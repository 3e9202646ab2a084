/*
 * Renders the second schedule entry and lets a tap on its full-program view report the item's
 * program file. onItemEvent stores programFile in programTitleLink and fills the text views. The
 * click listener set in init reads that field at tap time, so the value reported is whatever the
 * latest bind stored.
 */
package app.watch.viewholder

import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import android.view.View
import android.view.ViewGroup
import com.zennoren.R
import com.zennoren.ui.main.tab.StoryViewHolder
import app.binding.ItemWatchSecondScheduleProgramBinding
import app.feed.items.LandingScheduleSecondItem
import app.util.inflateView
import app.util.setSanitizedText

class SecondScheduleProgramViewHolder(view: View, clickListener: ItemClickListener) : StoryViewHolder(view) {
    private val binding = ItemWatchSecondScheduleProgramBinding.bind(view)
    /**
     * Null until the first bind, or after binding an item whose programFile is null; taps then
     * report nothing.
     */
    private var programTitleLink: String? = null
    init {
        binding.tvFullProgram.setOnClickListener {
            // The holder itself is passed in, so the handler reads the field's current value
            // rather than a value captured at construction.
            onSecondScheduleClicked(this, clickListener,it)
        }
    }

    companion object Factory {
        fun create(
                parent: ViewGroup,
                itemClickListener: ItemClickListener,
                attachToParent: Boolean
        ): StoryViewHolder {
            val itemView = parent.inflateView(R.layout.item_watch_second_schedule_program, attachToParent)
            return SecondScheduleProgramViewHolder(itemView, itemClickListener)
        }

        private fun onSecondScheduleClicked(it: SecondScheduleProgramViewHolder, itemClickListener: ItemClickListener, view: View) {
            // Returns early when no link is stored, so onItemAction is never called with null.
            val programTitleLink = it.programTitleLink ?: return
            itemClickListener.onItemAction(programTitleLink)
        }
    }

    override fun onItemEvent(itemLanding: LandingScheduleSecondItem) {
        // Overwritten on every bind, so a reused holder never keeps the previous item's link.
        this.programTitleLink = itemLanding.programFile
        binding.apply {
            tvTitle.setSanitizedText(itemLanding.program.title)
            tvTime.text = itemLanding.program.getSecondTimeProgram()
            tvDescription.setSanitizedText(itemLanding.program.description)
        }
    }
}
