/*
 * Shows an ordinary program row, inflated from item_normal_schedule_program; bindNormal fills
 * time, title, episode and description like the first-style row but has no live marker.
 */
package com.zennoren.ui.main.tab.watch.schedule_program

import android.view.View
import android.view.ViewGroup
import app.binding.EpisodeInfoBinding
import app.schedule.NormalScheduleItem
import app.util.inflate
import app.util.setDecodedEmailText
import app.util.setSanitizedText
import com.zennoren.R

class NormalScheduleVH(view: View) : ScheduleProgramVH(view) {

    companion object {
        fun create(parent: ViewGroup): NormalScheduleVH {
            return NormalScheduleVH(
                parent.inflate(
                    layoutRes = R.layout.item_normal_schedule_program
                )
            )
        }
    }

    private val binding = EpisodeInfoBinding.bind(view)

    override fun bindNormal(item: NormalScheduleItem) {
        binding.apply {
            tvTime.text = item.program.getNormalTime()
            tvTitle.setSanitizedText(item.program.title)
            // Episode goes through setDecodedEmailText with "-" as its second argument, the same
            // call the first-style row makes.
            tvEpisode.setDecodedEmailText(item.program.episode, "-")
            tvDescription.text = item.program.description
        }
    }
}
