/*
 * Narrows a flow of article resources to their non-null details by collecting the source through
 * DetailsThirdCollector.
 */
package com.zennoren.ui.main.details.article

import com.zennoren.content.model.ArticleDetails
import com.zennoren.model.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ArticleDetailsThirdFlow(
    private val source: Flow<Resource<ArticleDetails>>
) : Flow<ArticleDetails> {
    override suspend fun collect(collector: FlowCollector<ArticleDetails>) {
        // Each call to collect starts a new collection of source.
        source.collect(DetailsThirdCollector(collector))
    }
}
