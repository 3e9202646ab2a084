/*
 * Exercises the Watch and Listen menus of the index drawer: catch-up, schedules, the Watch feed,
 * video episodes, live TV, podcasts and radio. Most tests tap a menu item, wait with runUntil for
 * the next activity or its texts, and then check a player's state. One test counts tracked stop
 * events through a proxy added to the tracker's private service list. Another checks with a weak
 * reference that a left page is freed. The file-level helpers find an episode row by its title and
 * compare an ImageView's drawable resource.
 */
package com.zennoren.app.jobs

import com.zennoren.app.LegacyRunner
import com.zennoren.app.LegacyScreen
import com.zennoren.app.R
import com.zennoren.app.opened
import com.zennoren.app.shows
import com.zennoren.app.tap
import com.zennoren.app.tapMenu
import com.zennoren.app.ui.main.listen.FullScreenRadioPlayerActivity
import com.zennoren.app.feature.listen.model.RadioProgram
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android.widget.ImageView
import android.widget.TextView
import com.zennoren.app.ui.main.listen.FullScreenPlayerActivity
import com.zennoren.app.ui.main.listen.PlaybackControlsFragment
import com.zennoren.app.tracking.EventTracker
import com.zennoren.app.tracking.TrackingInterface
import androidx.fragment.app.FragmentActivity
import android.support.v4.media.session.MediaControllerCompat
import java.lang.reflect.Proxy
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger
import com.zennoren.app.ui.view.video.ExoPlayerView
import com.zennoren.app.ui.view.video.FullscreenLiveVideoActivity
import com.zennoren.app.ui.view.video.FullscreenVideoActivity
import org.joda.time.DateTimeUtils
import java.time.LocalDate
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Watch and Listen from the index's drawer. */
@RunWith(LegacyRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class WatchAndListenTest {
    @Test
    fun catchUpTvAndScheduleShowTheDataSetsProgrammes() {
        val index = LegacyScreen()
        index.activity.tapMenu(R.id.watch_expandable_list, index.activity.getString(R.string.watch_category_catch_up_tv))
        val catchUp = index.activity.opened()
        assertTrue(index.runUntil { catchUp.shows("Asia Tonight") && catchUp.shows("A nightly look at the region's news.") })

        // The schedule hides programmes that have ended: it is read at noon in Singapore on the stand-in's day 0.
        DateTimeUtils.setCurrentMillisFixed(LocalDate.now().atTime(12, 0).atZone(ZoneId.of("Asia/Singapore")).toInstant().toEpochMilli())
        // The fixed clock is reset in finally, so a failing assertion cannot leave Joda time
        // frozen for later tests in the same JVM.
        try {
            index.activity.tapMenu(R.id.watch_expandable_list, index.activity.getString(R.string.watch_category_tv_schedules))
            val schedule = index.activity.opened()
            assertTrue(index.runUntil { schedule.shows("Money Matters on the International channel.") })
        } finally {
            DateTimeUtils.setCurrentMillisSystem()
        }
    }

    @Test
    fun watchFeedShowsTheSchedulesAndTheNewsClips() {
        val index = LegacyScreen()
        // Clicks the Watch heading itself, not one of its menu items.
        index.activity.findViewById<View>(R.id.watch_expandable_list)!!.findViewById<View>(R.id.heading)!!.performClick()
        // the schedules row: the data set's evening programmes are on today's or tomorrow's list at any hour
        val slots = listOf(R.id.tv_schedule_1, R.id.tv_schedule_2, R.id.tv_schedule_3, R.id.tv_schedule_4, R.id.tv_schedule_5)
        // A local function, so each runUntil poll re-reads the five slots. A missing slot or title
        // is dropped rather than failing the poll.
        fun titles() = slots.mapNotNull { index.activity.findViewById<View>(it)?.findViewById<TextView>(R.id.text_title)?.text?.toString() }
        assertTrue(index.runUntil { titles().containsAll(listOf("Asia Tonight", "Money Matters")) })

        // below the clips' toolbar, both of the data set's news clips
        val feed = generateSequence(index.activity.findViewById<View>(R.id.tv_schedule_1)) { it.parent as? View }.first { it is RecyclerView } as RecyclerView
        // Scrolls to the last item so that the clip rows below the schedules get laid out.
        // findViewsWithText sees only views in the hierarchy.
        feed.scrollToPosition(feed.adapter!!.itemCount - 1)
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the given text, ignoring case.
        fun inFeed(text: String) = ArrayList<View>().also { feed.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()
        assertTrue(index.runUntil { inFeed("Minister answers questions on transport") && inFeed("Rain delays the final") })
    }

    @Test
    fun tvShowEpisodePlaysFullScreen() {
        val index = LegacyScreen()
        index.activity.tapMenu(R.id.watch_expandable_list, index.activity.getString(R.string.watch_category_catch_up_tv))
        val catchUp = index.activity.opened()
        assertTrue(index.runUntil { catchUp.shows("Asia Tonight") })
        catchUp.tap("A nightly look at the region's news.")
        val show = catchUp.opened()
        assertTrue(index.runUntil { show.shows("Asia Tonight: ferries and floods") })

        // Picks the shown row that has the episode's exact title and clicks that row's own play
        // button.
        show.row("Asia Tonight: ferries and floods").findViewById<View>(R.id.button_play)!!.performClick()
        val player = show.opened()
        assertTrue(player is FullscreenVideoActivity)
        val video = player.findViewById<ExoPlayerView>(R.id.video_view)!!
        assertTrue(index.runUntil { video.isPlaying })
        // Checked only after playback has started. The path must be the episode's URL from the
        // data set.
        assertEquals("https://video.portal.example/episodes/3011.mp4", video.mediaPath)
    }

    @Test
    fun liveTvPlaysTheStreamAndPauses() {
        val index = LegacyScreen()
        index.activity.tapMenu(R.id.watch_expandable_list, index.activity.getString(R.string.watch_category_live_tv))
        // Waits until the index has started the next activity before taking it.
        assertTrue(index.runUntil { shadowOf(index.activity).peekNextStartedActivity() != null })
        val live = index.activity.opened()
        assertTrue(live is FullscreenLiveVideoActivity)
        val video = live.findViewById<ExoPlayerView>(R.id.video_view)!!
        assertTrue(index.runUntil { video.isPlaying })
        assertEquals("https://live.portal.example/stream/cna/master.m3u8", video.mediaPath)
        // The pause is checked right away, with no run time in between, so the tap has to stop
        // playback at once.
        live.tap(R.id.btn_play_pause)
        assertFalse(video.isPlaying)
    }

    @Test
    fun liveTvClosedRightAwayDoesNotCrash() {
        val index = LegacyScreen()
        index.activity.tapMenu(R.id.watch_expandable_list, index.activity.getString(R.string.watch_category_live_tv))
        assertTrue(index.runUntil { shadowOf(index.activity).peekNextStartedActivity() != null })
        // Builds the live activity by hand from the intent the index started, so the test drives
        // its lifecycle. nextStartedActivity also takes that intent off the queue.
        val live = Robolectric.buildActivity(FullscreenLiveVideoActivity::class.java, shadowOf(index.activity).nextStartedActivity).setup()
        live.get().tap(R.id.btn_back)
        assertTrue(live.get().isFinishing)
        // Pauses, stops and destroys the activity right after the back tap, before any of its
        // delayed work has run.
        live.pause().stop().destroy()
        index.run(4.0) // past the buttons' hide, due 3 s after the start
    }

    @Test
    fun podcastEpisodePlaysInTheFullScreenPlayer() {
        val index = LegacyScreen()
        index.activity.tapMenu(R.id.listen_expandable_list, index.activity.getString(R.string.nav_podcasts))
        assertTrue(index.runUntil { index.activity.shows("The Daily Brief: ferries") && index.activity.shows("Ten minutes on the day's news.") })
        index.activity.tap("Ten minutes on the day's news.")
        val show = index.activity.opened()
        assertTrue(index.runUntil { show.shows("The Daily Brief: markets") && show.shows("Ep 88: The Daily Brief: ferries") })

        // the episode plays over BackgroundAudioService; the mini player opens the full-screen player
        show.row("The Daily Brief: markets").findViewById<View>(R.id.button_play)!!.performClick()
        // The close button showing means the mini player is up. Its parent view is the clickable
        // area that opens the full-screen player.
        assertTrue(index.runUntil { show.findViewById<View>(R.id.close_button)?.isShown == true })
        (show.findViewById<View>(R.id.close_button)!!.parent as View).performClick()
        val player = show.opened()
        assertTrue(player is FullScreenPlayerActivity)
        val playPause = player.findViewById<ImageView>(R.id.play_pause)!!
        assertTrue(index.runUntil { player.shows("The Daily Brief: markets") && playPause.shows(R.drawable.ic_pause) })
        assertTrue(player.shows("25:00")) // the episode's length (1 500 000 ms in the data set)
        player.tap(R.id.play_pause)
        assertTrue(index.runUntil { playPause.shows(R.drawable.ic_image_play_red) })
    }

    /** A pause tapped in the mini player is tracked as the playback state tracks it, not once more. */
    @Test
    fun miniPlayersPauseIsTrackedOnce() {
        val index = LegacyScreen()
        index.activity.tapMenu(R.id.listen_expandable_list, index.activity.getString(R.string.nav_podcasts))
        assertTrue(index.runUntil { index.activity.shows("The Daily Brief: ferries") && index.activity.shows("Ten minutes on the day's news.") })
        index.activity.tap("Ten minutes on the day's news.")
        val show = index.activity.opened()
        assertTrue(index.runUntil { show.shows("The Daily Brief: markets") })
        show.row("The Daily Brief: markets").findViewById<View>(R.id.button_play)!!.performClick()
        // This play/pause view sits on the show activity, inside the mini player's controls
        // fragment.
        val playPause = show.findViewById<ImageView>(R.id.play_pause)!!
        assertTrue(index.runUntil { playPause.shows(R.drawable.ic_pause) })

        // Reaches the fragment's private eventTracker and that tracker's trackingServices list by
        // reflection, so a counting tracker can be added beside the existing ones.
        val controls = (show as FragmentActivity).supportFragmentManager.findFragmentById(R.id.fragment_playback_controls)
        val tracker = PlaybackControlsFragment::class.java.getDeclaredField("eventTracker").apply { isAccessible = true }.get(controls)
        @Suppress("UNCHECKED_CAST")
        val trackers = EventTracker::class.java.getDeclaredField("trackingServices").apply { isAccessible = true }.get(tracker) as MutableList<TrackingInterface>
        val stops = AtomicInteger()
        // Every call on the proxy returns null, and only trackStopVideo is counted.
        trackers.add(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TrackingInterface::class.java)) { _, method, _ ->
            if (method.name == "trackStopVideo") stops.incrementAndGet(); null } as TrackingInterface)
        // A pause from elsewhere (the notification) gives the stops that the playback state alone tracks.
        MediaControllerCompat.getMediaController(show).transportControls.pause()
        assertTrue(index.runUntil { playPause.shows(R.drawable.ic_image_play_red) })
        index.run(2.0)
        // byState is the number of stops tracked for a pause that came through the media
        // controller. The 2.0 of run time lets late tracking land first.
        val byState = stops.get()
        show.tap(R.id.play_pause)
        assertTrue(index.runUntil { playPause.shows(R.drawable.ic_pause) })
        index.run(2.0)
        // Resets the count after the resume, so only the mini player's own pause is counted. For
        // example, if the state alone tracked 1 stop, the tapped pause must also give 1 and not 2.
        stops.set(0)
        show.tap(R.id.play_pause)
        assertTrue(index.runUntil { playPause.shows(R.drawable.ic_image_play_red) })
        index.run(2.0)
        assertEquals(byState, stops.get())
    }

    /** The Listen page's episode list is let go once the reader goes to Watch. */
    @Test
    fun leftListenPageIsNotKept() {
        val index = LegacyScreen()
        index.activity.tapMenu(R.id.listen_expandable_list, index.activity.getString(R.string.nav_podcasts))
        assertTrue(index.runUntil { (index.activity.findViewById<RecyclerView>(R.id.aired_recently_list)?.childCount ?: 0) > 0 })
        // Holds the list only weakly, so the test can see whether anything else still keeps it.
        val list = WeakReference(index.activity.findViewById<RecyclerView>(R.id.aired_recently_list)!!)
        index.activity.findViewById<View>(R.id.watch_expandable_list)!!.findViewById<View>(R.id.heading)!!.performClick()
        index.run(1.0)
        // Tries up to five rounds of gc followed by a short run, and stops at the first round
        // where the reference is cleared, since System.gc is only a request.
        assertTrue((1..5).any { System.gc(); index.run(0.1); list.get() == null })
    }

    @Test
    fun radioPlaysInTheFullScreenPlayer() {
        val index = LegacyScreen()
        index.activity.tapMenu(R.id.listen_expandable_list, index.activity.getString(R.string.nav_radio_cna938))
        val player = index.activity.opened()
        assertTrue(player is FullScreenRadioPlayerActivity)

        // the station plays over BackgroundAudioService, under the data set's show on air now (or the station's own title)
        val playPause = player.findViewById<ImageView>(R.id.play_pause)!!
        // Reads the expected on-air title from a new RadioProgram's radioProgram. The player has
        // to show this title and also use it as its description line.
        val onAir = RadioProgram().radioProgram.title
        assertTrue(index.runUntil { player.shows(onAir) && playPause.shows(R.drawable.ic_pause) })
        // the line under the title names the station's show too
        assertEquals(onAir, player.findViewById<TextView>(R.id.tv_episode_description)!!.text.toString())
        player.tap(R.id.play_pause)
        assertTrue(index.runUntil { playPause.shows(R.drawable.ic_image_play_red) })
    }
}

/** The shown row of an episode list that shows [title]. */
private fun android.app.Activity.row(title: String): View {
    // Returns the attached children of every RecyclerView under the view. It does not descend into
    // those rows, so a list nested inside a row is not searched.
    fun rows(view: View): Sequence<View> = when (view) {
        is RecyclerView -> (0 until view.childCount).asSequence().map { view.getChildAt(it) }
        is android.view.ViewGroup -> (0 until view.childCount).asSequence().flatMap { rows(view.getChildAt(it)) }
        else -> emptySequence()
    }
    // Returns every TextView's text under the view, depth first.
    fun texts(view: View): Sequence<String> = when (view) {
        is TextView -> sequenceOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).asSequence().flatMap { texts(view.getChildAt(it)) }
        else -> emptySequence()
    }
    // Throws NoSuchElementException when no shown row has the exact title as one of its texts. A
    // text that only contains the title does not match.
    return rows(window.decorView).first { it.isShown && title in texts(it) }
}

/** Whether this button shows the drawable [id] now. */
private fun ImageView.shows(id: Int): Boolean = drawable != null && shadowOf(drawable).createdFromResId == id
