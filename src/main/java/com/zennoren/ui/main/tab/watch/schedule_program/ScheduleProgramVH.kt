/*
 * Base holder for every row of the program list. ScheduleProgramAdapter builds rows by view type
 * through CREATORS. The four open bind hooks default to no-ops, so each subclass overrides only
 * the hook for its own row kind, and a call meant for another kind does nothing.
 */
package com.zennoren.ui.main.tab.watch.schedule_program

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.schedule.DividerScheduleItem
import app.schedule.FirstScheduleItem
import app.schedule.NormalScheduleItem
import com.zennoren.R
import com.zennoren.content.model.Advertisement

abstract class ScheduleProgramVH(view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        // View holder factories keyed by layout resource, which also serves as the view type
        val CREATORS: Map<Int, (ViewGroup) -> ScheduleProgramVH> = mapOf(
            R.layout.item_first_schedule_program to FirstScheduleVH::create,
            R.layout.item_normal_schedule_program to NormalScheduleVH::create,
            R.layout.item_divider_schedule_program to DividerScheduleVH::create,
            R.layout.item_ads to AdsVH::create
        )
    }

    open fun bindFirst(item: FirstScheduleItem) = Unit

    open fun bindNormal(item: NormalScheduleItem) = Unit

    open fun bindDivider(item: DividerScheduleItem) = Unit

    open fun bindAd(ad: Advertisement, label: String, isNewsHomepage: Boolean) = Unit

}
