/*
 * Checks ContentDatabase's DAOs against a database built before each test and closed after it. The
 * checks cover a category read back as written, trending topics stored in the order of the latest
 * insert, and a radio schedule found by its channel.
 */
package com.zennoren.content.db

import com.zennoren.content.db.entity.CategoryEntity
import com.zennoren.content.db.entity.RadioScheduleEntity
import com.zennoren.content.db.entity.TopicEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ContentDatabaseTest {
    private lateinit var db: ContentDatabase

    @Before
    fun setUp() {
        // Built from the Robolectric application before each test, and closed in tearDown after
        // each one.
        db = ContentDatabase.build(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        db.close()
    }

    @Test
    fun categoryIsReadBackAsWritten() = runBlocking {
        db.categoryDao().insert(listOf(CategoryEntity("c1", "World", "/world")))

        assertEquals(listOf(CategoryEntity("c1", "World", "/world")), db.categoryDao().getAll())
    }

    @Test
    fun trendingTopicsKeepTheirListOrder() = runBlocking {
        val topics = listOf("t1", "t2", "t3").associateWith { TopicEntity(it, "topic $it", null, null, null) }
        db.topicDao().insertTrendingTopics(topics.values.toList())
        // The second insert carries the same three topics as t3, t1, t2. The read must follow that
        // order, not the first insert's t1, t2, t3 and not a sorted order.
        db.topicDao().insertTrendingTopics(listOf("t3", "t1", "t2").map { topics.getValue(it) })

        assertEquals(listOf("t3", "t1", "t2"), db.topicDao().getAllTrendingTopic().first().map { it.id })
    }

    @Test
    fun radioScheduleIsFoundByItsChannel() = runBlocking {
        val schedule = RadioScheduleEntity("radio/schedule.json", "938now", null, null, null)
        db.radioScheduleDao().insert(listOf(schedule))

        // get gives a flow; first() takes its current value, which must equal the inserted entity.
        assertEquals(schedule, db.radioScheduleDao().get("938now").first())
    }
}
