package com.zennoren.ui.main.details.article

import com.zennoren.content.model.Article
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards a value to [downstream] only when it is an [Article].
 */
internal class ArticleViewModelFilterIsInstanceCollector1(
    private val downstream: FlowCollector<Article>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The is check also rejects null, so downstream never receives a null value.
        if (value is Article) {
            downstream.emit(value)
        }
    }
}
