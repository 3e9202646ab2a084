package search

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Whether the show search has asked for its shows listing (the listing itself is fetched by the
 * search list's ShowsSearchViewModel).
 */
class SearchViewModel : ViewModel() {
    private val _searchShows = MutableStateFlow(false)
    val searchShows: StateFlow<Boolean> get() = _searchShows.asStateFlow()

    fun fetchGetShows() {
        _searchShows.value = true
    }
}
