package com.zennoren.ui.main.video_details

import android.view.View
import android.view.ViewGroup
import app.binding.VideoCardBinding
import util.applyTextSizeDimens
import util.inflateView
import util.setSanitizedTextOrGone
import app.videodetails.items.VideoDetailsDescriptionItem
import com.zennoren.R
import com.zennoren.ui.custom_view.PreferredSourceView

class DescriptionHolder(
    view: View,
    private val clickListener: VideoDetailsVH.OnVideoDetailClick
) : VideoDetailsVH(view) {

    private val binding = VideoCardBinding.bind(view)

    override fun bindDescription(item: VideoDetailsDescriptionItem) {
        binding.tvCategory.setSanitizedTextOrGone(item.category)
        binding.tvVideoTitle.setSanitizedTextOrGone(item.title)
        // Set as plain text, not hidden when empty, so the time view stays visible.
        binding.time.text = item.publishDate
        // Applied on every bind, so a changed item.textSize takes effect when the row is rebound.
        binding.tvDescription.applyTextSizeDimens(item.textSize)
        binding.tvDescription.setHtmlText(item.heroMedia.description)
        binding.preferredSource.preferredSourceGoogleEnabled = item.isPreferredSourceEnabled
        // Replaced on each bind; forwards the click with no item data.
        binding.preferredSource.itemClickListener = object :
            PreferredSourceView.ItemClickListener {
            override fun onItemClick() {
                clickListener.onItemClick()
            }

        }
    }

    companion object Factory {
        fun create(
            parent: ViewGroup,
            itemClickListener: VideoDetailsVH.OnVideoDetailClick
        ): DescriptionHolder {
            return DescriptionHolder(
                view = parent.inflateView(R.layout.item_video_details_description),
                clickListener = itemClickListener
            )
        }
    }
}
