package com.zennoren.content.repository

import com.zennoren.content.db.entity.ComponentWithDetailsEntity

/**
 * Passes the list to componentDao.insert unchanged, under topicId.
 */
internal suspend fun VideoRepository.insertFetchedComponents(
    topicId: String,
    components: List<ComponentWithDetailsEntity>
) = componentDao.insert(topicId, components)
