/*
 * Sends click labels to the repository, starting each tracking call in the view model's coroutine
 * scope so it runs off the caller.
 */
package com.zennoren.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zennoren.content.repository.CiaWidgetRepository
import kotlinx.coroutines.launch

class CiaWidgetViewModel constructor(
    private val ciaWidgetRepository: CiaWidgetRepository
) : ViewModel() {

    fun trackCiaWidgetClick(label: String?) {
        // A null label is dropped without launching any work.
        label?.let { itLabel ->
            viewModelScope.launch { ciaWidgetRepository.trackCiaWidgetClick(itLabel) }
        }
    }
}
