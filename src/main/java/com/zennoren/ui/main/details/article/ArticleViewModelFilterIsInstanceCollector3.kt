package com.zennoren.ui.main.details.article

import com.zennoren.content.model.MicroSite
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards a value to [downstream] only when it is a [MicroSite].
 */
internal class ArticleViewModelFilterIsInstanceCollector3(
    private val downstream: FlowCollector<MicroSite>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Null fails the is check too, so downstream only ever receives non-null MicroSite values.
        if (value is MicroSite) {
            downstream.emit(value)
        }
    }
}
