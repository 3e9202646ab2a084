package com.zennoren.content.repository

import android.content.SharedPreferences
import util.isNotNullOrEmpty
import com.zennoren.content.db.RoomTransactionExecutor
import com.zennoren.content.db.dao.SeasonDao
import com.zennoren.content.mapper.toEpisodeEntity
import com.zennoren.content.mapper.toPagerEntity
import com.zennoren.content.mapper.toLanvoBex
import com.zennoren.content.mapper.toLanvoBexEntity
import com.zennoren.content.model.Season
import com.zennoren.content.model.Story
import com.zennoren.content.model.StoryMediaType
import com.zennoren.content.model.StoryType
import com.zennoren.content.network.LandingService
import com.zennoren.content.network.VideoService
import com.zennoren.content.network.response.VisualStoriesResponse
import com.zennoren.model.Resource
import com.zennoren.ui.shorts.ShortsCache

class LandingRepository constructor(
  private val landingService: LandingService,
  private val videoService: VideoService,
  private val seasonDao: SeasonDao,
  private val transactionExecutor: RoomTransactionExecutor,
  private val sharedPreferences: SharedPreferences,
) {

  /**
   * In memory cache
   * Key is component id
   * */
  private var shortsComponentCache: MutableMap<String, ShortsCache> = HashMap()

  companion object {
    private const val PREF_ON_SHORT_VIDEO = "pref_on_short_video"
  }

  suspend fun loadMoreProgramPlaylist(season: Season) {
    var newPageNumber = season.nextPage
    val response = videoService.getProgramPlaylist(season.programId, season.seasonId, newPageNumber)
    // A null episode list counts as empty, so only the pager advances.
    val newEpisodeList = response.episodes?.map { episode -> episode.toEpisodeEntity() } ?: emptyList()
    val newPager = response.pager.toPagerEntity()
    // The network fetch runs before the transaction so no transaction is held open during I/O.
    // Inside it the season is re-read by masterId, and the new episodes are appended to the stored
    // list rather than the caller's copy.
    transactionExecutor.execute {
      val oldSeason = seasonDao.getSeasonById(season.masterId)
      val allEpisodes = oldSeason.episodeList.episodes + newEpisodeList
      val updatedSeason = oldSeason.copy(
          episodeList = oldSeason.episodeList.copy(episodes = allEpisodes),
          pager = newPager)
      seasonDao.update(updatedSeason)
    }
  }

  suspend fun loadMoreVisualStories(
      uid: String?, vuid: String?, storyCategoryCode: String?, topics: String?): Resource<List<Story>> {
    return try {
      val qMap = hashMapOf<String, Any>()
      // A non-empty uid takes precedence, so "exclude" and "include" are never sent together. If
      // both are empty, neither is sent.
      if (uid.isNotNullOrEmpty()) {
        qMap["exclude"] = uid!!
      } else if (vuid.isNotNullOrEmpty()) {
        qMap["include"] = vuid!!
      }
      if (!topics.isNullOrBlank()) {
        qMap["topics"] = topics
      }
      qMap["limit"] = 50
      val response = landingService.loadMoreVisualStories(qMap)
      if (response.isEmpty()) {
        return Resource.success(emptyList())
      }
      val visualStories: List<Story> = response.mapNotNull { result: VisualStoriesResponse.Result ->
        val id = result.nid
        val storyItems = result.visualStories
        // Results missing nid or visualStories are dropped, not failed. Each page's index is its
        // position in that result's list.
        if (id != null && storyItems != null) {
          val pageList = storyItems.mapIndexed { index, lanvoBex ->
            lanvoBex.toLanvoBexEntity(id, index) }
          val pages = pageList.map { page -> page.toLanvoBex() }
          val externalAuthors = result.externalAuthor
          val storyCount = result.storiesCount
          Story(
              id,
              result.nid,
              null,
              null,
              StoryType.VISUAL_STORY,
              StoryMediaType.UNSPECIFIED,
              result.title,
              null,
              result.imageUrl,
              null, null, null, null, null, null, null,
              result.category,
              result.shareUrl,
              -1,
              null,
              emptyList(),
              null, null, null, null,
              result.releaseDate,
              null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
              externalAuthors,
              storyCount,
              pages,
              null, null, null,
              false,
              storyCategoryCode
          )
        } else null
      }
      Resource.success(visualStories)
    } catch (e: Exception) {
      // Any failure yields an error that still carries an empty list.
      Resource.error(e, emptyList())
    }
  }

  fun setHasVisitedShorts() {
    // apply() persists asynchronously and never reports a failure.
    sharedPreferences.edit()
        .putBoolean(PREF_ON_SHORT_VIDEO, true)
        .apply()
  }

  fun resetShortsComponentCache() {
    shortsComponentCache = HashMap()
  }

  fun resetShortsComponentCacheById(id: String) {
    // This stores a fresh ShortsCache instead of removing the entry, so the id stays present in
    // the map.
    shortsComponentCache[id] = ShortsCache()
  }
}
