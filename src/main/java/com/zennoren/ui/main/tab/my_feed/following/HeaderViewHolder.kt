/*
 * Holds the static header row of the following list, inflated from the header layout. Its create
 * function has the shared factory signature, so it can be registered in HitViewHolder.CREATORS.
 */
package com.zennoren.ui.main.tab.my_feed.following

import android.view.View
import android.view.ViewGroup
import app.binding.TextOnlyBinding
import com.zennoren.R
import hitlist.HitItemClickListener
import app.util.inflate

class HeaderViewHolder(view: View) : HitViewHolder(view) {

    private val binding = TextOnlyBinding.bind(view)

    companion object {
        fun create(viewGroup: ViewGroup, itemClickListener: HitItemClickListener): HitViewHolder {
            val view = viewGroup.inflate(R.layout.item_subscription_header)
            return HeaderViewHolder(view)
        }
    }
}
