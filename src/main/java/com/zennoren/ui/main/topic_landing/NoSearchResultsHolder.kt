/*
 * Shows a message row when a search has no results, with the text taken from NoResultsItem.message
 * and sized by the shared textSize.
 */
package com.zennoren.ui.main.topic_landing

import android.view.View
import android.view.ViewGroup
import binding.ItemNoSearchResultsBinding
import app.navigation3.NoResultsItem
import app.util.inflateView
import com.zennoren.R
import com.zennoren.ui.main.topic_landing.EvneBexVH.OnEvneBexItemClickListener

class NoSearchResultsHolder(view: View) : EvneBexVH(view) {

    private val binding = ItemNoSearchResultsBinding.bind(view)

    override fun bindNoSearchResults(item: NoResultsItem) {
        applyTextSize(textSize, binding.textView)
        binding.textView.text = item.message
    }

    companion object Factory {

        /**
         * This factory accepts the listener like the other factories but never passes it on, so
         * this row has no tap handling.
         */
        fun createHolder(
            parent: ViewGroup,
            itemClickListener: OnEvneBexItemClickListener
        ): EvneBexVH =
            NoSearchResultsHolder(
                view = parent.inflateView(R.layout.item_no_search_results)
            )
    }
}
