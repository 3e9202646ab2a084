package com.zennoren.app.jobs

import android.view.ViewGroup
import android.widget.TextView
import com.zennoren.app.LegacyRunner
import com.zennoren.app.LegacyScreen
import com.zennoren.app.R
import com.zennoren.app.opened
import com.zennoren.app.scroll
import com.zennoren.app.shows
import com.zennoren.app.tap
import com.zennoren.app.ui.main.topic.landing.TopicActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** A story's tagged topic opens its landing. */
@RunWith(LegacyRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class TopicsTest {
    @Test
    fun taggedTopicShowsItsStories() {
        val index = LegacyScreen()
        assertTrue(index.runUntil { index.activity.shows("Ferry service expands to all islands") })
        index.activity.tap(R.id.breaking_news_container)
        val story = index.activity.opened()
        assertTrue(index.runUntil { story.shows("Harbour city opens new ferry line") })
        repeat(3) { story.scroll(R.id.fragment_list); index.run(0.2) }
        assertTrue(index.runUntil { story.findViewById<ViewGroup>(R.id.tagged_topic_container)?.childCount == 2 })
        val transport = story.findViewById<ViewGroup>(R.id.tagged_topic_container)!!.getChildAt(1) as TextView
        assertEquals("Transport", transport.text.toString())
        transport.performClick()
        val topic = story.opened()
        assertTrue(topic is TopicActivity)
        assertTrue(index.runUntil { topic.shows("Minister answers questions on transport") })
    }
}
