package com.zennoren.ui.main.details.article

import com.zennoren.content.model.Article
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Emits all values of the article flow for the given id.
 */
internal suspend fun ArticleViewModel.emitArticle(collector: FlowCollector<Article>, id: String) {
    // Suspends until the repository flow completes; sourceId is read when this call runs.
    collector.emitAll(articleRepository.getArticle(id, sourceId))
}
