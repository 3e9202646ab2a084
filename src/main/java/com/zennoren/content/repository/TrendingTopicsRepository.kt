/*
 * Fetches trending topics and categorized topic groups from a remote service, exposes them either
 * as flows of Resource states or as flows over cached Room rows, and writes fetched topics through
 * a transaction executor. Remote flows emit loading first, then success or error, and some then
 * insert the fetched entities into the DAO after the success value is emitted. Cached flows read
 * the same DAO query and split rows by whether a topic category is set: uncategorized rows serve
 * getTrendingTopics, categorized rows serve getMoreTrendingTopics. Shown trending lists drop the
 * CIA source and are capped at ten. A shared preference separately stores a feed page number.
 */
package com.zennoren.content.repository

import android.content.SharedPreferences
import app.topics3.OnboardingTopicAdapter
import app.util.isNotNullOrEmpty
import com.zennoren.content.db.RoomTransactionExecutor
import com.zennoren.content.db.dao.TopicDao
import com.zennoren.content.db.entity.TopicEntity
import com.zennoren.content.di.Core
import com.zennoren.content.exception.toCnaNetworkException
import com.zennoren.content.mapper.toMoreTrendingTopic
import com.zennoren.content.mapper.toTopic
import com.zennoren.content.mapper.toTrendingTopic
import com.zennoren.content.mapper.toTrendingTopicEntity
import com.zennoren.content.mapper.toTrendingTopicEntityWithCategory
import com.zennoren.content.model.MoreTopic
import com.zennoren.content.model.Topic
import com.zennoren.content.network.TrendingTopicsService
import com.zennoren.di.App
import com.zennoren.model.Resource
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Repository for fetching trending topics from the API and caching them locally.
 * */
class TrendingTopicsRepository(
    private val trendingTopicsApiService: TrendingTopicsService,
    private val topicDao: TopicDao,
    @Core private val dbExecutor: RoomTransactionExecutor,
    @App private val sharedPreferences: SharedPreferences
) {

    /**
     * For the API to get topic name
     * */
    private suspend fun getTopicName(topicId: String): String? {
        // Any failure, including an empty response making index 0 throw, yields an empty string
        // rather than null, so callers then see a non-null but empty name.
        return try {
            trendingTopicsApiService.getTopicName(topicId)[0].showName
        } catch (e: Throwable) {
            ""
        }
    }

    fun getMoreTrendingTopics(): Flow<List<Topic>> =
        topicDao.getAllTrendingTopic().map {
            // Keeps only rows with a category, the complement of the filter in getTrendingTopics,
            // so the two flows split the cached rows between them.
            it.filter { topic -> topic.topicCategoryEntity.isNotNullOrEmpty() }.map { topic -> topic.toTopic() }
        }

    fun getMoreTrendingTopicsServices(): Flow<Resource<List<MoreTopic>>> = flow {
        try {
            emit(Resource.loading(null))
            val moreTopicApi = trendingTopicsApiService.getMoreTrendingTopics()
            // Unlike getRemoteMoreTopics, this path neither caches nor maps the error, and has no
            // flowOn, so the request runs in the collector's context.
            emit(Resource.success(moreTopicApi.map { it.toMoreTrendingTopic() }))
        } catch (e: Throwable) {
            emit(Resource.error(e, null))
        }
    }

    fun getRemoteMoreTopics(): Flow<Resource<List<MoreTopic>>> = flow {
        try {
            emit(Resource.loading(null))
            val moreTopicApi = trendingTopicsApiService.getMoreTrendingTopics()
            // Each topic is turned into a categorized entity and back into a Topic, so the emitted
            // list matches what is written to the cache below.
            emit(Resource.success(moreTopicApi.map { petition -> MoreTopic(topicCategory = petition.topicCategory, topics = petition.topics.map { topic -> topic.toTrendingTopicEntityWithCategory(category = petition.topicCategory).toTopic() }) }))
            // The insert starts only after the success emission returns to this flow.
            dbExecutor.execute {
                topicDao.insertTrendingTopics(moreTopicApi.flatMap { petition -> petition.topics.map { topic -> topic.toTrendingTopicEntityWithCategory(category = petition.topicCategory) } })
            }
        } catch (e: Throwable) {
            // Cancellation exceptions end the flow without an error value; every other failure is
            // mapped to a network exception before being emitted.
            if (e !is CancellationException) {
                emit(Resource.error(e.toCnaNetworkException(), null))
            }
        }
    }.flowOn(Dispatchers.IO)

    fun getRemoteTrendingTopics(): Flow<Resource<List<Topic>>> = flow {
        try {
            emit(Resource.loading(null))
            val trendingTopics = trendingTopicsApiService.getTrendingTopics()

            for (topic in trendingTopics) {
                // Each nameless topic triggers its own sequential name request; a failed lookup
                // leaves the name empty.
                if (topic.name.isNullOrEmpty()) {
                    topic.name = getTopicName(topic.id)
                }
            }

            val trendingTopicEntities = trendingTopics.map { it.toTrendingTopicEntity() }
            // CIA topics are removed only from the emitted list; the full entity list, CIA
            // included, is still inserted below.
            val topics = trendingTopicEntities.filter { it.source != CIA }.map { it.toTopic() }

            // Caps at ten: with 4 topics coerceAtMost gives 4 and all are kept; with 15 only the
            // first 10 remain.
            val topicSubList = topics.subList(0, 10.coerceAtMost(topics.size))

            emit(Resource.success(topicSubList))
            dbExecutor.execute {
                topicDao.insertTrendingTopics(trendingTopicEntities)
            }
        } catch (e: Throwable) {
            if (e !is CancellationException) {
                emit(Resource.error(e.toCnaNetworkException(), null))
            }
        }
    }.flowOn(Dispatchers.IO)

    fun getTrendingTopicsServices(): Flow<Resource<List<Topic>>> = flow {
        try {
            emit(Resource.loading(null))
            val trendingTopics = trendingTopicsApiService.getTrendingTopics()
            // Maps straight from the response without filling missing names, so names may be empty
            // here, unlike in getRemoteTrendingTopics.
            val topics = trendingTopics.filter { it.source != CIA }.map { it.toTrendingTopic() }
            val topicSubList = topics.subList(0, 10.coerceAtMost(topics.size))
            emit(Resource.success(topicSubList))
        } catch (e: Throwable) {
            emit(Resource.error(e, null))
        }
    }

    /**
     * Only uncategorized rows count as trending topics here.
     */
    fun getTrendingTopics(): Flow<List<Topic>> =
        topicDao.getAllTrendingTopic().map { items ->
            items.filter { it.topicCategoryEntity.isNullOrEmpty() }.map { it.toTopic() }
        }

    fun getSelectedTopics(): Flow<List<Topic>> =
        topicDao.getSelectedTopics().map { topics ->
            topics.map { topic -> topic.toTopic() }
        }

    /**
     * Returns 1 when no page has been stored yet.
     */
    fun getLastForwardedMyFeedPage(): Int = sharedPreferences.getInt(KEY_MY_FEED_FORWARDED_PAGE, 1)

    fun rememberLastForwardedMyFeedPage(page: Int) {
        // apply commits in memory at once and writes to disk asynchronously.
        sharedPreferences.edit()
            .putInt(KEY_MY_FEED_FORWARDED_PAGE, page)
            .apply()
    }

    /**
     * Same name backfill as getRemoteTrendingTopics, but every topic is cached with no CIA filter
     * or cap, and failures of the main request propagate to the caller.
     */
    suspend fun fetchTrendingTopics() {
        val topicResponse = trendingTopicsApiService.getTrendingTopics()

        for (topic in topicResponse) {
            if (topic.name.isNullOrEmpty()) {
                topic.name = getTopicName(topic.id)
            }
        }

        dbExecutor.execute {
            topicDao.insertTrendingTopics(topicResponse.map { it.toTrendingTopicEntity() })
        }
    }

    suspend fun updateSelectedTopics(topics: List<OnboardingTopicAdapter.TopicSelection>) {
        dbExecutor.execute {
            topicDao.updateTrendingTopics(topics.map {
                // Each selection is rebuilt into a full entity whose isSelected comes from the
                // selection wrapper rather than from the topic.
                TopicEntity(
                    id = it.topic.id,
                    name = it.topic.name,
                    link = it.topic.link,
                    uuid = it.topic.uuid,
                    landingPage = it.topic.landingPage,
                    tag = it.topic.tag,
                    source = it.topic.source,
                    isSelected = it.isSelected
                )
            })
        }
    }

    suspend fun clearSelectedTopics() {
        // Runs directly on the DAO rather than through dbExecutor.
        topicDao.clearAllSelectedTopics()
    }

    suspend fun fetchMoreTrendingTopics() {
        val moreTopicsResponse = trendingTopicsApiService.getMoreTrendingTopics()
        dbExecutor.execute {
            // map is used only for its side effect: one insert per category group, each topic
            // tagged with its group's category.
            moreTopicsResponse.map {
                topicDao.insertTrendingTopics(it.topics.map { tp ->
                    tp.toTrendingTopicEntityWithCategory(category = it.topicCategory)
                })
            }
        }
    }

    private companion object {
        const val KEY_MY_FEED_FORWARDED_PAGE = "last_forwarded_my_feed_page"

        /**
         * Source value hidden from the emitted trending lists.
         */
        private const val CIA = "CIA"
    }

}
