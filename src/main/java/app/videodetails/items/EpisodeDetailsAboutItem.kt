/*
 * Describes the expandable about-text row of episode details; bind passes it, with its text size
 * and mutable isExpand flag, to bindEpisodeDetailsAbout.
 */
package app.videodetails.items

import com.zennoren.R
import com.zennoren.settings.model.TextSize
import com.zennoren.ui.main.video_details.VideoDetailsVH

data class EpisodeDetailsAboutItem(
    val textSize: TextSize,
    val about: String?,
    var isExpand: Boolean,
    override val backgroundColor: Int
) : VideoDetailsItem(backgroundColor) {

    override val layoutRes = R.layout.item_episode_details_about

    override fun bind(viewHolder: VideoDetailsVH) {
        viewHolder.bindEpisodeDetailsAbout(this)
    }

    override fun isSameItem(item: VideoDetailsItem): Boolean {
        // Matches on type alone, so changes to about, textSize or isExpand never make it a
        // different item.
        return item is EpisodeDetailsAboutItem
    }

}
