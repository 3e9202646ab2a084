/*
 * A plain title row for the video details list, bound through bindLabel with its optional title
 * and background color.
 */
package app.videodetails.items

import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import com.zennoren.R
import com.zennoren.ui.main.video_details.VideoDetailsVH

data class VideoDetailsLabel(
    val title: String?,
    @ColorInt override val backgroundColor: Int,
) : VideoDetailsItem(backgroundColor) {

    @get:LayoutRes
    override val layoutRes = R.layout.item_video_details_label

    /**
     * Any label matches any other label, so a title change does not change identity.
     */
    override fun isSameItem(item: VideoDetailsItem) = item is VideoDetailsLabel

    override fun bind(viewHolder: VideoDetailsVH) {
        viewHolder.bindLabel(this)
    }
}
