/*
 * Maps a flow of stored story entities to a flow of nullable articles by handing each emission to
 * a separate converting collector.
 */
package com.zennoren.content.repository

import com.zennoren.content.db.entity.StoryWithDetailsEntity
import com.zennoren.content.model.Article
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class VideoRepositoryLambda1Map1(
  private val upstream: Flow<StoryWithDetailsEntity?>,
  private val repository: VideoRepository,
  private val isImage54Enabled: Boolean
) : Flow<Article?> {
  override suspend fun collect(collector: FlowCollector<Article?>) {
    // The image flag is fixed at construction and applies to every entity.
    upstream.collect(VideoRepositoryLambda1Map1Collector(collector, repository,
        isImage54Enabled))
  }
}
