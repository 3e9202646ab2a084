/*
 * Pushes each non-null keyword string into the view model's cmsKeywordFlow. Null values, which the
 * selector produces when the IDs do not match, are skipped.
 */
package com.zennoren.ui.main.topic_landing

import kotlinx.coroutines.flow.FlowCollector

internal class CmsKeywordCollector(
	private val model: EvneBexViewModel,
) : FlowCollector<String?> {

	override suspend fun emit(value: String?) {
		if (value != null) {
			model.cmsKeywordFlow.emit(value)
		}
	}
}
