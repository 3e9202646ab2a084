/*
 * A holder for the ad row: it binds no item data and has no swipe layout, and its factory does not
 * use the click listener.
 */
package com.zennoren.ui.main.message_center.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zennoren.R
import app.binding.AdsBinding

class HitAdvertisementVH(view: View) : MessageCenterViewHolder(view) {

    private val binding = AdsBinding.bind(view)

    /**
     * Returning null makes the adapter skip swipe registration for this row.
     */
    override fun getSwipeLayout(): Nothing? = null

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener:  MessageCenterItemClickListener
        ): HitAdvertisementVH {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_ads, parent, false)

            return HitAdvertisementVH(view)
        }
    }
}
