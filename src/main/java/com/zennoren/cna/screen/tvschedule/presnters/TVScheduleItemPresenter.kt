/*
 * Binds Programme items into schedule cards in a leanback vertical grid. Each holder creation
 * looks up browse_grid in the parent, sets its window alignment and keeps it in browseGrid.
 * scrollToPosition stores onAirPosition, which is applied at once if a grid is known and replayed
 * when a different grid is found. Binding sizes the card from screen width, fills time, title and
 * description, swaps styling on focus, and picks which of watch button, on-air badge and on-demand
 * button to show.
 */
package com.zennoren.cna.screen.tvschedule.presnters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.VerticalGridView
import com.app.cna.common.extension.gone
import com.app.cna.common.extension.setHtmlText
import com.app.cna.common.extension.visible
import com.app.cna.common.logger.Logger
import com.app.cna.player.entities.Programme
import com.zennoren.cna.R
import com.zennoren.cna.util.Utils
import java.util.Locale
import com.zennoren.cna.util.Constants.AppConstant

class TVScheduleItemPresenter : Presenter() {
    /**
     * Last grid found during holder creation, compared by identity to detect a new one.
     */
    private var browseGrid: VerticalGridView? = null
    /**
     * -1 means nothing is stored; zero or above is scrolled to by setItemOffset and
     * scrollToPosition.
     */
    private var onAirPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder {

        val cardView = LayoutInflater.from(parent?.context)
            .inflate(R.layout.layout_tv_schedule_item_presenter, parent, false)

        // Runs on every holder creation, so grid alignment is applied again each time. A stored
        // scroll is applied only when the grid is first found.
        setItemOffset(parent)

        return ViewHolder(cardView)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {

        val activity = viewHolder?.let { Utils.getActivity(it.view) }
        // The !! throws when the holder is null or no activity is found for its view.
        val width = Utils.getScreenWidthHeight(activity!!).first // Screen width

        // Set on every bind, for example 1656 px on a 1920 px wide screen.
        viewHolder!!.view.layoutParams.width = getLiveNewsBannerWidth(width)

        val programTime: TextView? = viewHolder.view.findViewById(R.id.tv_schedule_item_time)
        val programName: TextView? = viewHolder.view.findViewById(R.id.tv_schedule_item_title)
        val programDesc: TextView? = viewHolder.view.findViewById(R.id.tv_schedule_item_description)
        val programWatchButton: Button? = viewHolder.view.findViewById(R.id.btn_tv_schedule_item_watch)
        val programOnAir: ImageView? = viewHolder.view.findViewById(R.id.tv_schedule_on_air_badge)
        val programOnDemand: Button? = viewHolder.view.findViewById(R.id.btn_tv_schedule_item_on_demand)

        // Other item types leave the view as inflated, or as its last bind left it.
        if (item is Programme) {

            // Recycled views may still show the focused background, so each bind resets it to the
            // unfocused one.
            viewHolder.view.isFocusable = true
            viewHolder.view.background =
                ContextCompat.getDrawable(viewHolder.view.context, R.drawable.bg_tv_schedule_item_unfocused)

            if (programTime != null) {
                // Lowercased with the root locale, so 10:30 PM shows as 10:30 pm; a null startTime
                // sets null text.
                programTime.text = item.startTime?.lowercase(Locale.ROOT)
            }

            val title = item.title
            if (title != null && programName != null) {
                programName.setHtmlText(title)
            }

            val desc = item.desc
            if (desc != null && programDesc != null) {
                programDesc.setHtmlText(desc)
            }

            // Replaced on each bind so it acts on this bind's views. Gaining focus gives black
            // text and icon on white buttons plus the focused card background; losing focus
            // restores white text on stroked buttons.
            viewHolder.view.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // Index 0 is the left compound drawable; if it is null, no tint is applied.
                    programWatchButton?.compoundDrawables?.get(0)
                        ?.setTint(ContextCompat.getColor(viewHolder.view.context, R.color.black))

                    programWatchButton?.setTextColor(
                        ContextCompat.getColor(
                            viewHolder.view.context,
                            R.color.black
                        )
                    )

                    programOnDemand?.setTextColor(
                        ContextCompat.getColor(
                            viewHolder.view.context,
                            R.color.black
                        )
                    )


                    programWatchButton?.background =
                        ContextCompat.getDrawable(
                            viewHolder.view.context,
                            R.drawable.bg_white_rounded_corner_6dp
                        )

                    programOnDemand?.background =
                        ContextCompat.getDrawable(
                            viewHolder.view.context,
                            R.drawable.bg_white_rounded_corner_6dp
                        )

                    viewHolder.view.background =
                        ContextCompat.getDrawable(viewHolder.view.context, R.drawable.bg_tv_schedule_item_focused)
                } else {

                    programWatchButton?.compoundDrawables?.get(0)
                        ?.setTint(ContextCompat.getColor(viewHolder.view.context, R.color.white))


                    programWatchButton?.setTextColor(
                        ContextCompat.getColor(
                            viewHolder.view.context,
                            R.color.white
                        )
                    )

                    programOnDemand?.setTextColor(
                        ContextCompat.getColor(
                            viewHolder.view.context,
                            R.color.white
                        )
                    )


                    programWatchButton?.background =
                        ContextCompat.getDrawable(viewHolder.view.context, R.drawable.button_stroke_bg)

                    programOnDemand?.background =
                        ContextCompat.getDrawable(viewHolder.view.context, R.drawable.button_stroke_bg)


                    viewHolder.view.background =
                        ContextCompat.getDrawable(viewHolder.view.context, R.drawable.bg_tv_schedule_item_unfocused)
                }
            }

            // On air wins over on demand: the watch button and badge show, and on-demand hides
            // even when isOnDemand is true.
            if (item.isOnAir) {
                programOnDemand?.gone()
                programWatchButton?.visible()
                programOnAir?.visible()
            } else {

                programWatchButton?.gone()
                programOnAir?.gone()

                // Off air, the on-demand button shows only when isOnDemand is set.
                if(item.isOnDemand) {
                    programOnDemand?.visible()
                } else {
                    programOnDemand?.gone()
                }
            }
        }

    }

    /**
     * Only logs; the listeners and styling set in bind stay on the view.
     */
    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {
        Logger.d("TVSchedulePresenter", "onUnbindViewHolder")
    }

    private fun setItemOffset(parent: ViewGroup?) {
        // The as cast throws if parent is null or holds no browse_grid view.
        val grid = parent?.findViewById<View>(com.zennoren.R.id.browse_grid) as VerticalGridView
        val isNewGrid = grid !== browseGrid
        browseGrid = grid
        // Items align to the AppConstant offset percent, except near either end where the grid
        // edge limits the scroll.
        browseGrid?.windowAlignment = VerticalGridView.WINDOW_ALIGN_BOTH_EDGE
        browseGrid?.windowAlignmentOffsetPercent = AppConstant.TV_SCHEDULE_ITEM_OFFSET

        // Only a newly found grid gets the stored scroll, so creating more holders for the same
        // grid does not pull it back to the on-air row.
        if (isNewGrid && onAirPosition > -1) {
            browseGrid?.scrollToPosition(onAirPosition)
        }
    }

    /**
     * Stores the position so holder creation for a newly found grid applies it. It scrolls now only if a grid
     * has already been found.
     */
    fun scrollToPosition(position: Int) {
        onAirPosition = position
        // A negative position still replaces the stored one, so passing -1 cancels any pending
        // replay.
        if (onAirPosition > -1) {
            browseGrid?.scrollToPosition(onAirPosition)
        }
    }

    private fun getLiveNewsBannerWidth(screenWidth: Int): Int {
        // Truncates toward zero: 1920 gives 1656 and 1280 gives 1104.
        return (screenWidth * 0.8625f).toInt()
    }

}
