/*
 * Keeps a list of bookmarked IDs and runs add and remove requests for bookmarks, reporting the
 * outcome of each as a one-shot event. Requests go into bookmarkActions, are sent to the
 * repository, and on success are applied to the ID list in place without a refetch. The ID list is
 * loaded from the repository only after fetchBookmark has been called once, and it reloads
 * whenever the authentication state changes after that. Both results are exposed through LiveData.
 */
package com.zennoren.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.account.BaseBookmarkRequest
import auth.LoggedInState
import com.zennoren.account.repository.UserInfoRepository
import com.zennoren.model.Event
import com.zennoren.ui.main.BookmarkInfo
import com.zennoren.account.repository.AuthenticationRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

class BookmarkViewModel(
    authenticationRepository: AuthenticationRepository,
    private val userInfoRepository: UserInfoRepository
) : ViewModel() {

    enum class BookmarkEvent {
        ADD_BOOKMARK,
        REMOVE_BOOKMARK,
    }

    /**
     * As a StateFlow, this keeps only the latest request and drops an emission equal to the
     * current value, so a request equal to the one before it is not sent again.
     */
    private val bookmarkActions = MutableStateFlow<BaseBookmarkRequest?>(null)
    /**
     * This has no replay, so the ID pipeline stays idle until the first fetchBookmark call, even
     * though an auth state is already available.
     */
    private val fetchTrigger = MutableSharedFlow<Unit>()

    // Runs each add/remove request and pairs it with whether the repository reported success
    private val bookmarkResults = bookmarkActions
        .filterNotNull()
        .mapLatest { action ->
            action to when (action) {
                is BaseBookmarkRequest.BookmarkRequest -> userInfoRepository.addBookmark(action).data == true
                is BaseBookmarkRequest.UnbookmarkRequest -> userInfoRepository.removeBookmark(action).data == true
            }
        }
        .onEach { (action, success) ->
            if (success) updateBookmarkIds(action)
        }
        .shareIn(viewModelScope, SharingStarted.Eagerly)

    /**
     * Built on the eagerly shared results, so a request still runs and updates the IDs while no
     * observer is attached.
     */
    private val bookmarkEvents = bookmarkResults
        .map { (action, success) -> Event(action.toBookmarkEvent() to success) }
        .asLiveData()

    /**
     * combine emits only after both sources have emitted, and flatMapLatest cancels a fetch still
     * in progress when a new trigger or auth change arrives. A state other than LoggedInState
     * yields an empty list.
     */
    private val bookmarkIdsFlow = combine(fetchTrigger, authenticationRepository.authStateFlow) { _, auth -> auth }
        .flatMapLatest { auth -> bookmarkIdsFlowOrEmpty(auth is LoggedInState) }
        .onEach { bookmarkIds.value = it }

    /**
     * Null data responses are skipped and items with a null uuid are dropped.
     */
    private suspend fun bookmarkIdsFlowOrEmpty(isLoggedIn: Boolean) = if (isLoggedIn) {
        userInfoRepository.fetchBookmarks()
            .mapNotNull { bookmarks -> bookmarks.data }
            .map { it.mapNotNull { item -> item.uuid } }
    } else {
        flowOf(emptyList())
    }

    private val bookmarkIds = MutableLiveData<List<String>>()
    private val bookmarkIdsLiveData: LiveData<List<String>> = bookmarkIds

    /**
     * Collection starts after bookmarkIds has been initialised, so the onEach writes have a
     * target.
     */
    init {
        bookmarkIdsFlow.launchIn(viewModelScope)
    }

    fun getBookmarkIdsLiveData(): LiveData<List<String>> = bookmarkIdsLiveData

    fun getBookmarkEventsLiveData(): LiveData<Event<Pair<BookmarkEvent, Boolean>>> = bookmarkEvents

    fun fetchBookmark() {
        viewModelScope.launch {
            fetchTrigger.emit(Unit)
        }
    }

    fun bookmark(bookmarkInfo: BookmarkInfo) {
        viewModelScope.launch {
            bookmarkActions.emit(
                BaseBookmarkRequest.BookmarkRequest(
                    bookmarkInfo.uuid,
                    null,
                )
            )
        }
    }

    fun unBookmark(bookmarkInfo: BookmarkInfo) {
        viewModelScope.launch {
            bookmarkActions.emit(
                BaseBookmarkRequest.UnbookmarkRequest(
                    bookmarkInfo.uuid,
                    null,
                    bookmarkInfo.title,
                    null,
                    null,
                )
            )
        }
    }

    /**
     * Returns false until the first list has loaded.
     */
    fun isBookmarked(id: String): Boolean =
        bookmarkIdsLiveData.value?.contains(id) ?: false

    /**
     * Example: with ["a","b"], adding "c" gives ["c","a","b"], and removing "a" gives ["b"].
     */
    private fun updateBookmarkIds(action: BaseBookmarkRequest) {
        val id = action.uuid
        val current = bookmarkIds.value.orEmpty()
        bookmarkIds.value = when (action) {
            is BaseBookmarkRequest.BookmarkRequest -> listOf(id) + current
            is BaseBookmarkRequest.UnbookmarkRequest -> current.filter { it != action.uuid }
        }
    }

    private fun BaseBookmarkRequest.toBookmarkEvent() = when (this) {
        is BaseBookmarkRequest.BookmarkRequest -> BookmarkEvent.ADD_BOOKMARK
        is BaseBookmarkRequest.UnbookmarkRequest -> BookmarkEvent.REMOVE_BOOKMARK
    }
}
