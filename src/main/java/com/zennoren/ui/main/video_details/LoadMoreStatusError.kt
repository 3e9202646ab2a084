/*
 * Maps a load-more failure to one ERROR status and ignores the cause.
 */
package com.zennoren.ui.main.video_details

import com.zennoren.model.Status
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Status>.loadMoreStatusError(cause: Throwable) {
    emit(Status.ERROR)
}
