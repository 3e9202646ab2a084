/*
 * Shows a nested list of related articles inside a video details row. The constructor binds the
 * inflated view, wraps the click listener in a RelatedArticlesAdapter, and connects that adapter
 * to the content list through a flexbox layout manager.
 */
package com.zennoren.ui.main.video_details

import android.view.View
import android.view.ViewGroup
import app.binding.ContentListBinding
import app.util.inflateView
import com.zennoren.ui.main.details.article.RelatedArticlesAdapter
import com.zennoren.R
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager

class CiaWidgetsHolder(
    view: View,
    itemClickListener: VideoDetailsVH.OnVideoDetailClick
) : VideoDetailsVH(view) {

    private val binding = ContentListBinding.bind(view)
    private val adapter = RelatedArticlesAdapter(itemClickListener)

    init {
        // Row direction with NOWRAP keeps every child on a single line side by side, rather than
        // flowing extra items onto new rows.
        val layoutManager = FlexboxLayoutManager(view.context)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.flexWrap = FlexWrap.NOWRAP
        binding.contentList.layoutManager = layoutManager
        binding.contentList.adapter = adapter
        // With setHasFixedSize(false), the list may change its own size as the adapter's content
        // changes.
        binding.contentList.setHasFixedSize(false)
    }

    companion object Factory {
        fun create(
            parent: ViewGroup,
            itemClickListener: VideoDetailsVH.OnVideoDetailClick
        ): CiaWidgetsHolder {
            return CiaWidgetsHolder(
                view = parent.inflateView(R.layout.item_video_details_cia_widgets),
                itemClickListener = itemClickListener
            )
        }
    }
}
