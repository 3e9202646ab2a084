/*
 * A row holding a list of stories for the numbered carousel layout, bound through
 * bindCarouselListing.
 */
package app.videodetails.items

import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.video_details.VideoDetailsVH

data class VideoDetailsCarouselListingItem(
    val stories: List<Story>,
    @ColorInt override val backgroundColor: Int,
) : VideoDetailsItem(backgroundColor) {

    @get:LayoutRes
    override val layoutRes = R.layout.item_video_details_numbered_carousels

    /**
     * Any two carousel listing items count as the same entry, whatever their stories or color, so
     * identity never depends on the stories list.
     */
    override fun isSameItem(item: VideoDetailsItem) = item is VideoDetailsCarouselListingItem

    override fun bind(viewHolder: VideoDetailsVH) {
        viewHolder.bindCarouselListing(this)
    }

}
