/*
 * Turns a flow of Resource values into a flow of their errors by collecting the source through
 * ArticleErrorCollector.
 */
package com.zennoren.ui.main.details.article

import com.zennoren.model.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ArticleErrorFlow(
    private val source: Flow<Resource<*>>
) : Flow<Throwable> {

    override suspend fun collect(collector: FlowCollector<Throwable>) {
        source.collect(ArticleErrorCollector(collector))
    }

}
