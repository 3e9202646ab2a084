package com.zennoren.content.repository

import com.zennoren.content.db.entity.StoryWithDetailsEntity
import com.zennoren.content.model.Article
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps stored story entities to articles; a missing entity becomes a null article.
class ArticleMapFlow(
    private val upstream: Flow<StoryWithDetailsEntity?>,
    private val repository: ArticleRepository,
    private val isImage54Enabled: Boolean
) : Flow<Article?> {
    /**
     * Collection is cold: each collector restarts the upstream, and every entity is mapped with
     * the flag fixed at construction.
     */
    override suspend fun collect(collector: FlowCollector<Article?>) {
        upstream.collect(ArticleMapCollector(collector, repository, isImage54Enabled))
    }
}
