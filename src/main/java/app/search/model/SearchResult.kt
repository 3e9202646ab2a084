/*
 * Models one page of search results, together with the sort/filter state and keyword that produced
 * it. Each Hit holds the display data for one list item and picks its icon from its story type.
 * Hit also supplies a DiffUtil callback that matches items by id and compares their contents by
 * full data-class equality. empty() gives a zero-valued result with no hits.
 */
package app.search.model

import androidx.recyclerview.widget.DiffUtil
import com.zennoren.R
import com.zennoren.content.model.StoryType
import com.zennoren.ui.main.sort_filter.algolia.AlgoliaSortFilter
import com.zennoren.util.formatMinutesRounded

data class SearchResult(
    val totalHitCount: Int,
    val pageCount: Int,
    val currentPage: Int,
    val hits: List<Hit>,
    val hitsPerPage: Int,
    val algoliaSortFilter: AlgoliaSortFilter,
    val keyword:String,
) {
    data class Hit(
        val id: String,
        val title: String?,
        val categories: List<String>?,
        val imageUrl: String?,
        val releaseTimestamp: Long?,
        val displayedTime: String?,
        val type: StoryType,
        val url: String?,
        val uuid: String?,
        val myFeed: List<String>?,
        val durationInSeconds: Int?,
        val canBookmark: Boolean,
        val showPlayIcon: Boolean,
        val landingPage: String?,
        val contentOrigin: String?,
        val generateImageForMobile: Boolean?,
        val objectId: String?,
    ) {

        /**
         * Video uses the watch icon, and audio and program use the listen icon; any other type
         * shows the watch icon only when showPlayIcon is set, otherwise null.
         */
        fun getIconResource(): Int? {
            return when (type) {
                StoryType.VIDEO -> R.drawable.ic_watch
                StoryType.AUDIO, StoryType.PROGRAM -> R.drawable.ic_listen
                else -> if (showPlayIcon) R.drawable.ic_watch else null
            }
        }

        fun getDurationText() = durationInSeconds.formatMinutesRounded()

        companion object {
            val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Hit>() {
                override fun areItemsTheSame(oldItem: Hit, newItem: Hit): Boolean {
                    // Identity is the id alone, so a hit whose other fields change counts as the
                    // same item with changed contents.
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(oldItem: Hit, newItem: Hit): Boolean {
                    return oldItem == newItem
                }
            }
        }
    }

    companion object {
        /**
         * Placeholder with zero counts and pages, no hits and an empty keyword.
         */
        fun empty(): SearchResult =
            SearchResult(
                totalHitCount = 0,
                pageCount = 0,
                currentPage = 0,
                hits = emptyList(),
                hitsPerPage = 0,
                algoliaSortFilter = AlgoliaSortFilter(false, emptyList()),
                keyword = ""
            )
    }
}
