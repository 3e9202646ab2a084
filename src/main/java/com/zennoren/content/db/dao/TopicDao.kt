/*
 * Declares the Room access to topics: per-topic selection flags, the trending list and its order
 * rows, with one-shot reads as suspend calls and live reads as Flows. insertTrendingTopics and
 * updateTrendingTopics have default bodies marked @Transaction, so their steps commit or fail
 * together.
 */
package com.zennoren.content.db.dao

import androidx.room.Dao
import androidx.room.Transaction
import com.zennoren.content.db.entity.TopicEntity
import com.zennoren.content.db.entity.TopicOrderEntity
import com.zennoren.content.model.Topic
import kotlinx.coroutines.flow.Flow

@Dao
interface TopicDao : BaseDao<TopicEntity> {
    suspend fun clearAllSelectedTopics()
    suspend fun clearTrendingTopicJunctions()
    suspend fun clearTrendingTopics()
    suspend fun get(id: String): Topic?
    suspend fun getAllTopic(): List<TopicEntity>
    fun getAllTrendingTopic(): Flow<List<TopicEntity>>
    fun getSelectedTopics(): Flow<List<TopicEntity>>
    suspend fun insertTopicsAndOrders(topics: List<TopicEntity>, orders: List<TopicOrderEntity>)
    suspend fun updateSelectedTopic(id: String, selected: Boolean)

    /**
     * Replaces the trending order: the old order rows go, then the topics are stored with their
     * list position as order.
     */
    @Transaction
    suspend fun insertTrendingTopics(topics: List<TopicEntity>) {
        clearTrendingTopicJunctions()
        // Example: topics [a, b, c] give order rows (a, 0), (b, 1), (c, 2); because the old rows
        // were cleared first, a topic left out of the list ends with no order row.
        insertTopicsAndOrders(topics, topics.mapIndexed { index, topic -> TopicOrderEntity(topic.id, index) })
    }

    @Transaction
    suspend fun updateTrendingTopics(topics: List<TopicEntity>) {
        // Unlike insertTrendingTopics, this writes no order rows and clears none; only the topic
        // rows are passed to BaseDao.update.
        update(topics)
    }
}
