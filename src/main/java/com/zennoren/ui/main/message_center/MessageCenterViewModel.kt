/*
 * Backs a message center screen by exposing inbox messages, load status, an inbox flag, selected
 * message ids, an unread count and deep link results as LiveData. Public calls push values into
 * private shared flows, and the LiveData fields are derived from those flows, so most fields stay
 * empty until the matching call runs. Every selection method edits one mutable id set and then
 * re-emits it. A deep link lookup picks one of three repositories by the message's type number and
 * pairs the result with app info from the config.
 */
package com.zennoren.ui.main.message_center

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.feed2.LifestyleDeeplinkRepository
import app.luxury.LuxuryDeeplinkRepository
import app.ui.DeepLinkInfo
import app.util.getUrlPath
import com.zennoren.app_config.AppConfig
import com.zennoren.content.repository.MessageCenterRepository
import com.zennoren.model.AppInfo
import com.zennoren.model.Event
import com.zennoren.model.Resource
import com.zennoren.settings.repository.DeeplinkRepository
import com.zennoren.ui.DeepLinkType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import com.urbanairship.messagecenter.Message as InboxMessage
import mcmessage.McMessage

class MessageCenterViewModel(
    appConfig: AppConfig,
    private val messageCenterRepository: MessageCenterRepository,
    private val deeplinkRepository: DeeplinkRepository,
    private val lifeStyleDeeplinkRepository: LifestyleDeeplinkRepository,
    private val luxuryDeeplinkRepository: LuxuryDeeplinkRepository,
) : ViewModel() {

    /**
     * Replay of one lets the eagerly started share below receive a trigger emitted at any time;
     * each emission starts a new fetch, even when it repeats the same string.
     */
    private val fetchTrigger = MutableSharedFlow<String>(replay = 1)
    private val selectedMessagesFlow = MutableSharedFlow<Set<String>>(replay = 1)
    private val unreadCountTrigger = MutableSharedFlow<Int>(replay = 1)
    private val selectedMessageIds = mutableSetOf<String>()
    private val deeplinkResultFlow = MutableSharedFlow<Pair<DeepLinkInfo, McMessage>>()

    /**
     * flatMapLatest cancels a fetch that is still running when a new trigger arrives; Eagerly
     * starts collecting at once, and replay keeps the latest resource for late observers.
     */
    private val messagesResource: SharedFlow<Resource<List<InboxMessage>>> = fetchTrigger.flatMapLatest {
        messageCenterRepository.fetchInboxMessages()
    }.shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)

    /**
     * Resources whose data is null are dropped, so the list keeps its last value while status
     * still changes.
     */
    val messages = messagesResource
        .mapNotNull { it.data }
        .filterIsInstance<List<InboxMessage>>()
        .asLiveData()

    val status = messagesResource.map{it.status}.asLiveData()

    val mcInboxFlag = messageCenterRepository.mcInboxFlow.asLiveData()

    val selectedMessages = selectedMessagesFlow.asLiveData()

    val unreadCount = unreadCountTrigger.asLiveData()

    /**
     * With no replay, a result emitted while nothing collects is lost; first() suspends until the
     * config flow yields an app info.
     */
    val deeplinkEvent: LiveData<Event<Triple<DeepLinkInfo, AppInfo, McMessage>>> = deeplinkResultFlow.map { value ->
        val appInfo = appConfig.appInfoFlow.first()
        Triple(value.first, appInfo, value.second)
    }.map{ Event(it) }.asLiveData()

    /**
     * Returns the live mutable set itself, so later selection changes show through it.
     */
    fun getSelectedMessageSet(): Set<String> = selectedMessageIds

    /**
     * Adds to the current selection rather than replacing it: {a} followed by {b} gives {a, b}.
     */
    fun syncSelectedMessage(setOfMCMessage: Set<String>) {
        viewModelScope.launch {
            selectedMessageIds.addAll(setOfMCMessage)
            selectedMessagesFlow.emit(selectedMessageIds)
        }
    }

    fun syncSelectedMessage(mcMessage: McMessage, isSelected: Boolean) {
        viewModelScope.launch {
            if (isSelected) {
                selectedMessageIds.add(mcMessage.message.messageId)
            } else {
                selectedMessageIds.remove(mcMessage.message.messageId)
            }
            selectedMessagesFlow.emit(selectedMessageIds)
        }
    }

    fun clearSelectedMessage() {
        viewModelScope.launch {
            selectedMessageIds.clear()
            selectedMessagesFlow.emit(selectedMessageIds)
        }
    }

    fun deleteMessage(listOfMessage: Set<String>){
        viewModelScope.launch {
            messageCenterRepository.deleteMessages(listOfMessage)
            // Clears the whole selection after the delete, not only the deleted ids.
            selectedMessageIds.clear()
            selectedMessagesFlow.emit(selectedMessageIds)
        }
    }

    /**
     * The selection set is left as it is.
     */
    fun deleteMessage(mcMessage: McMessage) {
        viewModelScope.launch {
            messageCenterRepository.deleteMessages(setOf(mcMessage.message.messageId))
        }
    }

    fun fetchMessages() {
        viewModelScope.launch {
            fetchTrigger.emit("fetch")
        }
    }

    fun fetchUnreadMessage() {
        viewModelScope.launch {
            unreadCountTrigger.emit(messageCenterRepository.unreadMessages())
        }
    }

    /**
     * Type 1 uses the lifestyle lookup, 2 the luxury lookup and any other value the default one;
     * an exception from parsing or lookup still emits a result with a null id and UNKNOWN type, so
     * observers always get an event.
     */
    fun processDeeplink(mcMessage: McMessage) {
        val url = mcMessage.deeplink
        viewModelScope.launch {
            try {
                val path = getUrlPath(url)
                val (deepLinkType, deeplinkId) = when (mcMessage.deeplinkType) {
                    1 -> lifeStyleDeeplinkRepository.getDeeplinkMetaData(path)
                    2 -> luxuryDeeplinkRepository.getDeeplinkMetaData(path)
                    else -> deeplinkRepository.getDeeplinkMetaData(path)
                }
                deeplinkResultFlow.emit(Pair(DeepLinkInfo(deeplinkId, deepLinkType, url), mcMessage))
            } catch (e:Exception){
                deeplinkResultFlow.emit(Pair(DeepLinkInfo(null, DeepLinkType.UNKNOWN, url), mcMessage))
            }
        }
    }
}
