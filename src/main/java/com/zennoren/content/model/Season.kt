/*
 * Season is the model for one season of a programme, with its paging state and a loaded list of
 * episodes, and it also holds the list-diffing rules for seasons and their episodes. A caller
 * checks isNextPageAvailable or calls getNextPage to find which page to load next. Each
 * EpisodeDetail compares its own id with other ids to tell whether it is the episode now playing.
 */
package com.zennoren.content.model

import androidx.recyclerview.widget.DiffUtil
import com.zennoren.content.network.response.AudioInfoDetails

data class Season(
    val id: String,
    val programId: String,
    val seasonId: String,
    val seasonName: String?,
    val episodeCount: Int?,
    var isSelected: Boolean = false,
    val pager: Pager,
    val episodes: List<EpisodeDetail> = emptyList()
) {
    /**
     * Joins the three ids with no separator, so "1" + "23" + "4" and "12" + "3" + "4" both give
     * "1234".
     */
    fun getMasterId(): String {
        return id.plus(programId).plus(seasonId)
    }

    /**
     * Stays on the current page when no further page exists, so a caller asking again gets the
     * same page rather than one past the end.
     */
    fun getNextPage(): Int {
        return if (isNextPageAvailable()) {
            pager.page + 1
        } else {
            pager.page
        }
    }

    fun getSeasonFullName(): String{
        // Name "Season 2" and count 10 give "Season 2 (10)". A null name gives "(10)". A null
        // count gives "Season 2 " with a trailing space.
        return (if (seasonName!=null) (seasonName + " ") else "") + (if (episodeCount!= null) ("(" + episodeCount + ")") else "")
    }
    fun isNextPageAvailable(): Boolean{
        // With pagesCount 5, page 3 gives 2 and so true, while page 4 gives 1 and so false.
        return pager.pagesCount - pager.page > 1
    }

    data class Programme(val type: String?, val name: String?)

    data class Pager(
        val totalItems: Int,
        val pagesCount: Int,
        val itemsPerPage: Int,
        val page: Int
    )

    data class EpisodeDetail(
        val uuid: String?,
        val id: String?,
        val title: String?,
        val url: String?,
        val name: String?,
        val type: String?,
        val duration: String?,
        val timeDistance: String?,
        val description: String?,
        val imageUrl: String?,
        val articleId: String?,
        val latestEpisodeId: String?,
        val programme: Programme?,
        var isBookMarked: Boolean = false,
        val audioInfoDetails: AudioInfoDetails?
    ) {
        /**
         * False whenever either id is null, so two null ids never match.
         */
        fun isProgramVideoPlaying(): Boolean {
            if (id != null && latestEpisodeId != null)
                return id == latestEpisodeId
            return false
        }

        fun isVideoPlaying(): Boolean {
            if (id != null && articleId != null)
                return id == articleId
            return false
        }

        companion object {
            /**
             * Rows are matched by id alone, so two episodes that both have a null id count as the
             * same item.
             */
            val DIFF_UTIL = object : DiffUtil.ItemCallback<EpisodeDetail>() {
                override fun areItemsTheSame(oldItem: EpisodeDetail, newItem: EpisodeDetail): Boolean {
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(oldItem: EpisodeDetail, newItem: EpisodeDetail): Boolean {
                    return oldItem == newItem
                }

            }
        }
    }

    companion object {
        val DIFF_UTIL = object : DiffUtil.ItemCallback<Season>() {
            override fun areItemsTheSame(oldItem: Season, newItem: Season): Boolean {
                // Rows are matched by seasonId, but their contents are equal only if every field
                // matches, isSelected and episodes included.
                return oldItem.seasonId == newItem.seasonId
            }

            override fun areContentsTheSame(oldItem: Season, newItem: Season): Boolean {
                return oldItem == newItem
            }
        }
    }
}
