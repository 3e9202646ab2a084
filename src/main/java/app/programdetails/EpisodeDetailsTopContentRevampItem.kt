/*
 * Carries the data for the top section of an episode page: program name, title, thumbnail, brief
 * with text size, authors, episode list, presenters, duration, bookmark state, program details and
 * a list of bookmark strings. The view holder's bindEpisodeTopContent draws it from the
 * episode_title_section layout.
 */
package app.programdetails

import com.zennoren.R
import com.zennoren.content.model.Author
import com.zennoren.content.model.ProgramDetails
import com.zennoren.content.network.response.AudioInfoDetails
import com.zennoren.settings.model.TextSize
import com.zennoren.ui.main.details.program.ProgramDetailsRevampVH
import app.feed.items.FeedItem

data class EpisodeDetailsTopContentRevampItem(
    val programName: String?,
    val title: String?,
    val thumbnailUrl: String?,
    var isCNA: Boolean,
    val brief: String?,
    val textSize: TextSize,
    val authors: List<Author>,
    val url: String?,
    val episodeList: List<FeedItem>,
    val presenterInfo: List<AudioInfoDetails.PresenterInfo>?,
    val episodeDuration: String?,
    val isBookmarked: Boolean,
    val programDetails: ProgramDetails,
    val bookmarksList: List<String>
) : ProgramDetailsRevampItem() {
    override val viewType: Int = R.layout.episode_title_section

    override fun bind(viewHolder: ProgramDetailsRevampVH) = viewHolder.bindEpisodeTopContent(this)

    /**
     * Matches by class alone and ignores every field.
     */
    override fun isSameItem(item: ProgramDetailsRevampItem): Boolean {
        return item is EpisodeDetailsTopContentRevampItem
    }
}
