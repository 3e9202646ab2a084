/*
 * Renders a summit schedule row with a header, a subtitle, the sessions of one day and an
 * add-to-calendar control. bind hides the row when there is no summit section, picks the accent
 * color and passes it to bindSummitSchedule. That method hides the row again when there are no
 * schedule days; otherwise it builds one SummitSessionAdapter and starts it on the first day. A
 * single day gets a plain date title, and several days get a spinner whose DaySpinnerListener
 * swaps that adapter's list. The calendar control spans from the first day's date to the end of
 * the last session.
 */
package com.zennoren.ui.main.tab

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.binding.ListingBinding
import app.feed.items.LandingSummitScheduleListingItem
import app.feed.items.SummitSectionItem
import app.summit.SummitSessionAdapter
import app.util.addToCalendar
import app.util.context2
import app.util.formatEventDate
import app.util.inflateView
import app.util.isNightMode
import app.util.parseColor
import app.util.setScheduleHeaderTitle
import app.util.setTextOrGone
import app.util.setTextWithColor
import com.zennoren.R
import com.zennoren.content.network.response.StoryResponse.SummitDatetime
import com.zennoren.content.network.response.StoryResponse.SummitSchedule
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener

class SummitScheduleViewHolder(itemView: View) : TypedStoryViewHolder(itemView) {

    private val binding = ListingBinding.bind(itemView)

    override fun bind(data: SummitSectionItem) {
        // The row is hidden when the item carries no summit section.
        val summitSection = data.summitSection ?: run {
            binding.root.isVisible = false
            return
        }
        // When the accent color fails to parse and parseColor returns null, a fixed default color
        // is used.
        val primaryColor = data.accentColor.parseColor() ?: Color.parseColor("#B50000")
        val isNightMode = isNightMode(binding.context2)
        // Data must be a LandingSummitScheduleListingItem, or the cast for the event title throws
        // ClassCastException.
        bindSummitSchedule(
            summitSection.title,
            summitSection.scheduleSection?.subtitle,
            summitSection.scheduleSection?.dataList,
            primaryColor,
            // Headings use a light color in night mode instead of the summit color
            if (isNightMode) ContextCompat.getColor(binding.context2, R.color.white_almost_opaque)
            else primaryColor,
            (data as LandingSummitScheduleListingItem).eventTitle ?: "Event Schedule",
        )
    }

    /**
     * headingColor colors the date title; primaryColor tints the dropdown and is passed to the
     * session adapter.
     */
    private fun bindSummitSchedule(
        title: String?,
        subtitle: String?,
        data: List<SummitSchedule>?,
        primaryColor: Int,
        headingColor: Int,
        eventTitle: String?,
    ) {
        binding.root.run {
            // Null or empty days hide the whole row and skip all binding below.
            isVisible = !data.isNullOrEmpty()
            if (!data.isNullOrEmpty()) {
                binding.apply {
                    data?.apply {
                        binding.listingTitleContainer.setScheduleHeaderTitle(title)
                        listingSubtitle.setTextOrGone(subtitle)
                        sessionsParentContainer.apply {
                            if (data.isNotEmpty()) {
                                this.root.isVisible = true
                                get(0).apply {
                                    val adapter = SummitSessionAdapter(
                                        LayoutInflater.from(context2),
                                        primaryColor,
                                        headingColor,
                                    )
                                    sessions?.let {
                                        adapter.submitList(it)
                                    }
                                    // For a single day, show its formatted date, or the
                                    // unspecified-date string when eventDate is null or empty, and
                                    // hide the dropdown.
                                    if (size == 1) {
                                        singleDayEventTitle.isVisible = true
                                        multiDayEventDropdown.isVisible = false
                                        singleDayEventTitle.setTextWithColor(
                                            eventDate.let { date ->
                                                if (!date.isNullOrEmpty()) formatEventDate(date)
                                                else context2.getString(R.string.summit_schedule_date_unspecified)
                                            },
                                            headingColor,
                                        )
                                    } else {
                                        singleDayEventTitle.isVisible = false
                                        multiDayEventDropdown.isVisible = true
                                        // Entries keep the order of data, so a spinner position
                                        // maps directly to the schedule index DaySpinnerListener
                                        // reads; for example, picking the second date shows the
                                        // sessions of data[1].
                                        multiDayEventDropdown.adapter = ArrayAdapter(
                                            context2,
                                            R.layout.item_summit_schedule_session_listing_header_selected_date,
                                            data.map {
                                                it.eventDate.let { date ->
                                                    if (!date.isNullOrEmpty()) formatEventDate(date)
                                                    else context2.getString(R.string.summit_schedule_date_unspecified)
                                                }
                                            }
                                        )
                                        multiDayEventDropdown.backgroundTintList =
                                            ColorStateList.valueOf(primaryColor)
                                        // The listener shares the adapter attached to sessionList
                                        // below, so each selection replaces the visible sessions.
                                        multiDayEventDropdown.onItemSelectedListener =
                                            DaySpinnerListener(
                                                adapter = adapter,
                                                schedules = data,
                                            )
                                    }
                                    // Set after both branches, so single-day and multi-day layouts
                                    // use the same list adapter.
                                    sessionList.adapter = adapter
                                }
                            }
                            // With three days, the range runs from data[0].eventDate to the
                            // endDateTime of the last session in data[2]; if that day has no
                            // sessions, the end is null.
                            bindEventDates(
                                eventTitle = eventTitle,
                                eventDate = SummitDatetime(
                                    data[0].eventDate,
                                    data.last().sessions?.lastOrNull()?.sessionTime?.endDateTime,
                                ),
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Epoch values are read once at bind time; a click adds a calendar event only when both are
     * non-null and otherwise does nothing.
     */
    private fun bindEventDates(eventTitle: String?, eventDate: SummitDatetime) {
        binding.sessionsParentContainer.addToCalendarTitle.root.run {
            val startEpochMilli = eventDate.startEpochMilli
            val endEpochMilli = eventDate.endEpochMilli
            setOnClickListener {
                if (startEpochMilli != null && endEpochMilli != null) {
                    context.addToCalendar(
                        eventTitle,
                        startEpochMilli,
                        endEpochMilli,
                    )
                }
            }
        }
    }

    companion object SummitScheduleViewHolderFactory {

        fun create(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            attachToRoot: Boolean,
        ): StoryViewHolder {
            val view = parent.inflateView(
                R.layout.item_summit_schedule_listing_parent,
                attachToRoot,
            )
            return SummitScheduleViewHolder(view)
        }
    }
}
