/*
 * Narrows an untyped flow to its MicroSite values. Each collect wraps the caller's collector in
 * ArticleViewModelFilterIsInstanceCollector3, which drops every non-MicroSite value, null
 * included.
 */
package com.zennoren.ui.main.details.article

import com.zennoren.content.model.MicroSite
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits only the [MicroSite] values of the upstream flow.
 */
internal class ArticleViewModelFilterIsInstanceFlow3(
    private val upstream: Flow<*>,
) : Flow<MicroSite> {
    override suspend fun collect(collector: FlowCollector<MicroSite>) {
        // Dropped values raise no error, so an upstream with no MicroSite completes empty.
        upstream.collect(
            ArticleViewModelFilterIsInstanceCollector3(collector)
        )
    }
}
