package com.zennoren

import android.media.session.MediaController
import android.os.SystemClock
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import app.navigation4.NavActions
import app.playback3.PlaybackManager
import app.binding.MainTabsBinding
import com.zennoren.ui.MediaPlaybackViewModel
import com.zennoren.ui.main.MainFragment
import com.zennoren.ui.main.details.program.MainGraphProgramDetailsFragment
import com.zennoren.ui.main.Page
import com.zennoren.ui.main.floating_audio_player.program.FloatingAudioProgramPlayerView
import com.zennoren.ui.main.floating_audio_player.radio.FloatingRadioPlayerView
import com.zennoren.ui.main.tab.menu.listen.ListenLandingFragment
import com.zennoren.ui.playback_service.MediaPlaybackService
import com.zennoren.ui.main.tab.menu.listen.player.MeListenPlayerFragment
import com.zennoren.ui.main.tab.menu.radio_schedule.Cna938ScheduleFragment
import com.zennoren.ui.main.tab.menu.radio_schedule.ScheduleByDayFragment
import com.zennoren.ui.main.tab.menu.listen.listing.program.ProgramListingFragment
import com.zennoren.ui.main.tab.menu.listen.listing.program.Station
import com.zennoren.ui.main.tab.menu.listen.listing.podcast.PodCastListingFragment
import com.zennoren.ui.main.details.audio.AudioDetailsFragment
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.google.gson.JsonParser
import java.net.URL
import com.zennoren.analytics.AnalyticsManager
import com.zennoren.content.model.analytics.MediaEvent
import com.zennoren.content.model.analytics.MediaPlayEvent
import com.zennoren.content.model.analytics.MediaProgressEvent
import com.zennoren.content.model.analytics.SessionEndEvent
import com.zennoren.content.network.CnaEntityService
import com.zennoren.content.network.response.PodCastWrapper
import com.zennoren.content.network.response.ProgramWrapper
import com.zennoren.content.repository.CnaEntityRepository
import com.zennoren.model.Status
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The Listen tab of the tab host and what opens from it. */
@RunWith(StandInRunner::class)
class ListenTest {
    private val onAir = listOf("Overnight Mix", "Morning Call", "Weekend Breakfast", "Midday Report", "Afternoon Drive",
        "Weekend Sport", "Evening News Hour", "Night Talk")

    /** Starts the program as a returning reader, once Home shows its stories; [media] lets the players' controls reach the service. */
    private fun start(media: Boolean = false): PhoneScreen {
        PhoneScreen.onboardingDone()
        val screen = PhoneScreen()
        if (media) ShadowTransportControls.register(screen.service)
        assertTrue(screen.runUntil { "Regional leaders meet on river water sharing" in screen.visibleText() })
        screen.run(2.0)
        return screen
    }

    /** Opens an episode's page, which starts the episode (the revamp's audio page plays what it opens). */
    private fun openEpisode(screen: PhoneScreen, nid: String) {
        screen.activity.findNavController(R.id.fm_container).navigate(NavActions.toAudioDetails(nid))
        assertTrue(screen.runUntil { screen.activity.findViewById<View>(R.id.play_button)?.isShown == true })
    }

    /** The system's session service hands the session's new metadata to the controllers' callbacks; Robolectric's
     *  controllers only read it (HostMediaController), so the test passes it on as that service does. */
    private fun passMetadataOn(screen: PhoneScreen) {
        val controller = { MediaControllerCompat.getMediaController(screen.activity)?.mediaController as MediaController? }
        assertTrue(screen.runUntil { controller()?.metadata != null })
        shadowOf(controller()!!).executeOnMetadataChanged(controller()!!.metadata)
    }

    private fun openListenTab(screen: PhoneScreen): ListenLandingFragment {
        val main = fragments(screen.activity.supportFragmentManager).filterIsInstance<MainFragment>().single()
        (main.binding as MainTabsBinding).tabLayout.getTabAt(Page.LISTEN.ordinal)!!.select()
        var listen: ListenLandingFragment? = null
        assertTrue(screen.runUntil {
            listen = fragments(main.childFragmentManager).filterIsInstance<ListenLandingFragment>().firstOrNull()
            listen?.isResumed == true
        })
        return listen!!
    }

    /** The Listen tab shows the listen landing of the data set: the radio station on air, then the podcasts. */
    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    fun theListenTabShowsTheRadioStationAndThePodcasts() {
        val screen = start()
        openListenTab(screen)
        assertTrue(screen.runUntil { screen.visibleText().containsAll(listOf("Podcasts", "Morning Brief")) })
        assertTrue(screen.visibleText().toString(), screen.visibleText().any { it in onAir })
        screen.save("listen")
    }

    /**
     * With cna_revamp_new_features off in the data set's sdk_config, the playing station shows the older mini
     * player, whose logo opens the older radio player with the station's programme.
     */
    @Test
    @Config(shadows = [ShadowTransportControls::class, HostMediaController::class], qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun withoutTheRevampTheMiniPlayersLogoOpensTheOlderRadioPlayer() {
        val (screen, player) = openTheOlderRadioPlayer()
        assertTrue(fragments(screen.activity.supportFragmentManager).toString(), screen.runUntil { player() != null })
        val shown = { player()?.view?.let { texts(it) }.orEmpty() }
        screen.runUntil { shown().any { it in onAir } }
        screen.save("listen-older-radio")
        assertTrue(shown().toString(), shown().any { it in onAir })
    }

    /** In the older radio player, moving the volume bar changes the volume only: the station keeps playing. */
    @Test
    @Config(shadows = [ShadowTransportControls::class, HostMediaController::class], qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theOlderRadioPlayersVolumeBarKeepsTheStationPlaying() {
        val (screen, fragment) = openTheOlderRadioPlayer()
        val player = { fragment()?.view }
        val playing = { player()?.findViewById<View>(R.id.iv_play_pause)?.isSelected == true }
        assertTrue(screen.runUntil { playing() })

        val seekBar = player()!!.findViewById<android.widget.SeekBar>(com.mibefen.sdk.R.id.seek_bar)!!
        seekBar.progress = if (seekBar.progress > 0) seekBar.progress - 1 else 1
        screen.run(2.0)
        assertTrue(playing())
    }

    /**
     * With cna_revamp_new_features off in the data set's sdk_config, plays the station from the classic radio hero
     * and taps the older mini player's logo; gives the screen and the resumed older radio player, once it shows.
     */
    private fun openTheOlderRadioPlayer(): Pair<PhoneScreen, () -> MeListenPlayerFragment?> {
        val config = URL("${System.getProperty("standin.server")}/standin/sdk_config").readText()
        PhoneScreen.putData("sdk_config", config.replace(Regex("\"cna_revamp_new_features\"\\s*:\\s*\"enable\""), "\"cna_revamp_new_features\": \"disable\""))
        // The older mini player shows the station once the service's session reports what it plays.
        // Without the revamp the radio hero is the classic one, with its Listen button.
        val screen = playTheStationWith(R.id.btn_listen)

        val miniPlayer = screen.activity.findViewById<View>(R.id.radio_mini_player)!!
        assertTrue(screen.runUntil { miniPlayer.isShown })
        miniPlayer.findViewById<View>(R.id.iv_player_logo)!!.performClick()
        return screen to { fragments(screen.activity.supportFragmentManager).filterIsInstance<MeListenPlayerFragment>().firstOrNull { it.isResumed } }
    }

    /** The radio hero's play button plays the station (NavigationViewModel's component event): the mini player shows. */
    @Test
    @Config(shadows = [ShadowTransportControls::class, HostMediaController::class], qualifiers = "w360dp-h1600dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theRadioHerosPlayButtonPlaysTheStationInTheMiniPlayer() {
        val (screen, miniPlayer) = playTheStationFromTheRadioHero()
        screen.save("listen-radio")
        // Its logo opens the full radio player on what plays, its texts apart.
        miniPlayer.findViewById<View>(R.id.iv_player_logo)!!.performClick()
        val player = { screen.activity.supportFragmentManager.findFragmentByTag("CnaRadioPlayerFragment")?.view }
        assertTrue(screen.runUntil { player()?.findViewById<TextView>(R.id.tv_title)?.text.toString() in onAir })
        screen.save("listen-radio-player")
        assertEquals(emptyList<String>(), textsThatMeet(player()!!))
    }

    /**
     * The floating radio player follows a slow drag, each move under the touch slop, to the right edge; let go, it
     * comes to rest its end margin (16 px on a phone) inside the screen.
     */
    @Test
    @Config(shadows = [ShadowTransportControls::class, HostMediaController::class], qualifiers = "w360dp-h640dp")
    fun theFloatingRadioPlayerFollowsASlowDragAndRestsInsideTheMargin() {
        val (screen, miniPlayer) = playTheStationFromTheRadioHero()
        assertTrue(screen.runUntil { miniPlayer.translationX > 0 })
        screen.run(1.0)

        val step = ViewConfiguration.get(miniPlayer.context).scaledTouchSlop / 2f
        val down = SystemClock.uptimeMillis()
        val event = { action: Int, i: Int -> MotionEvent.obtain(down, down + 16L * i, action, step * i, 0f, 0) }
        miniPlayer.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 0))
        for (i in 1..40) miniPlayer.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, i))
        miniPlayer.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 40))
        screen.run(1.0)
        assertEquals(miniPlayer.rootView.width - miniPlayer.width - 16f, miniPlayer.translationX)
    }

    /** Plays the station from the radio hero's play button; gives the screen and the floating mini player, once it shows. */
    private fun playTheStationFromTheRadioHero(): Pair<PhoneScreen, FloatingRadioPlayerView> {
        val screen = playTheStationWith(R.id.cl_play_button)
        val miniPlayer = screen.activity.findViewById<FloatingRadioPlayerView>(R.id.radio_mini_player_floating)!!
        assertTrue(screen.runUntil { !miniPlayer.isHidden() })
        return screen to miniPlayer
    }

    /** The station's play event is sent while its progress ticker runs (MainActivity's analytics). */
    @Test
    @Config(shadows = [ShadowTransportControls::class, HostMediaController::class], qualifiers = "w360dp-h1600dp")
    fun thePlayingStationSendsItsPlayEvent() {
        val sent = java.util.concurrent.CopyOnWriteArrayList<MediaEvent>()
        val screen = playTheStationWith(R.id.cl_play_button) {
            it.activity.analyticsManager = object : AnalyticsManager() {
                override fun trackMediaEvent(mediaEvent: MediaEvent, timeSpent: Long) { sent += mediaEvent }
            }
        }
        assertTrue(sent.toString(), screen.runUntil { sent.any { it is MediaPlayEvent } })
    }

    /** An episode started while the station plays ends the station's session, not the episode's. */
    @Test
    @Config(shadows = [ShadowTransportControls::class, HostMediaController::class], qualifiers = "w360dp-h1600dp")
    fun anEpisodeStartedOverTheStationEndsTheStationsSession() {
        val sent = java.util.concurrent.CopyOnWriteArrayList<MediaEvent>()
        val screen = playTheStationWith(R.id.cl_play_button) {
            it.activity.analyticsManager = object : AnalyticsManager() {
                override fun trackMediaEvent(mediaEvent: MediaEvent, timeSpent: Long) { sent += mediaEvent }
            }
        }
        assertTrue(sent.toString(), screen.runUntil { sent.any { it is MediaPlayEvent } })
        openEpisode(screen, "7101")
        assertTrue(sent.toString(), screen.runUntil { sent.any { it is SessionEndEvent } })
        assertEquals("Radio", sent.filterIsInstance<SessionEndEvent>().first().mediaType)
    }

    /** Once the activity is destroyed, the station's progress ticker sends no more progress events. */
    @Test
    @Config(shadows = [ShadowTransportControls::class, HostMediaController::class], qualifiers = "w360dp-h1600dp")
    fun aDestroyedActivitySendsNoMoreRadioProgress() {
        // Earlier tests in this JVM may have left the station playing in PlaybackManager; it starts stopped.
        (PlaybackManager::class.java.getDeclaredField("currentProgramId").apply { isAccessible = true }.get(null) as String?)
            ?.let { PlaybackManager.stop(it) }
        val sent = java.util.concurrent.CopyOnWriteArrayList<MediaEvent>()
        val screen = playTheStationWith(R.id.cl_play_button) {
            it.activity.analyticsManager = object : AnalyticsManager() {
                override fun trackMediaEvent(mediaEvent: MediaEvent, timeSpent: Long) { sent += mediaEvent }
            }
        }
        assertTrue(sent.toString(), screen.runUntil { sent.any { it is MediaProgressEvent } })
        screen.controller.pause().stop().destroy()
        screen.run(0.5)
        sent.clear()
        // The ticker emits every 10 s of the machine's time.
        val until = System.nanoTime() + 12_000_000_000L
        screen.runUntil { System.nanoTime() > until }
        assertFalse(sent.toString(), sent.any { it is MediaProgressEvent })
    }

    /** Starts the app, taps [button] in the Listen tab's radio hero once it shows and passes the station's metadata on. */
    private fun playTheStationWith(button: Int, before: (PhoneScreen) -> Unit = {}): PhoneScreen {
        val screen = start(media = true)
        before(screen)
        val listen = openListenTab(screen)
        assertTrue(screen.runUntil { listen.view?.findViewById<View>(button)?.isShown == true })
        listen.requireView().findViewById<View>(button)!!.performClick()
        passMetadataOn(screen)
        return screen
    }

    /** A podcast tapped in the Listen tab's podcasts opens its page: the programme and its episodes from the server. */
    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    fun aPodcastOpensItsPageWithItsEpisodes() {
        val screen = start()
        val listen = openListenTab(screen)
        assertTrue(screen.runUntil { "Morning Brief" in texts(listen.requireView()) })
        // The podcast's row, not the copy of the longest title the block measures its height with.
        fun titles(view: View): List<TextView> = if (view is ViewGroup) (0 until view.childCount).flatMap { titles(view.getChildAt(it)) }
            else listOfNotNull((view as? TextView)?.takeIf { it.isShown && it.text.toString() == "Morning Brief" })
        generateSequence<View>(titles(listen.requireView()).last()) { it.parent as? View }.first { it.isClickable }.performClick()
        assertTrue(screen.runUntil {
            fragments(screen.activity.supportFragmentManager).any { it is MainGraphProgramDetailsFragment && it.isResumed } &&
                screen.visibleText().containsAll(listOf("Morning Brief", "Follow", "Morning Brief: river talks and the markets"))
        })
        screen.save("listen-podcast")
        // The episode row's label shows its duration as the server gives it (754 s).
        assertTrue(screen.visibleText().toString(), "12:34" in screen.visibleText())
        // An episode row opens the episode's page.
        tap(screen, "Morning Brief: river talks and the markets")
        assertTrue(screen.runUntil { fragments(screen.activity.supportFragmentManager).any { it is AudioDetailsFragment && it.isResumed } })
    }

    /**
     * An episode's page plays its file from the stand-in in MediaPlaybackService's player: the floating
     * player shows, and its full-screen player the episode, its chapters from the server and a moving position;
     * pause holds the position and the forward button moves it on 10 s.
     */
    @Test
    @Config(shadows = [ShadowTransportControls::class, HostMediaController::class])
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anEpisodePlaysInTheServiceAndPausesAndSeeks() {
        val screen = start(media = true)
        openEpisode(screen, "7101")

        val mini = screen.activity.findViewById<FloatingAudioProgramPlayerView>(R.id.audio_program_mini_player_floating)!!
        assertTrue(screen.runUntil { !mini.isHidden() })
        mini.findViewById<View>(R.id.iv_player_logo)!!.performClick()
        val player = { screen.activity.supportFragmentManager.findFragmentByTag("CnaAudioProgramPlayerFragment")?.view }
        val position = { player()?.findViewById<TextView>(R.id.tv_start)?.text.toString() }
        assertTrue(screen.runUntil {
            player()?.let { texts(it).containsAll(listOf("Morning Brief: river talks and the markets", "What moved the markets")) } == true &&
                position() >= "00:02"
        })

        player()!!.findViewById<View>(R.id.iv_play_pause)!!.performClick()
        screen.run(1.0)
        val paused = position()
        screen.run(3.0)
        assertEquals(paused, position())

        player()!!.findViewById<View>(R.id.iv_forward)!!.performClick()
        assertTrue(screen.runUntil { position() >= "00:1" })
        screen.save("listen-episode")
        assertEquals(emptyList<String>(), textsThatMeet(player()!!))
    }

    /** An episode started from its page makes the service's media session active, so the system's media buttons reach it. */
    @Test
    @Config(shadows = [ShadowTransportControls::class, HostMediaController::class])
    fun anEpisodeStartedFromItsPageActivatesTheMediaSession() {
        val screen = start(media = true)
        openEpisode(screen, "7101")
        val session = MediaPlaybackService::class.java.getDeclaredField("mediaSession")
            .apply { isAccessible = true }.get(screen.service) as MediaSessionCompat
        assertTrue(screen.runUntil { session.controller.metadata != null })
        assertTrue(session.isActive)
    }

    /** A podcast page's play button plays its latest episode in the service; a second tap pauses it. */
    @Test
    @Config(shadows = [ShadowTransportControls::class, HostMediaController::class])
    fun aPodcastPagesPlayButtonPlaysThenPausesItsLatestEpisode() {
        val screen = start(media = true)
        // Earlier tests in this JVM may have left episode 7101's state in PlaybackManager; it starts stopped.
        PlaybackManager.switchTo("7101")
        PlaybackManager.stop("7101")
        screen.activity.findNavController(R.id.fm_container).navigate(NavActions.toProgramDetails("5001"))
        val play = { screen.activity.findViewById<View>(R.id.play_button)?.takeIf { it.isShown } }
        assertTrue(screen.runUntil { play() != null })
        val session = MediaPlaybackService::class.java.getDeclaredField("mediaSession")
            .apply { isAccessible = true }.get(screen.service) as MediaSessionCompat
        val state = { session.controller.playbackState?.state }
        play()!!.performClick()
        assertTrue(screen.runUntil { state() == PlaybackStateCompat.STATE_PLAYING })
        play()!!.performClick()
        assertTrue(screen.runUntil { state() == PlaybackStateCompat.STATE_PAUSED })
    }

    /**
     * The radio hero's calendar button opens the radio schedule; a day tab shows that day's programmes from the
     * station's programme file: Saturday its weekend shows, Weekdays its weekday ones.
     */
    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    fun theRadioScheduleShowsTheProgrammesOfAChosenDay() {
        val screen = start()
        val listen = openListenTab(screen)
        assertTrue(screen.runUntil { listen.view?.findViewById<View>(R.id.cl_calendar_button)?.isShown == true })
        listen.requireView().findViewById<View>(R.id.cl_calendar_button)!!.performClick()

        var schedule: Cna938ScheduleFragment? = null
        assertTrue(screen.runUntil {
            schedule = fragments(screen.activity.supportFragmentManager).filterIsInstance<Cna938ScheduleFragment>().firstOrNull()
            schedule?.isResumed == true && "Radio 938 Schedule" in screen.visibleText()
        })
        fun page(tab: Int): List<String> {
            schedule!!.requireView().findViewById<TextView>(tab)!!.performClick()
            var shown = emptyList<String>()
            screen.runUntil {
                val pager = schedule!!.requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vp_schedule_by_day)!!
                val day = fragments(schedule!!.childFragmentManager).filterIsInstance<ScheduleByDayFragment>()
                    .firstOrNull { it.isResumed && it.requireArguments().getInt("POSITION") == pager.currentItem }
                shown = day?.view?.let { texts(it) }.orEmpty()
                "Overnight Mix" in shown
            }
            return shown
        }
        val saturday = page(R.id.tv_saturday)
        assertTrue(saturday.toString(), "Weekend Breakfast" in saturday && "Weekend Sport" in saturday)
        assertFalse(saturday.toString(), "Morning Call" in saturday)
        val weekdays = page(R.id.tv_weekdays)
        assertTrue(weekdays.toString(), "Morning Call" in weekdays && "Afternoon Drive" in weekdays)
        assertFalse(weekdays.toString(), "Weekend Breakfast" in weekdays)
        screen.save("listen-schedule")
    }

    /**
     * Listening to an omny.fm episode to its end sends its listening events to the podcast host: the session's
     * start and its stop, for the clip of its address.
     */
    @Test
    @Config(shadows = [ShadowTransportControls::class, HostMediaController::class], qualifiers = "w360dp-h1600dp")
    fun anOmnyEpisodesListeningEventsReachTheServer() {
        val screen = start(media = true)
        openEpisode(screen, "7102")

        val events = { JsonParser.parseString(URL("${System.getProperty("standin.server")}/standin/omny_events").readText()).asJsonArray
            .map { it.asJsonObject }.filter { it.get("ClipId").asString == "clip-3401" } }
        assertTrue(screen.runUntil { events().any { it.get("Type").asString == "Stop" } })
        val sent = events()
        assertEquals("Start", sent.first().get("Type").asString)
        assertTrue(sent.all { it.get("OrganizationId").asString == "org-3400" && it.get("Organization").asString == "org-3400" })
        screen.run(1.0)
    }

    /** The station's programmes listing (the radio-programmes CTA) shows the first page of its programmes and pages on; a programme opens its page. */
    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    fun theStationsProgrammesListingPages() {
        val screen = start()
        screen.activity.findNavController(R.id.fm_container).navigate(NavActions.toProgramListing(Station.CNA938))
        val listing = { fragments(screen.activity.supportFragmentManager).filterIsInstance<ProgramListingFragment>().firstOrNull() }
        assertTrue(screen.runUntil {
            listing()?.view?.let { texts(it).containsAll(listOf("CNA938 Programmes", "Overnight Mix", "Showing 1 - 5 of 8")) } == true
        })
        assertFalse("Night Talk" in texts(listing()!!.requireView()))
        listing()!!.requireView().findViewById<View>(R.id.btn_page_next)!!.performClick()
        assertTrue(screen.runUntil { listing()!!.view?.let { "Night Talk" in texts(it) && "Overnight Mix" !in texts(it) } == true })
        screen.save("listen-programmes")

        tap(screen, "Night Talk")
        assertTrue(screen.runUntil {
            fragments(screen.activity.supportFragmentManager).any { it is MainGraphProgramDetailsFragment && it.isResumed } &&
                screen.visibleText().containsAll(listOf("Night Talk", "Follow"))
        })
        screen.run(1.0)
    }

    /** The Listen tab's all-podcasts view-more opens the podcasts listing, newest first; the sort turns it round; a podcast opens its page. */
    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    fun theAllPodcastsListingSortsAndOpensAPodcast() {
        val screen = start()
        val listen = openListenTab(screen)
        val list = { listen.requireView().findViewById<RecyclerView>(R.id.rv_listen_landing)!! }
        assertTrue(screen.runUntil { list().adapter?.itemCount?.let { it > 0 } == true && "More Podcasts" in texts(listen.requireView()) })
        list().scrollToPosition(list().adapter!!.itemCount - 1)
        tap(screen, "All podcasts")

        val listing = { fragments(screen.activity.supportFragmentManager).filterIsInstance<PodCastListingFragment>().firstOrNull { it.isResumed } }
        val newest = "Morning Brief: river talks and the markets"
        val older = "Business Hour: the year in trade"
        val shown = { listing()?.view?.let { texts(it) }.orEmpty().filter { it == newest || it == older } }
        assertTrue(screen.runUntil { shown() == listOf(newest, older) && "Showing 1 - 2 of 2" in texts(listing()!!.requireView()) })

        listing()!!.requireView().findViewById<View>(R.id.v_sort)!!.performClick()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.option_oldest_to_newest)!!.performClick()
        assertTrue(screen.runUntil { shown() == listOf(older, newest) })
        screen.save("listen-podcasts")

        tap(screen, older)
        assertTrue(screen.runUntil {
            fragments(screen.activity.supportFragmentManager).any { it is AudioDetailsFragment && it.isResumed } && older in screen.visibleText()
        })
        screen.run(1.0)
    }

    /** A collector that takes only the first value of the podcasts or programmes listing gets their loading state. */
    @Test
    fun theListingsFirstValueIsTheirLoadingState() = runBlocking {
        val repository = CnaEntityRepository(object : CnaEntityService {
            override suspend fun getAllPodCasts(page: Int, sort: String, excludeProgram: Int?) = PodCastWrapper(emptyList(), null)
            override suspend fun getPrograms(page: Int, type: String, radioStation: String) = ProgramWrapper(emptyList(), null)
        })
        assertEquals(Status.LOADING, repository.getAllPodCasts(0, true, null).first().status)
        assertEquals(Status.LOADING, repository.getPrograms(0, "radio", null).first().status)
    }

    /** At 2x the seek bar moves on twice the time since the player last reported its position. */
    @Test
    fun atTwiceTheSpeedTheSeekBarMovesOnTwiceAsFast() {
        val screen = start()
        val model = ViewModelProvider(screen.activity)[MediaPlaybackViewModel::class.java]
        model.setPlaybackSpeedIndex(0)
        model.onPlaybackStateChanged(PlaybackStateCompat.Builder()
            .setState(PlaybackStateCompat.STATE_PLAYING, 30000L, 2f, SystemClock.elapsedRealtime()).build())
        screen.run(1.5)
        assertTrue("${model.seekBarProgressLive.value}", model.seekBarProgressLive.value!! >= 32000)
    }
}
