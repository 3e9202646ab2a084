/*
 * Renders Programme items as schedule call-to-action cards in a Leanback vertical grid. Creating a
 * holder also sets the parent grid's window alignment. Binding sizes the card from the screen
 * width, then fills in the time and title. It also swaps the card's background on focus and sets
 * the on-air badge. The firstViewFocus flag lives on this presenter, so only the first Programme
 * it binds gets initial focus. Unbinding clears only the texts.
 */
package com.app.cna.player.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.VerticalGridView
import com.app.cna.common.extension.gone
import com.app.cna.common.extension.visible
import com.app.cna.common.utils.Utils
import com.app.cna.player.R
import com.app.cna.player.entities.Programme
import dagger.hilt.android.internal.managers.ViewComponentManager
import com.app.cna.player.utils.PlayerConstant

class TVScheduleCTAPresenter : Presenter() {
    /**
     * This is set false after the first Programme bind and never reset.
     */
    private var firstViewFocus = true
    override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder {
        val view = LayoutInflater.from(parent?.context)
            .inflate(R.layout.layout_tv_schedule_cta_item, parent, false)
        // The parent must contain leanback's browse_grid, or the !! lookup throws. This alignment
        // setup repeats for every holder created.
        setItemOffset(parent)
        return ViewHolder(view)
    }

    /**
     * Aligns the grid window to both edges with a small offset
     */
    private fun setItemOffset(parent: ViewGroup?) {
        val gridView = parent?.findViewById<VerticalGridView>(androidx.leanback.R.id.browse_grid)!!
        gridView.apply {
            windowAlignment = VerticalGridView.WINDOW_ALIGN_BOTH_EDGE
            windowAlignmentOffsetPercent = PlayerConstant.TV_SCHEDULE_CTA_ITEM_OFFSET
        }
    }

    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
        // Hilt views wrap the activity context in a FragmentContextWrapper
        val activity = viewHolder?.view?.context?.let {
            // Any other context is cast directly, so the view must belong to an Activity.
            if (it is ViewComponentManager.FragmentContextWrapper) it.baseContext as Activity else it as Activity
        }
        val itemWidth = if (activity != null) Utils.getScreenWidthHeight(activity).first else 0
        // With no resolvable activity the card width becomes 0.
        viewHolder?.view?.layoutParams?.width = if (itemWidth != null) getLiveNewsBannerWidth(itemWidth) else 0
        val tvItemTime = viewHolder?.view?.findViewById<TextView>(R.id.tv_schedule_cta_item_time)
        val tvItemTitle = viewHolder?.view?.findViewById<TextView>(R.id.tv_schedule_cta_item_title)
        val ivOnAirBadge = viewHolder?.view?.findViewById<ImageView>(R.id.tv_schedule_cta_on_air_badge)
        if (item is Programme) {
            // The card starts unfocused, and the listener below switches the drawable as focus
            // moves.
            viewHolder?.view?.background = ContextCompat.getDrawable(viewHolder?.view?.context!!,
                R.drawable.bg_tv_schedule_cta_item_unfocused)
            tvItemTime?.text = item.startTime?.lowercase()
            tvItemTitle?.text = item.title
            tvItemTitle?.let { item.title?.let { title -> setDescription(it, title) } }
            // The badge is hidden first and settled again once isOnAir is read.
            ivOnAirBadge?.visibility = View.GONE
            // Only the first Programme bound after the presenter is created takes focus and the
            // focused background.
            if (firstViewFocus) {
                viewHolder?.view?.requestFocus()
                viewHolder?.view?.background = ContextCompat.getDrawable(viewHolder?.view?.context!!,
                    R.drawable.bg_tv_schedule_cta_item_focused)
                firstViewFocus = false
            }
            // The listener is replaced on every bind, so a recycled view never keeps an old one.
            viewHolder?.view?.onFocusChangeListener =
                View.OnFocusChangeListener { view, hasFocus ->
                    if (hasFocus) {
                        view.background =
                            ContextCompat.getDrawable(viewHolder?.view?.context!!,R.drawable.bg_tv_schedule_cta_item_focused)
                    } else {
                        view.background =
                            ContextCompat.getDrawable(viewHolder?.view?.context!!,R.drawable.bg_tv_schedule_cta_item_unfocused)
                    }
                }
           // isOnAir must be non-null for Programme items bound here.
           if(item.isOnAir!!) ivOnAirBadge?.visible() else ivOnAirBadge?.gone()
        }
    }

    /**
     * The background, badge and focus listener are not reset here, because the next bind sets them
     * again.
     */
    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {
        val tvItemTime = viewHolder?.view?.findViewById<TextView>(R.id.tv_schedule_cta_item_time)!!
        val tvItemTitle = viewHolder?.view?.findViewById<TextView>(R.id.tv_schedule_cta_item_title)!!
        tvItemTime.text = ""
        tvItemTitle.text = ""
    }

    private fun setDescription(tvItemTitle: TextView, data: String) {
        // The post runs the call later on the UI thread, after the plain title set during binding.
        tvItemTitle.post {
            Utils.setSpannableText(tvItemTitle, 1, "...", data)
        }
    }

    /**
     * function to return Live News banner item width on screen width
     */
    private fun getLiveNewsBannerWidth(screenWidth: Int): Int {
        // The card takes a fixed share of the screen width, for example 1920 px gives 780 px and
        // 1280 px gives 520 px.
        return (screenWidth * 0.40625f).toInt()
    }

}
