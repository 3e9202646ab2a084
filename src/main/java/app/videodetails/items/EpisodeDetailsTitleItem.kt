/*
 * Describes the episode title row with a mutable following flag, defaulting to false, and binds
 * through bindEpisodeDetailsTitle.
 */
package app.videodetails.items

import com.zennoren.R
import com.zennoren.ui.main.video_details.VideoDetailsVH

data class EpisodeDetailsTitleItem(
    val title: String?,
    var isFollowing: Boolean = false,
    override val backgroundColor: Int
) : VideoDetailsItem(backgroundColor) {

    override val layoutRes = R.layout.item_episode_details_title

    override fun bind(viewHolder: VideoDetailsVH) {
        viewHolder.bindEpisodeDetailsTitle(this)
    }

    override fun isSameItem(item: VideoDetailsItem): Boolean {
        // Any other EpisodeDetailsTitleItem matches, whatever its title or isFollowing value.
        return item is EpisodeDetailsTitleItem
    }

}
