/*
 * Shows a page selector row and reports the chosen page through the shared listener. The Factory
 * inflates the pagination layout, and init registers the page callback once.
 * bindLifestylePagination pushes each item's pagingInfo into the view on every bind.
 */
package com.zennoren.ui.main.topic_landing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import binding.LifestyleItemPaginationBinding
import app.navigation3.LifeStylePaginationItem
import com.zennoren.R
import com.zennoren.ui.custom_view.LifeStylePagingView
import com.zennoren.ui.main.topic_landing.EvneBexVH.OnEvneBexItemClickListener

class LifeStylePagingHolder(view: View, private val clickListener: OnEvneBexItemClickListener) :
    EvneBexVH(view) {

    private val binding = LifestyleItemPaginationBinding.bind(view)

    init {
        // The page number is forwarded unchanged, so picking page 3 calls onItemClicked(3).
        binding.viewPaging.setOnClickListener(object : LifeStylePagingView.OnPageSelectedListener {
            override fun onPageSelected(page: Int) {
                clickListener.onItemClicked(page)
            }
        })
    }

    override fun bindLifestylePagination(item: LifeStylePaginationItem) {
        binding.viewPaging.update(item.pagingInfo)
    }

    companion object Factory {

        /**
         * attachToRoot is false because the list adds the row view itself, while passing parent
         * still applies its layout params.
         */
        fun createHolder(
            parent: ViewGroup,
            itemClickListener: OnEvneBexItemClickListener
        ): EvneBexVH =
            LifeStylePagingHolder(
                view = LayoutInflater.from(parent.context).inflate(
                    R.layout.lifestyle_item_pagination,
                    parent,
                    false,
                ), clickListener = itemClickListener
            )
    }
}
