/*
 * Shows the about block of a summit section: a header title, date, time and location rows with
 * tinted icons, and a description. bindSummitSection pulls these from the item's aboutSection and
 * picks a tint color, then bindFields writes them into the views. A missing section, or a null or
 * empty title, hides the whole root. Otherwise the root is made visible again, because holders are
 * reused.
 */
package com.zennoren.ui.main.tab

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.binding.EventDetailBinding
import app.feed.items.SummitSectionItem
import app.util.context
import app.util.formatDateRange as formatDate
import app.util.formatTimeRange as formatTime
import app.util.inflateView
import app.util.isNightMode
import app.util.parseColor
import app.util.setSanitizedTextOrGone
import app.util.setScheduleHeaderTitle
import app.util.setTextWithIcon
import com.zennoren.R
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener

class SummitAboutViewHolder(
    itemView: View
) : TypedStoryViewHolder(itemView) {

    private val binding = EventDetailBinding.bind(itemView)
    override fun bindSummitSection(item: SummitSectionItem) {
        val summitSection = item.summitSection
        if (summitSection == null) {
            binding.root.visibility = View.GONE
            return
        }
        val title = summitSection.title
        // Date and time are both formatted from the same datetime, one as a date range and the
        // other as a time range.
        val date = summitSection.aboutSection?.datetime?.formatDate()
        val time = summitSection.aboutSection?.datetime?.formatTime()
        val location = summitSection.aboutSection?.location
        val description = summitSection.aboutSection?.description
        // Night mode uses a fixed color resource; otherwise item.label is parsed as a color, and a
        // label that does not parse falls back to the literal color below.
        val color = if (binding.context.isNightMode()) {
            ContextCompat.getColor(binding.context, R.color.white_almost_opaque)
        } else {
            item.label.parseColor() ?: Color.parseColor("#B50000")
        }
        bindFields(title, date, time, location, description, color)
    }

    private fun bindFields(
        title: String?,
        date: String?,
        time: String?,
        location: String?,
        description: String?,
        color: Int
    ) {
        binding.root.apply {
            // An empty title hides the block
            if (title.isNullOrEmpty()) {
                visibility = View.GONE
                return
            }
            // Set back to visible because a reused holder may have been hidden by an earlier bind.
            visibility = View.VISIBLE

            binding.listingTitleContainer.setScheduleHeaderTitle(title)
            binding.headerDataContainer.apply {
                // All three rows are tinted with the same color chosen in bindSummitSection.
                daysTitle.setTextWithIcon(date, daysIcon, color)
                timeTitle.setTextWithIcon(time, timeIcon, color)
                locationTitle.setTextWithIcon(location, locationIcon, color)
            }
            binding.eventDescription.setSanitizedTextOrGone(description)
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            attachToRoot: Boolean
        ): LandingViewHolder {
            // Inflates the summit about layout; the holder takes no click listener.
            val view = parent.inflateView(
                R.layout.item_summit_about_block,
                attachToRoot
            )
            return SummitAboutViewHolder(view)
        }
    }
}
