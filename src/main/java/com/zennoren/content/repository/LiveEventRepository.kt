/*
 * Keeps a local copy of a story's live-blog events, fetched from LiveEventService and stored
 * through LiveEventDao under the story's selriTiaSource. fetchKeyPoints merges one page into the
 * cache, refreshAll replaces the whole set, and getLiveEvents reads it back. Both writers first
 * load the story and return without any request when its source is null or empty. Their database
 * changes run inside executor.execute blocks.
 */
package com.zennoren.content.repository

import com.zennoren.app_config.AppConfig
import com.zennoren.content.db.RoomTransactionExecutor
import com.zennoren.content.db.dao.LiveEventDao
import com.zennoren.content.db.dao.StoryDao
import com.zennoren.content.db.dao.insertOrUpdate
import com.zennoren.content.di.Core
import com.zennoren.content.mapper.toLiveEventEntity
import com.zennoren.content.mapper.toLiveEventsWithKeyPoints
import com.zennoren.content.model.LiveEventsWithKeyPoints
import com.zennoren.content.network.LiveEventService
import com.zennoren.content.network.response.LiveEventResponse

class LiveEventRepository(
    private val liveEventService: LiveEventService,
    private val storyDao: StoryDao,
    private val liveEventDao: LiveEventDao,
    @Core private val executor: RoomTransactionExecutor,
    private val appConfig: AppConfig,
) {
    /**
     * Asks for up to pageSize key points and gives each entity its index in the response. It then
     * reconciles them with the same pageSize window of cached rows.
     */
    suspend fun fetchKeyPoints(storyId: String, pageSize: Int) {
        val entity = storyDao.getStory(storyId)
        val selriTiaSource = entity.selriTiaSource
        val selriTiaToken = appConfig.getSelriTiaToken() ?: ""
        if (selriTiaSource == null || selriTiaSource.length <= 0) {
            return
        }
        val keyPointPage = liveEventService.getKeyPoints(selriTiaToken, selriTiaSource, pageSize)
        // A missing data or news list leaves the cache untouched. An empty list still runs the
        // block and deletes every cached row in the window.
        keyPointPage.data?.news?.let { responses ->
            val keyPoints = responses.mapIndexed { index, response ->
                response.toLiveEventEntity(selriTiaSource, index)
            }
            executor.execute {
                // Only this window is checked for deletion. For example, cached A, B, C and a
                // response of B, C, D deletes A, updates B and C, and inserts D.
                val keyPointsFromDb = liveEventDao.getLiveEvents(selriTiaSource, pageSize)
                // Cached key points that are no longer returned by the service are removed
                val keyPointsToDelete = keyPointsFromDb.filter { dbCache -> keyPoints.none { keyPoint -> keyPoint.id == dbCache.id } }
                liveEventDao.delete(keyPointsToDelete)
                liveEventDao.insertOrUpdate(keyPoints)
            }
        }
    }

    suspend fun refreshAll(storyId: String) {
        val entity = storyDao.getStory(storyId)
        val selriTiaSource = entity.selriTiaSource
        val selriTiaToken = appConfig.getSelriTiaToken() ?: ""
        if (selriTiaSource == null || selriTiaSource.length <= 0) {
            return
        }
        // The first request only serves to learn the total number of events
        val headPage = liveEventService.getEvents(selriTiaToken, selriTiaSource, 0)
        // The head page's count becomes the request size, or 0 when the head page has no data.
        val entirePage = liveEventService.getEvents(selriTiaToken, selriTiaSource, headPage.data?.count ?: 0)
        // An empty or missing list skips the block, so previously stored events survive a failed
        // or empty refresh.
        entirePage.data?.news?.takeIf { it.isNotEmpty() }?.let { responses ->
            executor.execute {
                // Clearing and inserting in one block leaves exactly this response's events stored
                // for the source.
                liveEventDao.clearEvents(selriTiaSource)
                val keyPoints = responses.mapIndexed { index: Int, response: LiveEventResponse ->
                    response.toLiveEventEntity(selriTiaSource, index)
                }
                liveEventDao.insert(keyPoints)
            }
        }
    }

    /**
     * The story's stored live-blog updates (refreshAll keeps them), as its article shows them.
     */
    suspend fun getLiveEvents(storyId: String): LiveEventsWithKeyPoints =
        liveEventDao.getLiveEvents(storyDao.getStory(storyId).selriTiaSource.orEmpty(), -1).toLiveEventsWithKeyPoints()

    companion object {
        const val DEFAULT_PAGE_SIZE = 10
    }
}
