/*
 * Wraps every throwable from the source flow in a new Event before passing it downstream, through
 * ErrorCollector.
 */
package com.zennoren.ui.main.details.article

import com.zennoren.model.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ArticleErrorFlow(private val source: Flow<Throwable>) : Flow<Event<Throwable>> {
    override suspend fun collect(collector: FlowCollector<Event<Throwable>>) {
        source.collect(ErrorCollector(collector))
    }
}
