/*
 * Shows the upcoming-radio schedule row, where the only interaction is the full-schedule link.
 * Taps on the link are forwarded to the listener as a ClickData marker, and no per-item data is
 * bound here.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import com.zennoren.R
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import app.binding.ScheduleBinding2
import app.util.inflateView

class ListenHeroRadioUpcomingViewHolder(
    view: View,
    itemClickListener: ItemClickListener,
) : LandingViewHolder(view) {

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            attachToParent: Boolean,
        ): LandingViewHolder {
            val view = parent.inflateView(R.layout.item_listen_hero_radio_upcoming, attachToParent)
            return ListenHeroRadioUpcomingViewHolder(view, itemClickListener)
        }
    }

    private val binding = ScheduleBinding2.bind(view)
    /**
     * Created once per holder, so every tap sends the same object.
     */
    private val clickData = ClickData()

    init {
        binding.tvFullSchedule.setOnClickListener {
            itemClickListener.onItemAction(clickData)
        }
    }

    /**
     * Carries no fields, so listeners can tell this action apart only by its type.
     */
    class ClickData
}
