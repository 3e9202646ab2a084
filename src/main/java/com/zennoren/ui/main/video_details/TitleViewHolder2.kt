/*
 * Shows a title row in the video-details list, writing the item's title into titleText through
 * setSanitizedText.
 */
package com.zennoren.ui.main.video_details

import android.view.View
import android.view.ViewGroup
import app.binding.TitleBinding
import app.util.inflate
import app.util.setSanitizedText
import app.videodetails.items.VideoDetailsTitleItem
import com.zennoren.R

class TitleViewHolder2(
    view: View,
) : VideoDetailsVH(view) {

    private val binding = TitleBinding.bind(view)

    override fun bindTitle(item: VideoDetailsTitleItem) {
        // Each bind overwrites the text, so a recycled row never keeps an earlier title.
        binding.titleText.setSanitizedText(item.title)
    }

    companion object {

        fun create(
            parent: ViewGroup,
            itemClickListener: VideoDetailsVH.OnVideoDetailClick,
        ): TitleViewHolder2 {
            val binding: View = parent.inflate(
                R.layout.item_video_details_title
            )
            return TitleViewHolder2(binding)
        }
    }
}
