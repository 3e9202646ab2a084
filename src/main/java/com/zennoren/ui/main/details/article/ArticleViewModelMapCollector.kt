/*
 * Replaces each incoming value with the uuid of the Article it must be.
 */
package com.zennoren.ui.main.details.article

import com.zennoren.content.model.Article
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each incoming [Article] to its uuid.
 */
internal class ArticleViewModelMapCollector(
    private val downstream: FlowCollector<String>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The cast throws on a null or non-Article value, so upstream must emit only Articles.
        downstream.emit((value as Article).uuid)
    }
}
