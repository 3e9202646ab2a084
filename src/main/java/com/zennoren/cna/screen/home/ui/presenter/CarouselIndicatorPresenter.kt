/*
 * Leanback presenter that inflates one carousel indicator dot per item and colours it white when
 * its CarouselIndicator is selected and grey otherwise.
 */
package com.zennoren.cna.screen.home.ui.presenter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.leanback.widget.Presenter
import com.app.cna.common.extension.setImageTintColor
import com.app.cna.common.logger.Logger
import com.zennoren.cna.R
import com.zennoren.cna.screen.home.domain.entities.CarouselIndicator

/**
 * Displays the number of screens to be shown in the carousel.
 */
class CarouselIndicatorPresenter : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder {
        val view = LayoutInflater.from(parent?.context)
            .inflate(R.layout.layout_carousel_indicator_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
        // The view is cast as a nullable ImageView, so a missing view is skipped. Items that are
        // not CarouselIndicator leave the dot's current colour in place, which a recycled view may
        // have kept from its previous item.
        val dotsView = viewHolder?.view?.findViewById(R.id.iv_item_carousel_indicator) as ImageView?
        if (item is CarouselIndicator) {
            dotsView?.let {
                if (item.isIndicatorSelected) {
                    it.setImageTintColor(R.color.white)
                } else {
                    // The grey comes from the com.zennoren R class, not this module's R.
                    it.setImageTintColor(com.zennoren.R.color.lb_grey)
                }
            }
        }
    }

    /**
     * Unbinding only logs and releases nothing.
     */
    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {
        Logger.d(this::class.java.simpleName, "onUnbindViewHolder: unbind")
    }
}
