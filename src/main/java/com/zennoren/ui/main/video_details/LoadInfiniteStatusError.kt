/*
 * Turns a failure into a single ERROR status and does not inspect the cause.
 */
package com.zennoren.ui.main.video_details

import com.zennoren.model.Status
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Status>.loadInfiniteStatusError(cause: Throwable) {
    emit(Status.ERROR)
}
