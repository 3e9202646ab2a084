/*
 * Fills the description card of a video details page from a VideoDetailsDescriptionItem. It sets
 * the category, title, publish date and HTML description, applies the item's text size, and sets
 * up the preferred-source control. Clicks on that control are forwarded to the listener supplied
 * by the factory.
 */
package com.zennoren.ui.main.video_details

import android.view.View
import android.view.ViewGroup
import app.binding.VideoCardBinding
import app.util.applyTextSizeDimens
import app.util.inflateView
import app.util.setSanitizedTextOrGone
import app.videodetails.items.VideoDetailsDescriptionItem
import com.zennoren.R
import com.zennoren.ui.custom_view.PreferredSourceView

class DescriptionHolder(
    view: View,
    private val clickListener: VideoDetailsVH.OnVideoDetailClick
) : VideoDetailsVH(view) {

    private val binding = VideoCardBinding.bind(view)

    override fun bindDescription(item: VideoDetailsDescriptionItem) {
        binding.category.setSanitizedTextOrGone(item.category)
        binding.videoTitle.setSanitizedTextOrGone(item.title)
        binding.time.text = item.stringPublishDate
        // The text size is applied before the HTML is set. The description text comes from the
        // article's hero media, not from the item's own title or category fields.
        binding.description.applyTextSizeDimens(item.textSize)
        binding.description.setHtmlText(item.heroMedia.description)
        binding.preferredSource.setPreferredSourceGoogleEnabled(item.isPreferredSourceEnabled)
        // Each bind installs a new listener object. A click calls onItemClick on the holder's
        // listener with no arguments, so the receiver cannot tell which item was clicked.
        binding.preferredSource.setItemClickListener(object :
            PreferredSourceView.ItemClickListener {
            override fun onItemClick() {
                clickListener.onItemClick()
            }

        })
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
