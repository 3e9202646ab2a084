/*
 * Forwards each non-null value it receives to the view model's articleIdFlow and drops null
 * values.
 */
package com.zennoren.ui.main.video_details

import kotlinx.coroutines.flow.FlowCollector

internal class KeywordCollector(
    private val model: VideoDetailsViewModel
) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        value?.let {
            model.articleIdFlow.emit(value)
        }
    }
}
