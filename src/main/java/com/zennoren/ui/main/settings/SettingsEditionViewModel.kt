/*
 * Turns fetch requests into a loading-then-result stream, pairs edition menus with the selected
 * alias, and holds the chosen edition and region for the UI. Replay-1 shared flows keep the latest
 * request and values for later observers, and selectEdition updates the UI values before it
 * persists the choice.
 */
package com.zennoren.ui.main.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.zennoren.content.mapper.toMainMenu
import com.zennoren.content.model.Menu
import com.zennoren.model.Resource
import com.zennoren.settings.repository.EditionRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
class SettingsEditionViewModel(
    private val repository: EditionRepository
) : ViewModel() {

    /**
     * Replay 1 keeps the last request, so a fetch() made before result is observed still runs once
     * collection starts.
     */
    private val fetchRequests = MutableSharedFlow<Unit>(replay = 1)

    val result: LiveData<Resource<Unit>> =
        fetchRequests
            .flatMapLatest {
                flow {
                    emit(Resource.loading(null))
                    emit(repository.fetchEditionMenu())
                }
            }.asLiveData()

    /**
     * Emits only after both flows have produced a value; a null alias becomes an empty string.
     */
    val editions: LiveData<Pair<List<Menu>, String>> = repository.getEditionMenusFlow().combine(repository.getSelectedEditionFlow()) { menus, alias ->
        Pair(menus.map { it.toMainMenu() }, alias.orEmpty())
    }.asLiveData()

    private val _edition = MutableSharedFlow<String>(replay = 1)
    private val _region = MutableSharedFlow<String>(replay = 1)

    val region: LiveData<String>
        get() = _region.asLiveData()

    val edition: LiveData<String>
        get() = _edition.asLiveData()

    fun fetch() {
        viewModelScope.launch {
            fetchRequests.emit(Unit)
        }
    }

    fun setEdition(value: String?) {
        _edition.tryEmit(value ?: "international")
    }

    fun selectEdition(id: String, alias: String?, isLocalEdition: Boolean, division: String?, attributesClass: List<String>?, addSectionLandingId: String?) {
        viewModelScope.launch {
            setEdition(alias)
            // The UI flows get defaults for a null alias or division, while the repository
            // receives empty strings instead.
            _region.tryEmit(division ?: "sg")
            repository.setSelectedEdition(id, alias.orEmpty(), isLocalEdition, division.orEmpty(), attributesClass.orEmpty(), addSectionLandingId)
        }
    }

}
