/*
 * Turns on the age-verification feature and an age rule on the test server through post. It sets
 * the Play age signal to a verified 13 to 15, waits for a resumed home fragment and calls its age
 * check directly. The test then expects the ageSignalFragment destination, with the configured
 * notice in a dialog that back does not close.
 */
package com.zennoren.age

import android.content.Context
import android.net.ConnectivityManager
import androidx.navigation.findNavController
import com.google.android.play.agesignals.AgeSignalsManagerFactory
import com.zennoren.PhoneScreen
import com.zennoren.R
import com.zennoren.StandInRunner
import com.zennoren.fragments
import com.zennoren.online
import com.zennoren.ui.main.tab.home.HomeTopStoriesFragment
import com.zennoren.video.PlayVideoTest
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Age gate: a page's age check with a blocked signal opens the gate, whose notice stays up. */
@RunWith(StandInRunner::class)
@Config(shadows = [PlayVideoTest.PlayServices::class], instrumentedPackages = ["com.google.android.gms.common"])
class AgeGateTest {
    /**
     * Sends json as the POST body to the named table; check throws IllegalStateException unless
     * the server answers 200.
     */
    private fun post(table: String, json: String) {
        val connection = URL("${System.getProperty("standin.server")}/standin/$table").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write(json.toByteArray()) }
        check(connection.responseCode == 200)
    }

    /**
     * Runs after each test and sets the factory's answer back to nulls, so a signal set by one
     * test isn't left for the next.
     */
    @After
    fun noSignal() = AgeSignalsManagerFactory.answer(null, null, null)

    @Test
    fun aReaderPlayReportsUnder18IsKeptOutByTheGate() {
        post("sdk_config", """{"age_verify_feature": "enable"}""")
        post("age", """{"prod": {"age": 18, "byPassAgeCheck": false,
            "popUpMessage": {"cna": {"title": "Not available", "description": "This app is for adults."}}}}""")
        // Play knows the reader's age: a verified 13 to 15.
        AgeSignalsManagerFactory.answer(1, 13, 15)
        PhoneScreen.onboardingDone()
        val screen = PhoneScreen()
        online()
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Hands the active network to each registered network callback by hand, since Robolectric
        // does not call onAvailable when a callback is registered.
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(cm.activeNetwork!!) }
        // Re-queried on each call; only a resumed HomeTopStoriesFragment counts, otherwise null.
        val home = { fragments(screen.activity.supportFragmentManager).filterIsInstance<HomeTopStoriesFragment>().firstOrNull { it.isResumed } }
        assertTrue(screen.runUntil { home() != null })

        home()!!.checkAgeSignal()
        val nav = screen.activity.findNavController(R.id.fm_container)
        // Waits for both the gate destination and a showing dialog.
        assertTrue(screen.runUntil { nav.currentDestination?.id == R.id.ageSignalFragment && ShadowDialog.getLatestDialog()?.isShowing == true })
        assertTrue(screen.visibleText().containsAll(listOf("Not available", "This app is for adults.")))
        // The notice cannot be dismissed: back leaves it up and the gate in place.
        ShadowDialog.getLatestDialog().onBackPressed()
        screen.run(1.0)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(R.id.ageSignalFragment, nav.currentDestination?.id)
    }
}
