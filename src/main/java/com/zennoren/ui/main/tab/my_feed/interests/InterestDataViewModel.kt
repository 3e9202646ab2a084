/*
 * Holds the working state of an interest picker and saves it both to the local topic store and to
 * the remote user profile. Edits change the shared selectedTopics and topicItems lists, then
 * re-emit them through shared flows that are exposed as LiveData. One-shot signals are wrapped in
 * Event: status, discard, save, confirmation dialog and refreshed selection. A save emits LOADING,
 * syncs the local store, pushes the subscriptions to the remote profile and then emits SUCCESS or
 * ERROR. selectedTopicsEventLiveData carries nothing until refreshSelectedData is called, and the
 * two-argument save reads its latest value.
 */
package com.zennoren.ui.main.tab.my_feed.interests

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.zennoren.account.network.response.UserInfoResponse
import com.zennoren.account.repository.UserInfoRepository
import com.zennoren.content.model.Topic
import com.zennoren.content.repository.TrendingTopicsRepository
import com.zennoren.model.Event
import com.zennoren.model.Resource
import com.zennoren.model.Status
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.topics3.OnboardingTopicAdapter.TopicSelection
import app.util.deobfuscateText
import userinfo.Subscription

class InterestDataViewModel(
    private val userInfoRepository: UserInfoRepository,
    private val trendingTopicsRepository: TrendingTopicsRepository
) : ViewModel() {
    /**
     * -1 means no index is chosen, and requestToShowTopicsConfirmationDialog does nothing while it
     * stays -1.
     */
    var selectedIndex = -1
    var changed = false
    var saveEnabled = true
    var dialogEnabled = true

    /**
     * The shared flows have no replay, so anything emitted while no LiveData observer is
     * collecting is dropped. Because of flatMapLatest, each refresh cancels the previous
     * repository flow, so only the newest one feeds selectedTopicsEventLiveData.
     */
    private val refreshTrigger = MutableSharedFlow<Unit>()
    private val selectedTopicsFlow = refreshTrigger.flatMapLatest {
        trendingTopicsRepository.getSelectedTopics()
    }
    val selectedTopicsEventLiveData = selectedTopicsFlow.map { Event(it) }.asLiveData()

    /**
     * Subscriptions toggled on or off by id in updateUnselectedTopics; the no-argument save merges
     * them in.
     */
    val topicItems: MutableList<Subscription> = ArrayList()
    private val topicItemsTrigger = MutableSharedFlow<List<Subscription>>()
    val topicItemsLiveData = topicItemsTrigger.asLiveData()

    /**
     * Topics toggled by uuid. The same list instance is emitted on every change, so observers hold
     * the live list rather than a copy.
     */
    val selectedTopics: MutableList<Topic> = ArrayList()
    private val selectedTopicsTrigger = MutableSharedFlow<List<Topic>>()
    val selectedTopicsLiveData = selectedTopicsTrigger.asLiveData()

    /**
     * Collects the names passed to every save, in insertion order with duplicates dropped; only
     * clearTopicNames empties it.
     */
    val topicNames: MutableSet<String> = linkedSetOf()

    private val statusTrigger = MutableSharedFlow<Status>()
    /**
     * The map runs once per emission, and only while statusEventLiveData is observed. A SUCCESS
     * clears both working lists at once and launches their empty re-emission before the Event is
     * delivered.
     */
    val statusEventLiveData = statusTrigger.map {
        if (it == Status.SUCCESS) {
            selectedTopics.clear()
            topicItems.clear()
            viewModelScope.launch {
                selectedTopicsTrigger.emit(selectedTopics)
                topicItemsTrigger.emit(topicItems)
            }
        }
        Event(it)
    }.asLiveData()

    /**
     * Carries the selected index together with whether the dialog should show.
     */
    private val confirmationDialogTrigger = MutableSharedFlow<Pair<Int, Boolean>>()
    val confirmationDialogEventLiveData = confirmationDialogTrigger.map { Event(it) }.asLiveData()

    private val discardTrigger = MutableSharedFlow<Boolean>()
    val discardEventLiveData = discardTrigger.map { Event(it) }.asLiveData()

    private val savePreferenceTrigger = MutableSharedFlow<Boolean>()
    val savePreferenceEventLiveData = savePreferenceTrigger.map { Event(it) }.asLiveData()

    fun invokeDiscard(discard: Boolean) {
        viewModelScope.launch { discardTrigger.emit(discard) }
    }

    fun invokeSavePreference(save: Boolean) {
        viewModelScope.launch { savePreferenceTrigger.emit(save) }
    }

    fun refreshSelectedData() {
        viewModelScope.launch {
            refreshTrigger.emit(Unit)
        }
    }

    fun requestToShowTopicsConfirmationDialog(show: Boolean) {
        if (selectedIndex == -1) return
        viewModelScope.launch {
            confirmationDialogTrigger.emit(Pair(selectedIndex, show))
        }
    }

    /**
     * Selected topics become type 1 subscriptions, and isDeleted is true only when isSelected is
     * exactly false, so a null isSelected counts as kept. Both the local sync and the remote push
     * receive selectedTopics plus topicItems.
     */
    fun saveSelectedTopics() {
        viewModelScope.launch {
            statusTrigger.emit(Status.LOADING)
            val subscriptions = selectedTopics.map {
                Subscription(
                    uuid = it.uuid,
                    id = it.id,
                    isDeleted = it.isSelected == false,
                    name = deobfuscateText(it.name),
                    type = 1,
                    createdDate = null,
                    modifiedDate = null
                )
            }
            // Only type 1 items reach the local store. Their isSelected is true only when
            // isDeleted is exactly false, and a null uuid becomes an empty string.
            val topicItemsAsTopics = topicItems.filter {
                it.type == 1
            }.map {
                Topic(
                    it.uuid ?: "",
                    deobfuscateText(it.name),
                    null,
                    it.id,
                    null,
                    isSelected = it.isDeleted == false
                )
            }
            topicNames.addAll((subscriptions + topicItems).map { it.name }.filterNotNull())
            syncSelectedTopics(selectedTopics + topicItemsAsTopics)
            val result = updateRemoteSelectedTopics(subscriptions + topicItems)
            // Any other result status, LOADING included, is reported as ERROR.
            val status = if (result.status == Status.SUCCESS) {
                Status.SUCCESS
            } else {
                Status.ERROR
            }
            statusTrigger.emit(status)
        }
    }

    /**
     * With sync on, the local store gets selectedTopics plus every previously stored topic whose
     * uuid is not among them, marked unselected. With push off, SUCCESS follows the sync and the
     * coroutine stops before the remote call. With both flags false, only LOADING is emitted.
     */
    fun saveSelectedTopics(isSyncSelectedTopics: Boolean, isPushSelectedToRemote: Boolean) {
        viewModelScope.launch {
            statusTrigger.emit(Status.LOADING)
            val unselectedTopics = selectedTopics.map { it.uuid }
            // This is null until a refresh has been delivered to an observer, and then no other
            // topics are touched.
            val allSelectedTopics = selectedTopicsEventLiveData.value?.peekContent()
            val otherCategoryTopics = if (allSelectedTopics != null) {
                allSelectedTopics
                    .filter { it.uuid !in unselectedTopics }
                    .onEach { it.isSelected = false }
            } else {
                emptyList()
            }
            if (isSyncSelectedTopics) {
                withContext(Dispatchers.IO) {
                    syncSelectedTopics(selectedTopics + otherCategoryTopics)
                }
                if (!isPushSelectedToRemote) {
                    statusTrigger.emit(Status.SUCCESS)
                }
            }
            topicNames.addAll((selectedTopics + otherCategoryTopics).map { it.name }.filterNotNull())
            if (!isPushSelectedToRemote) {
                return@launch
            }
            // Names pass through unchanged here, and topicItems are not included in this push.
            val subscriptions = selectedTopics.map {
                Subscription(
                    uuid = it.uuid,
                    id = it.id,
                    isDeleted = it.isSelected == false,
                    name = it.name,
                    type = 1,
                    createdDate = null,
                    modifiedDate = null
                )
            }
            val result = updateRemoteSelectedTopics(subscriptions)
            val status = if (result.status == Status.SUCCESS) {
                Status.SUCCESS
            } else {
                Status.ERROR
            }
            statusTrigger.emit(status)
        }
    }

    /**
     * Toggles membership by uuid. For example, with selected uuids [a, b], topic b leaves [a] and
     * topic c gives [a, b, c]. The list changes right away; only the emission is launched.
     */
    fun updateSelectedTopics(topic: Topic) {
        val uuids = selectedTopics.mapNotNull { it.uuid }

        if (topic.uuid in uuids) {
            selectedTopics.removeAt(uuids.indexOf(topic.uuid))
        } else {
            selectedTopics.add(topic)
        }
        viewModelScope.launch {
            selectedTopicsTrigger.emit(selectedTopics)
        }
    }

    /**
     * Replaces the whole list inside the coroutine, then emits it.
     */
    fun updateSelectedTopics(selected: List<Topic>) {
        viewModelScope.launch {
            selectedTopics.clear()
            selectedTopics.addAll(selected)
            selectedTopicsTrigger.emit(selectedTopics)
        }
    }

    /**
     * Toggles by id inside the coroutine, using equality, so a null id matches an existing item
     * whose id is also null.
     */
    fun updateUnselectedTopics(topic: Subscription) {
        viewModelScope.launch {
            val ids = topicItems.map { it.id }
            if (topic.id in ids) {
                topicItems.removeAt(ids.indexOf(topic.id))
            } else {
                topicItems.add(topic)
            }
            topicItemsTrigger.emit(topicItems)
        }
    }

    /**
     * Splits the list by type code into four lists in a fixed order, and subscriptions of any
     * other type are left out of the request. The profile update runs on the IO dispatcher, and
     * its Resource goes back to the save that called it.
     */
    private suspend fun updateRemoteSelectedTopics(topics: List<Subscription>): Resource<Boolean> {
        // The remote subscriptions are grouped by the item type code, 1 being topics
        val type1Subscriptions = topics.filter {
            it.type == 1
        }.map {
            UserInfoResponse.Cnarevamp.Subscriptions.Subscription(
                uuid = it.uuid,
                entityId = it.id,
                isDeleted = it.isDeleted,
                name = it.name
            )
        }
        val type2Subscriptions = topics.filter {
            it.type == 2
        }.map {
            UserInfoResponse.Cnarevamp.Subscriptions.Subscription(
                uuid = it.uuid,
                entityId = it.id,
                isDeleted = it.isDeleted,
                name = it.name
            )
        }
        val type3Subscriptions = topics.filter {
            it.type == 3
        }.map {
            UserInfoResponse.Cnarevamp.Subscriptions.Subscription(
                uuid = it.uuid,
                entityId = it.id,
                isDeleted = it.isDeleted,
                name = it.name
            )
        }
        val type4Subscriptions = topics.filter {
            it.type == 4
        }.map {
            UserInfoResponse.Cnarevamp.Subscriptions.Subscription(
                uuid = it.uuid,
                entityId = it.id,
                isDeleted = it.isDeleted,
                name = it.name
            )
        }
        val subscriptions = UserInfoResponse.Cnarevamp.Subscriptions(
            type1Subscriptions,
            type2Subscriptions,
            type3Subscriptions,
            type4Subscriptions
        )
        return withContext(Dispatchers.IO) {
            userInfoRepository.updateUserInfo(
                UserInfoResponse(cnarevamp = UserInfoResponse.Cnarevamp(subscriptions = subscriptions))
            )
        }
    }

    /**
     * A null isSelected is stored as not selected.
     */
    private suspend fun syncSelectedTopics(topics: List<Topic>) {
        trendingTopicsRepository.updateSelectedTopics(topics.map {
            TopicSelection(
                it,
                it.isSelected ?: false
            )
        })
    }

    /**
     * The stored selection is cleared first only when includeSelectedTopicsHistory is true. The
     * working lists are emptied and re-emitted either way.
     */
    fun clearData(includeSelectedTopicsHistory: Boolean) {
        viewModelScope.launch {
            if (includeSelectedTopicsHistory) {
                trendingTopicsRepository.clearSelectedTopics()
            }
            selectedTopics.clear()
            topicItems.clear()
            selectedTopicsTrigger.emit(selectedTopics)
            topicItemsTrigger.emit(topicItems)
        }
    }

    fun clearTopicNames() = topicNames.clear()

    /** Whether the reader's interests are loaded; the home page tracks its load only after them. */
    private var interestLoaded = false

    fun isInterestLoaded() = interestLoaded

    /**
     * Plain setter; nothing in this class changes interestLoaded otherwise.
     */
    fun setInterestLoaded(loaded: Boolean) {
        interestLoaded = loaded
    }

    /** Set while the home page's load waits for the interests to be tracked. */
    private var pageLoadPending = false

    fun setPageLoadPending(pending: Boolean) {
        pageLoadPending = pending
    }
}
