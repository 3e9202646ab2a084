package com.zennoren.ui

import com.zennoren.model.Resource
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Body of the flow that fetches the edition menu and footer menu
 * concurrently, resolves the selected edition, and emits the combined Resource result.
 */
internal class EditionResultFlowBlock(
    private val model: HomeDataViewModel
) {
    /**
     * coroutineScope returns only after both async fetches finish and rethrows the first failure.
     */
    suspend fun invoke(collector: FlowCollector<Resource<Unit>>) = coroutineScope {
        EditionResultLoader(model, collector).invoke(this)
    }
}
