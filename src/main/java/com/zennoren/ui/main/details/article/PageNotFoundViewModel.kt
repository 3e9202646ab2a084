/*
 * Supplies the stories for the page-not-found screen. Each distinct non-null selected edition
 * switches to that edition's top-stories primary component stream, dropping the previous one, and
 * the first component's sorted stories are mapped to Story models.
 */
package com.zennoren.ui.main.details.article

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.zennoren.content.db.dao.ComponentDao
import com.zennoren.content.mapper.toStory
import com.zennoren.content.model.Story
import com.zennoren.settings.repository.EditionRepository
import com.google.gson.Gson
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

class PageNotFoundViewModel(
    editionRepository: EditionRepository,
    componentDao: ComponentDao,
) : ViewModel() {

    val stories: LiveData<List<Story>> = editionRepository.getSelectedEditionFlow()
        .filterNotNull()
        .distinctUntilChanged()
        .flatMapLatest(componentDao::getTopStoriesPrimaryComponent)
        .map {
            when {
                // When no component exists for the edition, observers get an empty list instead of
                // no value.
                it.isEmpty() -> {
                    emptyList()
                }

                else -> {
                    it[0].sortedStories.map { entity ->
                        entity.toStory(gson = Gson())
                    }
                }
            }
        }
        .asLiveData()
}
