package com.zennoren.content.repository

import com.zennoren.content.db.dao.TopicDao
import com.zennoren.content.db.dao.insertOrUpdate
import com.zennoren.content.exception.isCoroutineCancellationException
import com.zennoren.content.exception.toCnaNetworkException
import com.zennoren.content.mapper.toTopicEntity
import com.zennoren.content.model.EvneBex
import com.zennoren.content.network.EvneBexService
import com.zennoren.model.Resource
import com.zennoren.ui.main.sort_filter.SortFilter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.account.SubscriptionRequest

/**
 * Loads topic details and topic landing pages, caching each topic in the database before building
 * its landing page.
 */
class EvneBexRepository(private val apiService: EvneBexService, private val topicDao: TopicDao) {

    /**
     * Fetches the details of the topic with [topicId] and turns the first entry into a
     * [SubscriptionRequest] made of its uuid, tid and title.
     */
    fun getTopicDetails(topicId: String): Flow<Resource<SubscriptionRequest>> = flow {
        try {
            // Show loader
            emit(Resource.loading(null))

            // API Call
            val response = apiService.getTopicDetails(topicId)

            // Validate response and build the subscription request
            val resource = if (response.isNotEmpty()) {
                val uuid = response[0].uuid
                // Only the first entry counts; after this check the `?: ""` fallback below never
                // applies.
                if (!uuid.isNullOrEmpty()) {
                    // Extract the uuid and return as request object
                    Resource.success(SubscriptionRequest(
                        response[0].uuid ?: "",
                        response[0].tid,
                        response[0].title
                    ))
                } else {
                    // UUID is null or empty, return an error
                    Resource.error(Throwable("UUID is null or empty"), null)
                }
            } else {
                // Empty response, return an error
                Resource.error(Throwable("Empty list from API"), null)
            }

            emit(resource)
        } catch (e: Throwable) {
            emit(Resource.error(e, null))
        }
    }

    /**
     * Given [topicId], fetches the topic details, stores them as a
     * [com.zennoren.content.db.entity.TopicEntity], reads the stored topic back and then
     * loads the topic landing content (or the video program content) for the given [page],
     * filtered and sorted by [sortFilter].
     */
    fun getEvneBex(topicId: String, isVideoProgram: Boolean, page: Int, sortFilter: SortFilter): Flow<Resource<EvneBex>> = flow {
        try {
            emit(Resource.loading(null))
            val responseApi = apiService.getTopicDetails(topicId)
            // An empty response gives null here and is reported the same as a missing uuid.
            responseApi.firstOrNull().let { topic ->
                if (topic == null || topic.uuid.isNullOrEmpty()) {
                    emit(Resource.error(IllegalArgumentException("Topic is null or has empty uuid: $topic"), null))
                    // Ends the flow after the error, so nothing is written to the database.
                    return@flow
                }
                topicDao.insertOrUpdate(topic.toTopicEntity(topicId))
                // The landing page is built from the stored row rather than the network object.
                val topicDb = topicDao.get(topicId)
                if (topicDb == null){
                    emit(Resource.error(Exception("Get topic from database failed: Topic not found"), null))
                } else {
                    // For example ["a", "b"] becomes "a+b". A null or empty list ends up as null
                    // below, so no filter value is passed.
                    val content = sortFilter.contentTypeIds?.joinToString("+")
                    // mostRecentSort true gives "desc", otherwise "asc".
                    val sortType = if (sortFilter.mostRecentSort) "desc" else "asc"
                    val category = sortFilter.categoryIds?.joinToString("+")
                   val response =
                        if (isVideoProgram)
                            apiService.getVideoProgramEvneBex(page, topicId, content.takeUnless { it.isNullOrEmpty() }, category.takeUnless { it.isNullOrEmpty() }, sortType)
                        else
                            apiService.getEvneBex(page, topicId, content.takeUnless { it.isNullOrEmpty() }, category.takeUnless { it.isNullOrEmpty() }, sortType)
                    val result = response.toEvneBex(topicDb)
                    emit(Resource.success(result))
                }
            }
        } catch (t: Throwable) {
            // A cancelled collection ends silently instead of emitting an error.
            if (!t.isCoroutineCancellationException()) {
                emit(Resource.error(t.toCnaNetworkException(), null))
            }
        }
    }
}
