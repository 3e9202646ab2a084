/*
 * Turns a flow of nullable story entities into a Flow of Article by collecting it through
 * StoryArticleCollector, which skips null stories and maps the rest.
 */
package com.zennoren.content.repository

import com.zennoren.content.db.entity.StoryWithDetailsEntity
import com.zennoren.content.model.Article
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class StoryArticleFlow(
    private val flow: Flow<StoryWithDetailsEntity?>, private val videoRepository: VideoRepository
) : Flow<Article> {
    override suspend fun collect(collector: FlowCollector<Article>) =
        flow.collect(StoryArticleCollector<StoryWithDetailsEntity?>(collector, videoRepository))
}
