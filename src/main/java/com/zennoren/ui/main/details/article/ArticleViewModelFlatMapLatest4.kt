package com.zennoren.ui.main.details.article

import com.zennoren.content.model.Article
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Emits all values of the preview article flow for the given id.
 */
internal suspend fun ArticleViewModel.emitPreviewArticle(collector: FlowCollector<Article>, id: String) {
    // Unlike emitArticle, no sourceId is passed; this suspends until the preview flow completes.
    collector.emitAll(articleRepository.fetchPreviewArticle(id))
}
