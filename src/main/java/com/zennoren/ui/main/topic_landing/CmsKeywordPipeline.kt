/*
 * Combines the pairs of topic ID and keyword map with the UUIDs from the model's
 * topicFollowResource. CmsKeywordSelector picks the keywords for matching IDs, and the results go
 * to cmsKeywordFlow.
 */
package com.zennoren.ui.main.topic_landing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import rx.q_2

internal class CmsKeywordPipeline(
	private val source: q_2<Pair<String, Map<String, String>?>>,
	private val model: EvneBexViewModel,
): suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		combine(
			source,
			UuidFlow(model.topicFollowResource),
			CmsKeywordSelector(),
		).collect(CmsKeywordCollector(model))
	}
}
