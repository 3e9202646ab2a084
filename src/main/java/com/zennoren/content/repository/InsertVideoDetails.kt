/*
 * Saves story additional details through storyDao with only the related articles and ciaWidget
 * entries filled; five other lists are passed empty, and a null ciaWidget also becomes empty.
 */
package com.zennoren.content.repository

import com.zennoren.content.db.entity.CiaWidgetEntity
import com.zennoren.content.db.entity.RelatedArticleEntity
import com.zennoren.content.db.partial_entity.StoryAdditionalDetailsEntity

internal suspend fun VideoRepository.insertVideoDetails(
    storyAdditionalDetailsEntity: StoryAdditionalDetailsEntity,
    allRelated: List<RelatedArticleEntity>,
    ciaWidget: List<CiaWidgetEntity>?
) = storyDao.insertOrUpdateStoryDetails(
    storyAdditionalDetailsEntity, listOf(), listOf(), listOf(),
    listOf(), allRelated, ciaWidget ?: emptyList(), listOf()
)
