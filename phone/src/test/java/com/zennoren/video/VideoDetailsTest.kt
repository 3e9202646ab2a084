package com.zennoren.video

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.findNavController
import app.navigation4.NavActions
import com.valnedor.offline_sdk.ui.view.DownloadView
import com.zennoren.PhoneScreen
import com.zennoren.R
import com.zennoren.StandInRunner
import com.zennoren.content.model.FullscreenMedia
import com.zennoren.fragments
import com.zennoren.tap
import com.zennoren.texts
import com.zennoren.textsThatMeet
import com.zennoren.ui.FullscreenVideoActivity
import com.zennoren.ui.main.video_details.VideoDetailsFragment
import com.zennoren.ui.main.video_details.VideoPlayerVH
import com.zennoren.ui.main.tab.watch.WatchFragment
import java.time.Duration
import org.junit.Assert.assertFalse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs

/** A video's details: a video story tapped in the Watch tab opens its details screen and its player. */
@RunWith(StandInRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class VideoDetailsTest {
    private val brief = "Negotiators from both banks met through the night before the signing."

    /** The details' player row tapped: the full-screen player it starts, 3 s into the video. */
    private fun playFullScreen(): FullscreenVideoActivity {
        PhoneScreen.onboardingDone()
        val screen = PhoneScreen()
        val list = openVideo(screen).viewBinding!!.recyclerView
        (0 until list.childCount).map { list.getChildAt(it) }.first { list.getChildViewHolder(it) is VideoPlayerVH }.performClick()
        val player = Robolectric.buildActivity(FullscreenVideoActivity::class.java, shadowOf(screen.activity).nextStartedActivityForResult.intent)
            .setup().get()
        screen.run(3.0)
        return player
    }

    /** Taps the Watch tab's video story and waits until its details show. */
    private fun openVideo(screen: PhoneScreen): VideoDetailsFragment {
        screen.run(2.0)
        tap(screen, "Watch")
        screen.run(2.0)
        tap(screen, "How the river deal was reached")
        val details = {
            fragments(screen.activity.supportFragmentManager).filterIsInstance<VideoDetailsFragment>().firstOrNull { it.isResumed }
        }
        assertTrue(screen.runUntil { brief in details()?.view?.let { texts(it) }.orEmpty() })
        return details()!!
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aVideoTappedInTheWatchTabShowsItsTitleAndDescription() {
        PhoneScreen.onboardingDone()
        val screen = PhoneScreen()
        val details = openVideo(screen).requireView()
        val shown = texts(details)
        assertTrue(shown.toString(), "How the river deal was reached" in shown && brief in shown)
        // Its components follow: the labelled carousel of more videos, its texts apart from the rest.
        assertTrue(screen.runUntil { "More videos" in texts(details) })
        screen.save("video-details")
        assertEquals(emptyList<String>(), textsThatMeet(details))
    }

    /** The details' player row opens the video full screen with the video's media. */
    @Test
    fun thePlayerRowOpensTheVideoFullScreen() {
        PhoneScreen.onboardingDone()
        val screen = PhoneScreen()
        val list = openVideo(screen).viewBinding!!.recyclerView
        val player = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.first { it is VideoPlayerVH }
        player.itemView.performClick()
        val started = shadowOf(screen.activity).nextStartedActivityForResult
        assertEquals(FullscreenVideoActivity::class.java.name, started.intent.component?.className)
        val media = started.intent.getParcelableExtra<FullscreenMedia>("EXTRA_FULLSCREEN_MEDIA")!!
        assertEquals("How the river deal was reached" to "v3202", media.title to media.videoId)
    }

    /** A caption language chosen in the full-screen player is the details' caption language once back. */
    @Test
    fun theCaptionLanguageChosenFullScreenStaysOnceBack() {
        PhoneScreen.onboardingDone()
        val screen = PhoneScreen()
        val details = openVideo(screen)
        val list = details.viewBinding!!.recyclerView
        (0 until list.childCount).map { list.getChildAt(it) }.first { list.getChildViewHolder(it) is VideoPlayerVH }.performClick()
        val media = shadowOf(screen.activity).nextStartedActivityForResult.intent.getParcelableExtra<FullscreenMedia>("EXTRA_FULLSCREEN_MEDIA")!!
        details.onActivityResult(1000, Activity.RESULT_OK, Intent().putExtra("DATA_FROM_FULL_SCREEN", media.copy(captionLanguage = "en")))
        screen.run(1.0)
        assertEquals("en", details.getSelectedCaptionLanguage())
    }

    /**
     * Opened playing from the details, the full-screen player plays the video: the code's didSetVideo listener starts
     * it, the playhead moves with the clock, and closing hands the moved position back still playing.
     */
    @Test
    fun theFullScreenPlayerPlaysTheVideo() {
        val player = playFullScreen()
        player.requireViewById<View>(com.mibefen.sdk.R.id.iv_close).performClick()
        val back = shadowOf(player).resultIntent.getParcelableExtra<FullscreenMedia>("DATA_FROM_FULL_SCREEN")!!
        assertTrue("${back.currentPosition}", back.isPlaying && back.currentPosition in 2000..3500)
    }

    /** The system back in the full-screen player hands the moved position back, as its close button does. */
    @Test
    fun backInTheFullScreenPlayerHandsThePositionBack() {
        val player = playFullScreen()
        player.onBackPressed()
        val back = shadowOf(player).resultIntent?.getParcelableExtra<FullscreenMedia>("DATA_FROM_FULL_SCREEN")
        assertTrue("$back", player.isFinishing && back != null && back.currentPosition in 2000..3500)
    }

    /**
     * A video id the catalogue lacks, opened as a video story opens its details: the screen's error state, the retry
     * prompt over a page without a video; its retry asks again and fails again.
     */
    @Test
    fun aVideoTheCatalogueLacksShowsTheRetryPrompt() {
        PhoneScreen.onboardingDone()
        val screen = PhoneScreen()
        screen.run(2.0)
        tap(screen, "Watch")
        val watch = { fragments(screen.activity.supportFragmentManager).filterIsInstance<WatchFragment>().firstOrNull { it.isResumed } }
        assertTrue(screen.runUntil { watch() != null })
        watch()!!.findNavController().navigate(NavActions.toVideoDetails("5999"))
        val prompt = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertTrue(screen.runUntil { prompt() != null })
        assertTrue(screen.visibleText().toString(), "Try again" in screen.visibleText())
        val details = fragments(screen.activity.supportFragmentManager).filterIsInstance<VideoDetailsFragment>().first { it.isResumed }
        assertFalse(brief in texts(details.requireView()))
        prompt()!!.requireViewById<View>(R.id.bt_refresh).performClick()
        assertTrue(screen.runUntil { prompt() != null })
        screen.run(1.0)
    }

    /** A download nine tenths written goes on while the tenth still to come fits in the free space. */
    @Test
    fun aDownloadGoesOnWhileWhatIsLeftFits() {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 512_000, 256_000, 256_000) // 1000 MB free
        val download = DownloadView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build())
        download.downloadState = 1
        download.downloadProgress = 90.0
        download.contentDownloadSize = 2000
        download.startMemoryCheck()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertFalse(download.downloadMemoryError)
        download.stopMemoryCheck()
    }
}
