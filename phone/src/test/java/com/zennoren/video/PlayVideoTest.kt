package com.zennoren.video

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebChromeClient
import app.util.FullScreenChromeClient
import app.util.FullscreenListener
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.zennoren.PhoneScreen
import com.zennoren.StandInRunner
import com.zennoren.content.model.VideoMedia
import com.zennoren.fragments
import com.zennoren.ui.PlayVideoActivity
import com.zennoren.ui.main.tab.home.HomeTopStoriesFragment
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The pop-up player: a video that a Home row hands to the page (its onVideoClick) opens PlayVideoActivity,
 * which asks the ad server for the video's ad (IMA) and, as no ad comes, plays the video.
 */
@RunWith(StandInRunner::class)
@Config(
    qualifiers = "w360dp-h1600dp",
    shadows = [PlayVideoTest.PlayServices::class],
    instrumentedPackages = ["com.google.android.gms.common"],
)
class PlayVideoTest {
    /** A phone with Google Play services, on which the code shows Google video ads. */
    @Implements(GoogleApiAvailability::class)
    class PlayServices {
        @Implementation
        fun isGooglePlayServicesAvailable(@Suppress("UNUSED_PARAMETER") context: Context): Int = ConnectionResult.SUCCESS
    }

    private fun standIn(table: String, method: String = "GET", body: String? = null): String {
        val connection = URL("${System.getProperty("standin.server")}/standin/$table").openConnection() as HttpURLConnection
        connection.requestMethod = method
        body?.let { json -> connection.doOutput = true; connection.outputStream.use { it.write(json.toByteArray()) } }
        return connection.inputStream.use { String(it.readAllBytes()) }
    }

    @Test
    fun aVideoOpenedFromHomeRequestsItsAdThenPlays() {
        standIn("sdk_config", "POST", """{"googleadsVideo": "enable"}""")
        PhoneScreen.onboardingDone()
        val screen = PhoneScreen()
        val home = { fragments(screen.activity.supportFragmentManager).filterIsInstance<HomeTopStoriesFragment>().firstOrNull { it.isResumed } }
        assertTrue(screen.runUntil { home() != null })
        // The data set's video story 3202 as a row hands it on (BaseStoryItemViewHolder.bindVideo's media).
        val media = VideoMedia.BrightCoveMedia(
            mediaId = 3202, accountId = "standin-account", videoId = "v3202", player = "default",
            title = "How the river deal was reached", duration = 150, noAds = false, correlator = "7301",
            shareUrl = "https://www.mediasite.example/watch/how-the-river-deal-was-reached-3202", pageAdUnit = "homepage",
        )
        home()!!.onVideoClick(media, 0)
        val started = shadowOf(screen.activity).nextStartedActivity
        assertEquals(PlayVideoActivity::class.java.name, started.component?.className)

        val player = Robolectric.buildActivity(PlayVideoActivity::class.java, started).setup().get()
        val video = player.baseVideoView
        assertTrue(screen.runUntil { video.isPlaying && video.currentPosition >= 1000 })
        // The ad tag the code built went to the ad server: the video, its ad unit under the app's, the story's page.
        val ads = standIn("ad_requests")
        assertTrue(ads, "\"vid\":\"v3202\"" in ads && "\"iu\":\"/4654/" in ads && "\"correlator\":\"7301\"" in ads)
        screen.run(1.0)
    }

    /** A page's file input opens the picker for any file type. */
    @Test
    fun aPagesFileInputOpensThePicker() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val client = FullScreenChromeClient(activity, activity, object : FullscreenListener {
            override fun onEnterFullscreen(fullscreenView: View) {}
            override fun onExitFullscreen() {}
        })
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        }
        assertTrue(client.onShowFileChooser(null, { }, params))
        assertEquals("*/*", shadowOf(activity).nextStartedActivityForResult?.intent?.type)
    }
}
