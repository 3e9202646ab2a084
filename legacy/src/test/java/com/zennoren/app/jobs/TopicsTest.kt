/*
 * Checks topics from two sides. A story's tagged topic leads to the topic landing with its
 * stories. A signed-in reader follows and unfollows topics, first on the feed page and then on the
 * My topics screen. After each tap, the test reads the account's stored interests back from the
 * server over HTTP, outside the app, and compares them as ordered lists. It finds buttons through
 * the helpers below.
 */
package com.zennoren.app.jobs

import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import android.widget.TextView
import com.zennoren.app.LegacyRunner
import com.zennoren.app.LegacyScreen
import com.zennoren.app.R
import com.zennoren.app.opened
import com.zennoren.app.scroll
import com.zennoren.app.shows
import com.zennoren.app.signIn
import com.zennoren.app.tap
import com.zennoren.app.ui.main.topic.landing.TopicActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** A story's tagged topic opens its landing; the reader's topics are followed and managed for the account. */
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
        // Scrolls the story's list three times, with 0.2 of run time after each, so the
        // tagged-topic container gets laid out before the wait.
        repeat(3) { story.scroll(R.id.fragment_list); index.run(0.2) }
        // Waits for exactly two children because child index 1 is taken as the Transport link
        // next.
        assertTrue(index.runUntil { story.findViewById<ViewGroup>(R.id.tagged_topic_container)?.childCount == 2 })
        val transport = story.findViewById<ViewGroup>(R.id.tagged_topic_container)!!.getChildAt(1) as TextView
        assertEquals("Transport", transport.text.toString())
        transport.performClick()
        val topic = story.opened()
        assertTrue(topic is TopicActivity)
        assertTrue(index.runUntil { topic.shows("Minister answers questions on transport") })
    }

    @Test
    fun topicsAreFollowedAndUnfollowedForTheAccount() {
        val index = LegacyScreen()
        // Selects tab 0 before signing in, so the feed page that proposes topics is the one on
        // screen.
        index.activity.findViewById<TabLayout>(R.id.sliding_tabs)!!.getTabAt(0)!!.select()
        index.signIn()
        // My news feed proposes legacy_topics' trending topics; following one stores it for the account
        assertTrue(index.runUntil { index.activity.topicButton("Transport") != null })
        index.activity.topicButton("Transport")!!.performClick()
        // The interests list must equal exactly [Transport], so an extra or duplicate entry keeps
        // the wait from passing.
        assertTrue(index.runUntil { storedInterests() == listOf("Transport") && index.activity.shows("My topics") })

        index.activity.tap("My topics")
        val topics = index.activity.opened()
        assertTrue(index.runUntil { topics.row(R.id.topics, "Transport")?.text == "Following" && topics.row(R.id.trendingTopics, "Asia") != null })
        // Following Asia must append it after Transport. Unfollowing Transport must then leave
        // [Asia] and set its row's button text back to Follow.
        topics.row(R.id.trendingTopics, "Asia")!!.performClick()
        assertTrue(index.runUntil { storedInterests() == listOf("Transport", "Asia") })
        topics.row(R.id.topics, "Transport")!!.performClick()
        assertTrue(index.runUntil { storedInterests() == listOf("Asia") && topics.row(R.id.topics, "Transport")?.text == "Follow" })
    }
}

/** The proposed topic [name]'s button on the My news feed page. */
private fun android.app.Activity.topicButton(name: String): Button? =
    findViewById<ViewGroup>(R.id.topics_container)?.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
        ?.filterIsInstance<Button>()?.firstOrNull { it.isShown && it.text.toString() == name }

/** The follow button of [name]'s row in the topics screen's list [list]. */
private fun android.app.Activity.row(list: Int, name: String): Button? {
    // Returns null while the list is not in the layout, so callers inside runUntil just poll
    // again.
    val rows = findViewById<RecyclerView>(list) ?: return null
    // Looks only at the rows the RecyclerView has attached, so a row scrolled out of view also
    // gives null.
    return (0 until rows.childCount).map { rows.getChildAt(it) }
        .firstOrNull { it.findViewById<TextView>(R.id.topic_name)?.text?.toString() == name }
        ?.findViewById(R.id.follow_topic_button)
}

/** The topics the stand-in server keeps for the signed-in reader. */
private fun storedInterests(): List<String> {
    // Builds the URL from the server address in a system property and sends a fixed bearer token,
    // so the read does not go through the app's own session.
    val request = URL(System.getProperty("standin.server") + "/api/api/v2/userinfo/cna/interests").openConnection() as HttpURLConnection
    request.setRequestProperty("Authorization", "Bearer standin-auth0|standin-0001")
    // Expects a JSON object whose Interests array holds strings. The array's order is kept, and
    // the list comparisons above depend on it.
    return request.inputStream.reader().use { JsonParser.parseString(it.readText()) }
        .asJsonObject.getAsJsonArray("Interests").map { it.asString }
}
