/*
 * Displays a single message row for an empty result, filled through bindNoResults when a
 * SearchNoResultsItem is placed in the list.
 */
package com.zennoren.ui.main.tab.my_feed.following

import android.view.View
import android.view.ViewGroup
import com.zennoren.R
import binding.ItemNoSearchResultsBinding
import hitlist.HitItemClickListener
import app.util.inflateView
import app.util.setSanitizedText

class NoResultsViewHolder(
    view: View
) : HitViewHolder(view) {

    private val binding = ItemNoSearchResultsBinding.bind(view)

    companion object {

        // The listener is never used, but it keeps this create's parameters the same as the other
        // holders' create functions.
        @Suppress("UNUSED_PARAMETER")
        fun create(parent: ViewGroup, itemClickListener: HitItemClickListener): HitViewHolder {
            val view = inflateView(parent, R.layout.item_no_search_results)
            return NoResultsViewHolder(view)
        }
    }

    override fun bindNoResults(item: SearchNoResultsItem) {
        applyTextSize(textSize, binding.textView)
        // Newlines become break tags before the text reaches setSanitizedText, so "No hits\nTry
        // again" becomes "No hits<br />Try again".
        binding.textView.setSanitizedText(item.message.replace("\n", "<br />"))
    }
}
