package com.zennoren.content.repository

import com.zennoren.content.db.entity.ComponentWithDetailsEntity

/**
 * Passes the list to componentDao.insert unchanged, null entries included, under topicId.
 */
private suspend fun VideoRepository.insertFetchedComponents(
    topicId: String,
    components: List<ComponentWithDetailsEntity?>
) = componentDao.insert(topicId, components)
