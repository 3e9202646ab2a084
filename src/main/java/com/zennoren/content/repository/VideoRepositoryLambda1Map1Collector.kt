/*
 * Converts each story entity to an article with the repository's mapper and forwards the result
 * downstream.
 */
package com.zennoren.content.repository

import com.zennoren.content.db.entity.StoryWithDetailsEntity
import com.zennoren.content.model.Article
import kotlinx.coroutines.flow.FlowCollector

internal class VideoRepositoryLambda1Map1Collector(
  private val collector: FlowCollector<Article?>,
  private val repository: VideoRepository,
  private val isImage54Enabled: Boolean
) : FlowCollector<StoryWithDetailsEntity?> {
  override suspend fun emit(`value`: StoryWithDetailsEntity?) {
    // A missing entity is passed on as a null article
    collector.emit(value?.let {
      // The two middle arguments are always null here, so only the entity and the flag vary from
      // call to call.
      repository.articleMapper.map(it, null, null, isImage54Enabled)
    })
  }
}
