/*
 * A row for one season of an episode playlist in the video details list. It is the only item type
 * here that passes true to the base class, so its shouldShowDivider reports a divider.
 */
package app.videodetails.items

import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import com.zennoren.R
import com.zennoren.content.model.EpisodeProgramPlaylistComponent
import com.zennoren.content.model.Season
import com.zennoren.ui.main.video_details.VideoDetailsVH

data class EpisodeSeasonItem(
    val title: String?,
    val component: EpisodeProgramPlaylistComponent,
    var season: Season,
    var isLoading: Boolean = false,
    @ColorInt override val backgroundColor: Int,
) : VideoDetailsItem(backgroundColor, true) {

    @get:LayoutRes
    override val layoutRes = R.layout.item_watch_program_playlist

    /**
     * Matches on seasonId alone, so the same season with a new title or isLoading value still
     * counts as one entry.
     */
    override fun isSameItem(item: VideoDetailsItem) =
        item is EpisodeSeasonItem && season.seasonId == item.season.seasonId

    override fun bind(viewHolder: VideoDetailsVH) {
        viewHolder.bindEpisodeSeason(this)
    }

}
