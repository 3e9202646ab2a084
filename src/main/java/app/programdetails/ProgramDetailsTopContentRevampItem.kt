/*
 * Carries the data for the podcast header of a program page, drawn by bindProgramTopContent from
 * the podcast_title_section layout. It holds names, the thumbnail and imageUrl1x1 urls, a mutable
 * follow flag, the brief with its text size, authors, episodes and presenter info. Unlike the
 * episode header, it has no duration or bookmark fields.
 */
package app.programdetails

import com.zennoren.R
import com.zennoren.content.model.Author
import com.zennoren.content.network.response.AudioInfoDetails
import com.zennoren.settings.model.TextSize
import com.zennoren.ui.main.details.program.ProgramDetailsRevampVH
import app.feed.items.FeedItem

data class ProgramDetailsTopContentRevampItem(
    val programName: String?,
    val title: String?,
    val thumbnailUrl: String?,
    val imageUrl1x1: String?,
    var isCNA: Boolean,
    var isFollowed: Boolean,
    val brief: String?,
    val textSize: TextSize,
    val authors: List<Author>,
    val url: String?,
    val episodeList: List<FeedItem>,
    val presenterInfo: List<AudioInfoDetails.PresenterInfo>?
) : ProgramDetailsRevampItem() {
    override val viewType: Int = R.layout.podcast_title_section

    override fun bind(viewHolder: ProgramDetailsRevampVH) = viewHolder.bindProgramTopContent(this)

    override fun isSameItem(item: ProgramDetailsRevampItem): Boolean {
        return item is ProgramDetailsTopContentRevampItem
    }
}
