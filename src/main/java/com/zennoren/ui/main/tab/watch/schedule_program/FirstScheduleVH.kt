/*
 * Shows the first-style program row: create inflates item_first_schedule_program, and bindFirst
 * copies the program's time, title, episode and description into the LiveEpisodeBinding views.
 */
package com.zennoren.ui.main.tab.watch.schedule_program

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.binding.LiveEpisodeBinding
import app.schedule.FirstScheduleItem
import app.util.inflate
import app.util.setDecodedEmailText
import app.util.setSanitizedText
import com.zennoren.R

class FirstScheduleVH(view: View) : ScheduleProgramVH(view) {

    companion object {
        fun create(parent: ViewGroup): FirstScheduleVH {
            return FirstScheduleVH(
                parent.inflate(
                    layoutRes = R.layout.item_first_schedule_program
                )
            )
        }
    }

    private val binding = LiveEpisodeBinding.bind(view)

    override fun bindFirst(item: FirstScheduleItem) {
        binding.apply {
            tvTime.text = item.program.getNormalTime()
            tvTitle.setSanitizedText(item.program.title)
            // Visibility follows isFirstProgram on every bind, so a recycled holder hides the live
            // marker again when the new item is not the first program.
            tvLive.isVisible = item.isFirstProgram
            tvEpisode.setDecodedEmailText(item.program.episode, "-")
            tvDescription.text = item.program.description
        }
    }
}
