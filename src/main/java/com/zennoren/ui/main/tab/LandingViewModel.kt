/*
 * Keeps paging and per-component UI state for a landing screen and loads more content through the
 * repository in two ways. Subclasses supply the landing cursor and look up components by id.
 * loadMoreStory feeds a component into a shared flow that loadMoreStatus turns into LOADING,
 * SUCCESS or ERROR while advancing the shared page counter. loadMoreFiniteViewMore loads a page
 * the caller picks and reports through callbacks. Visibility, view-more state and page counts sit
 * in maps keyed by id until cleared.
 */
package com.zennoren.ui.main.tab

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.zennoren.content.model.CnarInfiniteScrollListingComponent
import com.zennoren.content.model.CnarInfiniteScrollListingSSComponent
import com.zennoren.content.model.Component
import com.zennoren.content.model.VisualStoriesGridFiniteScrollComponent
import com.zennoren.content.repository.LandingRepository
import com.zennoren.model.Status
import app.feed.items.FiniteViewMoreState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import logging.Logger

abstract class LandingViewModel(
    landingRepository: LandingRepository,
) : ViewModel() {

    val repository = landingRepository
    var isLoading = false
    /**
     * The shared flow starts at page 2, and reset sets it back to 2.
     */
    var page = 2
    /**
     * With no replay or buffer, an event emitted while nothing collects loadMoreStatus is dropped.
     */
    private val componentEvents = MutableSharedFlow<Component>()
    private var visibilities = HashMap<Int, Boolean>()

    // Each requested component restarts the load; a failure is reported as ERROR for that load only.
    val loadMoreStatus: LiveData<Status> = componentEvents
        .flatMapLatest { component ->
            flow {
                emit(Status.LOADING)
                val nextCursor = landingId()
                // A null cursor skips the repository call but still counts as SUCCESS.
                if (nextCursor != null) {
                    repository.loadMore(nextCursor, component, page)
                }
                // Advances after every load that does not throw, so loads request pages 2, then 3,
                // and so on.
                page++
                emit(Status.SUCCESS)
            }.catch { emit(Status.ERROR) }
        }
        .asLiveData()

    private val pageCounts: MutableMap<String, Int> = LinkedHashMap()
    private val states: MutableMap<String, FiniteViewMoreState> = LinkedHashMap()

    abstract suspend fun landingId(): String?
    abstract suspend fun fetchComponent(originalId: String): Component?
    open fun reset() {
        // Only page counts and the page counter reset; states and visibilities stay.
        clearPageCounts()
        page = 2
    }

    fun setVisibility(originalId: Int, isVisible: Boolean) {
        visibilities[originalId] = isVisible
    }

    /**
     * Ids that were never set count as not visible.
     */
    fun isVisible(originalId: Int) = visibilities[originalId] ?: false

    fun setComponentState(componentId: String, state: FiniteViewMoreState) {
        states[componentId] = state
    }

    fun getComponentState(componentId: String): FiniteViewMoreState? {
        return states[componentId]
    }

    fun clearStates() = states.clear()

    fun setPageCount(componentId: String, pageCount: Int) {
        pageCounts[componentId] = pageCount
    }

    /**
     * Ids with no stored count give 0.
     */
    fun getPageCount(componentId: String) = pageCounts[componentId] ?: 0

    fun clearPageCounts() {
        pageCounts.clear()
    }

    fun loadMoreFiniteViewMore(
        originalId: String,
        nextPage: Int,
        onSuccess: (Int) -> Unit,
        onError: () -> Unit,
    ) {
        viewModelScope.launch {
            try {
                // A missing cursor or component calls onError and ends without loading.
                val nextCursor = landingId() ?: return@launch onError()
                val component = fetchComponent(originalId) ?: return@launch onError()

                // Any component type not listed here is sent as the vertical videos variant.
                val apiVersion = when (component) {
                    is VisualStoriesGridFiniteScrollComponent -> "cnar_visual_stories_grid_infinite"
                    is CnarInfiniteScrollListingSSComponent -> "cnar_infinite_scroll_ss"
                    is CnarInfiniteScrollListingComponent -> "cnar_infinite_scroll_listing"
                    else -> "cnar_vertical_videos_finite_scroll"
                }

                // The shared page counter is not touched; the caller keeps track of nextPage.
                onSuccess(
                    repository.loadMore(
                        nextCursor,
                        component,
                        nextPage,
                        apiVersion = apiVersion
                    )
                )
            } catch (e: Exception) {
                Logger.d(
                    e,
                    "loadMoreFiniteViewMore failed: originalId=$originalId page=$nextPage"
                )
                onError()
            }
        }
    }

    fun loadMoreStory(component: Component) {
        viewModelScope.launch {
            // Skips new requests while one is loading, because flatMapLatest would cancel the load
            // in progress.
            if (loadMoreStatus.value != Status.LOADING) {
                componentEvents.emit(component)
            }
        }
    }
}
