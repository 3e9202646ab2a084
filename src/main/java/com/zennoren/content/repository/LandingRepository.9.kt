package com.zennoren.content.repository

import android.content.SharedPreferences
import com.zennoren.content.db.RoomTransactionExecutor
import com.zennoren.content.db.dao.ComponentDao
import com.zennoren.content.db.dao.StoryDao
import com.zennoren.content.db.dao.VisitedStoriesDao
import com.zennoren.content.db.entity.ComponentStoryJunction
import com.zennoren.content.db.entity.ComponentWithDetailsEntity
import com.zennoren.content.db.entity.StoryWithLiveEventEntity
import com.zennoren.content.mapper.ComponentMapper
import com.zennoren.content.mapper.toStory
import com.zennoren.content.mapper.toStoryEntity
import com.zennoren.content.model.Component
import com.zennoren.content.model.Story
import com.zennoren.content.network.LandingService
import com.google.gson.Gson

class LandingRepository(
    internal val landingService: LandingService,
    internal val componentDao: ComponentDao,
    private val storyDao: StoryDao,
    private val visitedStoriesDao: VisitedStoriesDao,
    internal val transactionExecutor: RoomTransactionExecutor,
    internal val gson: Gson,
    internal val componentMapper: ComponentMapper,
    internal val sharedPreferences: SharedPreferences
) {
    suspend fun getStoriesWithVisualStories(storyIds: List<String>): List<Story> {
        val storiesById = storyDao.getFullStories(storyIds).map {
            StoryWithLiveEventEntity(it.storyEntity, it.liveEvents, null, it.visualStories)
                .toStory(emptyList(), gson, null)
        }
            .associateBy { it.id }
        // Keep the order of the requested ids, skipping ids without a stored story
        return storyIds.mapNotNull { storiesById[it] }
    }

    fun hasVisitedShorts(): Boolean =
        sharedPreferences.getBoolean("pref_on_short_video", false)

    suspend fun insertOrUpdatePersonalisedOrders(
        landingId: String,
        components: List<ComponentWithDetailsEntity>
    ) {
        // Components and their details are written in one transaction, so a failure leaves neither
        // change stored.
        transactionExecutor.execute {
            componentDao.insert(landingId, components)
            val componentDetailsList = componentMapper.limitInfinityComponentStories(emptyList())
            componentDao.updateComponentDetails(landingId, componentDetailsList)
        }
    }


    suspend fun insertVisitedStory(storyId: String) {
        // The insert runs through transactionExecutor like the other writes here.
        transactionExecutor.execute {
            visitedStoriesDao.insertStoryById(storyId)
        }
    }

    suspend fun loadInfiniteList(
        component: Component,
        pageLimit: Int,
        id: String,
        offset: Int
    ) {
        val infinityListId = component.originalId
        val componentId = component.id
        val response = landingService.getInfiniteList(
            id = infinityListId,
            timestamp = id,
            limit = pageLimit,
            offset = offset
        )
        // Entries that toStoryEntity maps to null are dropped, so nids and junctions cover only
        // converted stories.
        val stories = response.result.mapNotNull { it.toStoryEntity(gson = gson) }
        val junctions = stories.map { ComponentStoryJunction(componentId, it.id) }
        // The stored component is read, extended and saved inside one transaction, so its nids and
        // the junction rows change together. The network request runs before it, so the
        // transaction is never held open during the request.
        transactionExecutor.execute {
            val componentDb = componentDao.getComponent(componentId)
            // New ids go after the existing ones, so stories from earlier pages keep their
            // positions.
            val updatedComponent = componentDb.copy(nids = componentDb.nids.toMutableList()
                .apply { addAll(stories.map { it.id }) })
            componentDao.update(updatedComponent)
            componentDao.insertStories(junctions, stories)
        }
    }
}
