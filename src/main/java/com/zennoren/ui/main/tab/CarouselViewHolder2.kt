/*
 * Shows a numbered carousel row by swapping whatever the inflated layout's frame holds for a
 * MaxHeightAdapterLayout of related articles, built once per holder. The click listener reaches
 * the articles only through the RelatedArticleAdapter set in init. Binding an item replaces only
 * the data list, so the same layout and adapter are reused each time the holder is recycled.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.binding.SingleFrameBinding
import com.zennoren.R
import com.zennoren.content.model.RelatedArticle
import app.feed.items.NumberedCarouselItem
import app.listen.RelatedArticleAdapter
import app.util.inflateView
import app.view.story.MaxHeightAdapterLayout

class CarouselViewHolder2(
    view: View,
    itemClickListener: LandingViewHolder.ItemClickListener
) : LandingViewHolder(view) {

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: LandingViewHolder.ItemClickListener,
            staggered: Boolean
        ): LandingViewHolder {
            return CarouselViewHolder2(
                inflateView(parent, R.layout.item_numbered_carousel, staggered),
                itemClickListener
            )
        }
    }

    private val binding: SingleFrameBinding = SingleFrameBinding.bind(view)
    private val carousel: MaxHeightAdapterLayout<RelatedArticle>

    init {
        val context = view.context
        // The carousel is created in code rather than inflated, so it exists before the first bind
        // and is never rebuilt.
        carousel =
            MaxHeightAdapterLayout<RelatedArticle>(context)
        // Full width, with height taken from the carousel's own content.
        carousel.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        carousel.setAdapter(RelatedArticleAdapter(itemClickListener))
        // Clears any children the inflated frame already had, so the carousel ends up as the
        // frame's only child.
        binding.frame.removeAllViews()
        binding.frame.addView(carousel)
    }

    override fun bindNumberedCarousel(item: NumberedCarouselItem) {
        carousel.setData(item.stories)
    }
}
