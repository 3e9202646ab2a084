/*
 * Wraps the Airship Message Center inbox. It reads messages as a single-emission Flow of Resource,
 * deletes messages by id and counts unread ones. It also exposes a shared flow that receives true
 * whenever the inbox listener fires.
 */
package com.zennoren.content.repository

import com.zennoren.model.Resource
import com.urbanairship.messagecenter.Message as InboxMessage
import com.urbanairship.messagecenter.MessageCenter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow

class MessageCenterRepository(private val messageCenter: MessageCenter) {
    /**
     * Any failure while reading is emitted as an error Resource with null data instead of being
     * thrown to the collector.
     */
    fun fetchInboxMessages(): Flow<Resource<List<InboxMessage>>> = flow {
        try {
            val messages = messageCenter.getInbox().getMessages()
            emit(Resource.success(messages))
        } catch (thr: Throwable) {
            emit(Resource.error(thr, null))
        }
    }

    fun deleteMessages(messageIds: Set<String>) {
        messageCenter.getInbox().deleteMessages(messageIds)
    }

    fun unreadMessages(): Int {
        return messageCenter.getInbox().getUnreadMessages().size
    }

    /**
     * A replay of 1 lets a collector that subscribes late still see the latest change signal.
     */
    private val _mcInboxFlow = MutableSharedFlow<Boolean>(1)
    val mcInboxFlow: MutableSharedFlow<Boolean> = _mcInboxFlow

    init {
        // The listener is registered once, at construction.
        messageCenter.getInbox().addListener {
            _mcInboxFlow.tryEmit(true)
        }
    }

}
