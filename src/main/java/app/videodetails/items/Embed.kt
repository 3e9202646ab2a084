/*
 * Describes an embedded-content row in the video details list, holding its script, base URL, URL
 * and correlator, and hands itself to the view holder's bindEmbed.
 */
package app.videodetails.items

import com.zennoren.R
import com.zennoren.ui.main.video_details.VideoDetailsVH

data class Embed(
    val script: String?,
    val baseUrl: String?,
    override val backgroundColor: Int,
    val url: String,
    val correlator: String

) : VideoDetailsItem(backgroundColor) {

    override val layoutRes = R.layout.item_video_details_embed

    override fun bind(viewHolder: VideoDetailsVH) {
        viewHolder.bindEmbed(this)
    }

    override fun isSameItem(item: VideoDetailsItem): Boolean {
        // Identity rests on script alone, so embeds with equal scripts but different url match,
        // and two null scripts match too.
        return item is Embed && item.script == this.script
    }

}
