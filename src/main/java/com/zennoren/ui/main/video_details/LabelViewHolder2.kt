/*
 * Displays a label row in the video-details list, showing the item's title as white text.
 */
package com.zennoren.ui.main.video_details

import android.view.View
import android.view.ViewGroup
import app.binding.ReorderItemBinding
import app.util.getColorCompat
import app.util.inflate
import app.videodetails.items.VideoDetailsLabel
import com.zennoren.R

class LabelViewHolder2(
    view: View,
) : VideoDetailsVH(view) {

    private val binding = ReorderItemBinding.bind(view)

    override fun bindLabel(item: VideoDetailsLabel) {
        binding.nameText.setText(item.title)
        // The color is set on every bind, so a recycled row ends up white whatever styling it had
        // before.
        binding.nameText.setTextColor(itemView.context.getColorCompat(R.color.white))
    }

    companion object {

        fun create(
            parent: ViewGroup,
            itemClickListener: VideoDetailsVH.OnVideoDetailClick,
        ): LabelViewHolder2 {
            val binding: View = parent.inflate(
                R.layout.item_video_details_label
            )
            return LabelViewHolder2(binding)
        }
    }
}
