/*
 * Gives the UI a thin layer over ComponentMapperRepository for mapping swipe stories to sections
 * and components. Filtering runs in viewModelScope and is cancelled with the ViewModel. Reads and
 * saves run on the calling thread. getComponentId blocks its caller while the repository work runs
 * on the IO dispatcher.
 */
package com.zennoren.ui.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zennoren.content.model.Component
import com.zennoren.content.repository.ComponentMapperRepository
import com.zennoren.ui.main.details.model.SwipeStory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class ComponentMapperViewModel(private val componentMapperRepository: ComponentMapperRepository) : ViewModel() {
    fun filterDisplayingStoryId(sections: List<Component>?, defaultKey: String) {
        // A null section list does nothing; otherwise the save runs asynchronously, so a read made
        // straight after may not see it yet.
        sections?.let {
            viewModelScope.launch {
                componentMapperRepository.filterAndSaveComponentStoryId(it, defaultKey)
            }
        }
    }


    fun getSectionStoryList(sectionId: String): List<SwipeStory>? {
        return componentMapperRepository.getSectionStoryList(sectionId)
    }

    fun saveSectionList(sectionId: String?, value: List<SwipeStory>) {
        // A null section id skips saving, and the repository receives a new mutable copy rather
        // than the caller's list.
        sectionId?.let {
            componentMapperRepository.saveSectionList(it, value.toMutableList())
        }
    }

    fun getComponentId(story: SwipeStory, defaultKey: String): Pair<String, List<SwipeStory>> {
        // The result comes back synchronously as a pair, with the calling thread blocked until the
        // IO work returns.
        return runBlocking {
            withContext(Dispatchers.IO) {
                componentMapperRepository.getComponentId(story, defaultKey)
            }
        }
    }

    fun saveComponentStoryList(componentId: String?, value: List<SwipeStory>) {
        componentId?.let {
            componentMapperRepository.saveComponentStoryList(it, value.toMutableList())
        }
    }

    fun clearComponents(keyStr: String) {
        componentMapperRepository.clearComponentList(keyStr)
    }
}
