package com.zennoren.discover

import android.view.View
import android.view.ViewGroup
import androidx.navigation.findNavController
import com.google.gson.JsonParser
import com.zennoren.PhoneScreen
import com.zennoren.R
import com.zennoren.StandInRunner
import com.zennoren.online
import com.zennoren.tap
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Message centre: the top bar's bell lists the inbox's messages, newest first, and a tapped message opens its link. */
@RunWith(StandInRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class MessageCenterTest {
    @Test
    fun theBellListsTheInboxAndATappedMessageOpensItsLink() {
        PhoneScreen.onboardingDone()
        online()
        val screen = PhoneScreen()
        // Waiting for a Home headline means the top bar is built before the bell is searched for,
        // and the two extra seconds let pending work settle.
        assertTrue(screen.runUntil { "Regional leaders meet on river water sharing" in screen.visibleText() })
        screen.run(2.0)
        // find gives null when the bell is not shown, so the !! fails the test here rather than
        // clicking nothing.
        find(screen.activity.window.decorView, R.id.iv_notification)!!.performClick()

        assertTrue(screen.visibleText().toString(), screen.runUntil { "Catch up on 3 notifications" in screen.visibleText() })
        val titles = listOf("Typhoon season arrives early across the north", "Your weekly puzzle streak is waiting",
            "Night trains return between three capitals")
        // Filtering the visible text down to the three titles keeps their on-screen order, so this
        // equality checks both that each title shows and the order they show in.
        assertEquals(titles, screen.visibleText().filter { it in titles })

        // A story's link, written without a scheme, opens the story's article; an opened message leaves the inbox.
        tap(screen, "Night trains return between three capitals")
        assertTrue(screen.runUntil {
            screen.activity.findNavController(R.id.fm_container).currentDestination?.id == R.id.articleDetailsFragment
        })
        // runUntil repeats the HTTP read on each check, so this waits until no inbox entry has
        // message_id 3703.
        assertTrue(screen.runUntil { inbox().none { it == "3703" } })
        screen.run(1.0)
    }

    /**
     * Parses the response as a JSON array and gives each entry's message_id as a string; an entry
     * without that field throws.
     */
    private fun inbox() = JsonParser.parseString(URL("${System.getProperty("standin.server")}/standin/inbox_messages").readText())
        .asJsonArray.map { it.asJsonObject.get("message_id").asString }

    /**
     * A view that is not shown ends the search of its whole branch, so ids inside hidden parents
     * are not found; the first match in depth-first order wins.
     */
    private fun find(view: View, id: Int): View? = when {
        !view.isShown -> null
        view.id == id -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), id) }
        else -> null
    }
}
