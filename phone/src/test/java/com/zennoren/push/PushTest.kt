package com.zennoren.push

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.navigation.findNavController
import androidx.startup.InitializationProvider
import com.google.firebase.messaging.RemoteMessage
import com.zennoren.PhoneScreen
import com.zennoren.R
import com.zennoren.StandInRunner
import com.zennoren.notification.CNAMessagingService
import com.zennoren.online
import com.zennoren.ui.main.tab.home.HomeTopStoriesFragment
import com.zennoren.fragments
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Push messages: a message Firebase hands the app's service is shown as a notification; tapped, it opens the article it links. */
@RunWith(StandInRunner::class)
class PushTest {
    @Test
    fun aPushWithAnArticleLinkOpensThatArticle() {
        // The system creates the manifest's providers as the process starts (Robolectric only when one is asked for):
        // androidx.startup's has Airship take off with the app's autopilot.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        PhoneScreen.onboardingDone()
        online()
        val screen = PhoneScreen()
        assertTrue(screen.runUntil { fragments(screen.activity.supportFragmentManager).any { it is HomeTopStoriesFragment && it.isResumed } })

        // Firebase delivers the message to the app's messaging service.
        val service = Robolectric.buildService(CNAMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("com.urbanairship.push.ALERT", "Leaders agree on river water sharing")
            putString("url", "https://www.zennoren.com/asia/regional-leaders-meet-on-river-water-sharing-3101")
        }))
        val application = RuntimeEnvironment.getApplication()
        val notifications = shadowOf(application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val notification = notifications.allNotifications.single()
        assertEquals("Leaders agree on river water sharing", shadowOf(notification).contentText)

        // The reader taps it; the system hands the activity it starts to the running MainActivity (single top).
        notification.contentIntent.send()
        screen.run(0.5)
        val started = shadowOf(application).nextStartedActivity
        assertEquals(screen.activity.componentName, started.component)
        screen.controller.newIntent(started)
        val nav = { screen.activity.findNavController(R.id.fm_container) }
        assertTrue(screen.runUntil { nav().currentDestination?.id == R.id.articleDetailsFragment })
        assertTrue(screen.runUntil { "Regional leaders meet on river water sharing" in screen.visibleText() })
        screen.run(1.0)
    }
}
