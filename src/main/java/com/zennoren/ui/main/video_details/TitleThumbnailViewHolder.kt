/*
 * Inflates the title-thumbnail story layout and exposes its view binding. The holder keeps the
 * listener passed to create, but it overrides no bind method and wires no click handlers here.
 */
package com.zennoren.ui.main.video_details

import android.view.View
import android.view.ViewGroup
import com.zennoren.R
import com.zennoren.ui.main.video_details.VideoDetailsVH.OnVideoDetailClick
import app.binding.StoryListingBinding
import app.util.inflateView

class TitleThumbnailViewHolder(view: View, private val itemClickListener: OnVideoDetailClick) :
    VideoDetailsVH(view) {
    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: OnVideoDetailClick
        ): TitleThumbnailViewHolder {
            return TitleThumbnailViewHolder(
                view = parent.inflateView(R.layout.watch_item_title_thumbnail_story),
                itemClickListener = itemClickListener
            )
        }
    }

    /**
     * The binding is created during construction, so it exists before any bind call.
     */
    val binding = StoryListingBinding.bind(view)
}
