/*
 * Merges the state of a content Resource with a second Status into a single Status.
 */
package com.zennoren.ui.main.topic_landing

import com.zennoren.content.model.EvneBex
import com.zennoren.model.Resource
import com.zennoren.model.Status

internal class LoadingStatusMapper : suspend (Resource<EvneBex>, Status) -> Status {

	override suspend fun invoke(resource: Resource<EvneBex>, status: Status): Status {
		// Loading on either side wins, and success needs both sides. Anything else gives ERROR;
		// for example, a successful resource with an ERROR status gives ERROR.
		return if (Resource.isLoading(resource) || status == Status.LOADING) {
			Status.LOADING
		} else if (Resource.isSuccess(resource) && status == Status.SUCCESS) {
			Status.SUCCESS
		} else {
			Status.ERROR
		}
	}
}
