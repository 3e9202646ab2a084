/*
 * Describes the plain title row of video details and binds it through the view holder's bindTitle.
 */
package app.videodetails.items

import com.zennoren.R
import com.zennoren.ui.main.video_details.VideoDetailsVH

data class VideoDetailsTitleItem(
    val title: String?,
    override val backgroundColor: Int
) : VideoDetailsItem(backgroundColor) {

    override val layoutRes = R.layout.item_video_details_title

    override fun bind(viewHolder: VideoDetailsVH) {
        viewHolder.bindTitle(this)
    }

    override fun isSameItem(item: VideoDetailsItem): Boolean {
        // Matches any VideoDetailsTitleItem, so a changed title still counts as the same item.
        return item is VideoDetailsTitleItem
    }

}
