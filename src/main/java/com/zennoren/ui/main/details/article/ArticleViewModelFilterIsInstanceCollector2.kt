package com.zennoren.ui.main.details.article

import com.zennoren.content.model.Article
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards a value to [downstream] only when it is an [Article].
 */
internal class ArticleViewModelFilterIsInstanceCollector2(
    private val downstream: FlowCollector<Article>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Null fails the is check too, so downstream only ever receives non-null Article values.
        if (value is Article) {
            downstream.emit(value)
        }
    }
}
