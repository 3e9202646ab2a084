/*
 * Renders the following list of SubscriptionItem rows and uses each item's layout resource as its
 * view type. onCreateViewHolder looks that layout up in HitViewHolder.CREATORS, and
 * onBindViewHolder lets the item bind itself with the adapter's current text size.
 */
package com.zennoren.ui.main.tab.my_feed.following

import android.view.ViewGroup
import hitlist.HitItemClickListener
import app.ui.TextSizeListAdapter

class HitAdapter(private val itemClickListener: HitItemClickListener) :
    TextSizeListAdapter<SubscriptionItem, HitViewHolder>(SubscriptionItem.DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HitViewHolder {
        // A layout with no entry in CREATORS has no holder, so creation fails here with the view
        // type in the message.
        val creator = HitViewHolder.CREATORS[viewType] ?: throw IllegalArgumentException("Invalid view type: $viewType")
        return creator(parent, itemClickListener)
    }

    override fun onBindViewHolder(holder: HitViewHolder, position: Int) {
        getItem(position).bind(holder, textSize)
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).layoutRes
    }
}
