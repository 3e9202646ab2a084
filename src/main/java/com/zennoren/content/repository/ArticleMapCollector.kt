/*
 * Sits between an upstream flow and a downstream article collector, mapping each received story
 * entity through the repository's mapper and forwarding a null entity as a null article.
 */
package com.zennoren.content.repository

import com.zennoren.content.db.entity.StoryWithDetailsEntity
import com.zennoren.content.model.Article
import kotlinx.coroutines.flow.FlowCollector

// Converts each received entity through the repository's mapper before passing it on.
class ArticleMapCollector<in T>(
    private val collector: FlowCollector<Article?>,
    private val repository: ArticleRepository,
    private val isImage54Enabled: Boolean
) : FlowCollector<T> {
    /**
     * Any non-null value that is not a StoryWithDetailsEntity fails the cast with
     * ClassCastException before anything is emitted.
     */
    override suspend fun emit(value: T) {
        collector.emit(
            (value as StoryWithDetailsEntity?)?.let {
                repository.articleMapper.map(it, isImage54Enabled = isImage54Enabled)
            }
        )
    }
}
