/*
 * Passes the uuid of each received article on to the wrapped collector.
 */
package com.zennoren.ui.main.video_details

import com.zennoren.content.model.Article
import kotlinx.coroutines.flow.FlowCollector

class ArticleUuidMapper<T>(private val collector: FlowCollector<String>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Values that are not an Article make this cast throw.
        collector.emit((value as Article).uuid)
    }
}
