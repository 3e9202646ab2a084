/*
 * Holds the short-form screen's UI state and passes UI actions on to the short-form repository,
 * with feature flags read from the SDK config repository. Selected-edition, full-story-position,
 * like-status and menu flows reach the UI as LiveData. A like is applied to the item at once, sent
 * on the IO dispatcher, undone if the repository returns null, and then reported as a status that
 * is cleared after 500 ms. Swiped shorts are kept in an in-memory list that fetchSwipedPelvaTo and
 * updateSwipedShorts fill on the main thread, and each new one is also saved through the
 * repository. Tooltip and hint choices depend on the repository's articleCount.
 */
package com.zennoren.ui.main.short_forms.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.zennoren.content.db.entity.MenuEntity
import com.zennoren.content.db.entity.ShortsEntity
import com.zennoren.content.model.SDKConfigType
import com.zennoren.content.repository.SDKConfigRepository
import com.zennoren.model.Status
import com.zennoren.settings.repository.EditionRepository
import com.zennoren.short_forms.models.ShortForm
import com.zennoren.short_forms.models.ShortFormMenuComponent
import com.zennoren.short_forms.repository.ShortFormRepository
import com.zennoren.ui.custom_view.ToolTipType
import com.zennoren.userdatahub.network.response.UserDataHubResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShortFormViewModel(
    editionRepository: EditionRepository,
    private val shortFormRepository: ShortFormRepository,
    private val sdkConfigRepository: SDKConfigRepository,
) : ViewModel() {

    /**
     * Runs again whenever either flow emits and gives the menu whose id equals the selected
     * edition, or null when none matches or the list is empty; shareIn with replay 1 and Lazily
     * starts the upstream at the first collector and gives late collectors the last match.
     */
    private val selectedEditionMenu = editionRepository.getEditionMenusFlow()
        .combine(editionRepository.getSelectedEditionFlow()) { editions, selected ->
            editions.firstOrNull { it.id == selected }
        }
        .flowOn(Dispatchers.IO)
        .shareIn(viewModelScope, SharingStarted.Lazily, 1)

    private val selectedEditionMenuLiveData: LiveData<MenuEntity?> = selectedEditionMenu.asLiveData()
    /**
     * Entries are only appended, always on the main thread, with no duplicate check, so an id
     * loaded by fetchSwipedPelvaTo and added again by updateSwipedShorts appears twice.
     */
    private val swipedShorts: MutableList<ShortsEntity> = mutableListOf()

    /**
     * Replay 1 lets an observer that attaches later still get the most recent position, and the
     * most recent like status or its null reset.
     */
    private val currentFullStoryPositionFlow = MutableSharedFlow<Int>(replay = 1)
    private val likeStatusFlow = MutableSharedFlow<Pair<Int, Status>?>(replay = 1)

    /**
     * With no replay, a menu event reaches only collectors that are active when it is emitted; an
     * event emitted with no collector is lost.
     */
    private val menuDismissFlow = MutableSharedFlow<Unit>()
    private val menuClickFlow = MutableSharedFlow<ShortFormMenuComponent>()
    /**
     * Brand used by onSwipe and as the fallback when a short form has no source.
     */
    private var defaultSource = "cna"

    private val currentFullStoryPositionLiveData = currentFullStoryPositionFlow.asLiveData()
    private val likeStatusLiveData = likeStatusFlow.asLiveData()

    private val menuDismissLiveData = menuDismissFlow.shareIn(
        viewModelScope,
        SharingStarted.Lazily,
        replay = 0
    ).asLiveData()

    private val menuClickLiveData = menuClickFlow.shareIn(
        viewModelScope,
        SharingStarted.Lazily,
        replay = 0
    ).asLiveData()

    internal fun likeUnlike(shortForm: ShortForm, position: Int) {
        var likeStatus = shortForm.liked
        // A null liked state becomes true, as for an item not yet liked. The new state is applied to the item
        // at once and reverted below only if the repository returns null.
        likeStatus = likeStatus?.not() ?: true
        shortForm.liked = likeStatus
        viewModelScope.launch(Dispatchers.IO) {
            // A missing id is sent as an empty string rather than skipping the call.
            val data = shortFormRepository.likeUnlike(id = shortForm.id ?: "", isLiked = likeStatus)
            if (data == null) {
                shortForm.liked = !likeStatus
                // The card moved the count with the tap; it goes back with the state.
                shortForm.likeCount += if (likeStatus) -1 else 1
            }
            // Runs in both the success and failure cases, so the UI always gets a status for this
            // position.
            emitLikeStatus(data, position)
        }
    }

    /**
     * A count of 4 counts as the fifth card, just as a count of 2 counts as the third card in
     * isThirdCardPosition.
     */
    private fun isFifthCardPosition() = (shortFormRepository.articleCount == 4)

    fun hasCachedPelvaTo(): Boolean = shortFormRepository.isWelcomeScreenShown

    fun isFastCardSwipeHintEnabled(): Boolean =
        sdkConfigRepository.isSDKConfigEnabled(SDKConfigType.FAST_CARD_SWIPE_HINT)

    /**
     * Ads need both the short-form ads flag and the Google Ads flag; if either is off the result
     * is false.
     */
    fun isShortFormAdsEnabled(): Boolean =
        sdkConfigRepository.isSDKConfigEnabled(SDKConfigType.SHORT_FORMS_ADS) &&
                sdkConfigRepository.isSDKConfigEnabled(SDKConfigType.GOOGLEADS)

    fun isCustomAnalyticsEnabled(): Boolean =
        sdkConfigRepository.isSDKConfigEnabled(SDKConfigType.SHORT_FORMS_CUSTOM_ANALYTICS)

    fun isPelvaToEnabled(): Boolean =
        sdkConfigRepository.isSDKConfigEnabled(SDKConfigType.SHORT_FORMS)

    fun isProgressCardEnabled(): Boolean =
        sdkConfigRepository.isSDKConfigEnabled(SDKConfigType.SHORT_FORM_PROGRESS_CARD)

    fun setCurrentFullStoryPosition(position: Int) {
        viewModelScope.launch {
            currentFullStoryPositionFlow.emit(position)
        }
    }

    fun clearSwipedShorts() {
        shortFormRepository.startSession()
    }

    fun resetSwipeCount() {
        shortFormRepository.setExpandCollapseSeen()
    }

    fun markSwipeTutorialSeen() {
        shortFormRepository.setFullArticleSeen()
    }

    fun clearMenuState() {
        shortFormRepository.markWelcomeScreenShown()
    }

    fun dismissMenuFragment() {
        viewModelScope.launch {
            menuDismissFlow.emit(Unit)
        }
    }

    fun onMenuComponentClick(shortFormMenuComponent: ShortFormMenuComponent) {
        viewModelScope.launch {
            menuClickFlow.emit(shortFormMenuComponent)
        }
    }

    fun clearExpiredState() {
        shortFormRepository.incrementArticleCount()
    }

    fun onSwipe(swipeDirection: String) {
        shortFormRepository.trackSectionView(
            brandString = defaultSource,
            swipeDirection = swipeDirection
        )
    }

    fun recordSwipe(
        shortForm: ShortForm,
        swipeDirection: String,
    ) {
        val source = shortForm.source ?: defaultSource
        // For example, direction "left" with a null source gives "left- cna"; an empty direction
        // gives an empty action but still records the view.
        val action =
            if (swipeDirection.isNotEmpty()) "$swipeDirection- $source" else ""
        shortFormRepository.trackShortFormView(
            shortForm = shortForm,
            brandString = source,
            swipeDirection = action
        )
    }

    fun updateSwipedShorts(shortForm: ShortForm) {
        viewModelScope.launch {
            // Null fields are stored as empty strings. The entity is added to the in-memory list
            // before the suspending save, so it is visible to readers at once.
            val entity = ShortsEntity(id = shortForm.id ?: "", category = shortForm.category ?: "", title = shortForm.title ?: "")
            swipedShorts.add(entity)
            shortFormRepository.saveSwipedShort(entity)
        }
    }

    internal fun deleteExpiredShorts(swipedSortsEntities: List<ShortsEntity>) {
        viewModelScope.launch {
            shortFormRepository.deleteSwipedShorts(swipedSortsEntities)
        }
    }

    private suspend fun emitLikeStatus(response: UserDataHubResponse?, position: Int) {
        if (response == null) {
            likeStatusFlow.tryEmit(Pair(position, Status.ERROR))
        } else {
            likeStatusFlow.tryEmit(Pair(position, Status.SUCCESS))
        }
        // Reset the status after a short delay so the replayed value is not shown again
        delay(500)
        // Replacing the replayed pair with null means an observer that attaches later gets null
        // instead of an old result, so observers must accept null.
        likeStatusFlow.tryEmit(null)
    }

    fun fetchSwipedPelvaTo() {
        // Reading from storage happens on IO, and the switch back to Main keeps the list change on
        // the same thread as updateSwipedShorts.
        viewModelScope.launch(Dispatchers.IO) {
            val storedShorts = shortFormRepository.getAllSwipedShorts()
            withContext(Dispatchers.Main) {
                swipedShorts.addAll(storedShorts)
            }
        }
    }

    /**
     * Returns the same mutable list as a read-only List, so callers see entries added later.
     */
    fun getSwipedShortsList(): List<ShortsEntity> = swipedShorts

    fun getCurrentFullStoryPositionLiveData() = currentFullStoryPositionLiveData

    fun getLikeStatusLiveData() = likeStatusLiveData

    fun getMenuDismissLiveData() = menuDismissLiveData

    fun getMenuClickLiveData() = menuClickLiveData

    fun getShortFormCount(): Int = shortFormRepository.articleCount

    fun getSelectedEditionMenuLiveData() = selectedEditionMenuLiveData

    /**
     * Determines which tooltip is to be shown, depending on whether
     * the current card is the third or the fifth one.
     */
    fun getToolTipType(): ToolTipType {
        var toolTipType: ToolTipType = ToolTipType.NO
        // The count values are distinct, so the order of the checks never matters: 2 gives the
        // third-card tip, 4 the fifth-card tip, and any other count NO.
        when {
            isThirdCardPosition() -> {
                toolTipType = ToolTipType.SHORT_THIRD_NEWS_CARD
            }

            isFifthCardPosition() -> {
                toolTipType = ToolTipType.SHORT_FIFTH_NEWS_CARD
            }
        }
        return toolTipType
    }

    private fun isThirdCardPosition() = (shortFormRepository.articleCount == 2)

    fun hasPendingSwipes(): Boolean = shortFormRepository.isSessionStarted

    fun shouldShowFullStoryHint(): Boolean {
        val articleCount = getShortFormCount()
        // Counts 0, 1, 3 and 5 always give true; any other count, such as 2, 4 or 6, returns the
        // repository's expand/collapse flag.
        return if (articleCount > 1 && articleCount !in listOf(
                3,
                5
            )
        ) {
            shortFormRepository.isExpandCollapseEnabled
        } else {
            true
        }
    }

    fun isNewUserHintShown(): Boolean = shortFormRepository.isFullArticleEnabled
}
