/*
 * Maps each resource from the source flow to its status through StatusFirstCollector, so every
 * resource yields one status, repeats included.
 */
package com.zennoren.ui.main.details.article

import com.zennoren.model.Resource
import com.zennoren.model.Status
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ArticleStatusFirstFlow(private val source: Flow<Resource<*>>) : Flow<Status> {
    override suspend fun collect(collector: FlowCollector<Status>) {
        source.collect(StatusFirstCollector(collector))
    }
}
