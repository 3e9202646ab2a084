/*
 * A button row tied to one season of an episode playlist, with its own isLoading flag and binding
 * through bindSeasonMoreButton. It keeps the base class default of no divider.
 */
package app.videodetails.items

import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import com.zennoren.R
import com.zennoren.content.model.EpisodeProgramPlaylistComponent
import com.zennoren.content.model.Season
import com.zennoren.ui.main.video_details.VideoDetailsVH

data class EpisodeSeasonMoreButtonItem(
    val component: EpisodeProgramPlaylistComponent,
    val season: Season,
    var isLoading: Boolean,
    @ColorInt override val backgroundColor: Int,
) : VideoDetailsItem(backgroundColor) {

    @get:LayoutRes
    override val layoutRes = R.layout.item_watch_program_playlist_more_button

    /**
     * Compares seasonId only, so it shares a key with that season's EpisodeSeasonItem yet never
     * matches it, because the type check fails first.
     */
    override fun isSameItem(item: VideoDetailsItem) =
        item is EpisodeSeasonMoreButtonItem && season.seasonId == item.season.seasonId

    override fun bind(viewHolder: VideoDetailsVH) {
        viewHolder.bindSeasonMoreButton(this)
    }

}
