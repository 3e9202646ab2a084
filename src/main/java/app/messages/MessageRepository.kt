/*
 * Declares suspending storage operations for cached messages and their item summaries, including
 * batch deletes that take collections of string keys or ids.
 */
package app.messages

interface MessageRepository {

    suspend fun getAllMessages(): List<CachedMessage>

    suspend fun saveMessage(message: CachedMessage)

    suspend fun getMessage(key: String): CachedMessage

    suspend fun deleteMessages(keys: Collection<String>)

    suspend fun getSummaries(messageId: String): List<ItemSummary>

    suspend fun saveSummary(summary: ItemSummary)

    suspend fun deleteSummaries(messageIds: Collection<String>)

}
