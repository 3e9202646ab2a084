/*
 * An advertisement row for the video details list that passes its ad, label text, label visibility
 * and both divider flags straight to bindAdvertisement.
 */
package app.videodetails.items

import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import com.zennoren.R
import com.zennoren.content.model.Advertisement
import com.zennoren.ui.main.video_details.VideoDetailsVH

data class VideoAdItem (
    val ads: Advertisement,
    val label: String,
    val labelDisplay: Boolean,
    @ColorInt override val backgroundColor: Int,
    var showTopDivider: Boolean,
    var showBottomDivider: Boolean,
) : VideoDetailsItem(backgroundColor) {

    @get:LayoutRes
    override val layoutRes = R.layout.item_ads

    /**
     * Identity rests on the Advertisement's equality alone, so a change to the label, color or
     * divider flags does not make a new entry.
     */
    override fun isSameItem(item: VideoDetailsItem) =
        item is VideoAdItem && item.ads == ads

    override fun bind(viewHolder: VideoDetailsVH) {
        viewHolder.bindAdvertisement(ads, label, labelDisplay, showTopDivider, showBottomDivider)
    }
}
