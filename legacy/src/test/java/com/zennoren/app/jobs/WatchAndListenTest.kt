package com.zennoren.app.jobs

import com.zennoren.app.LegacyRunner
import com.zennoren.app.LegacyScreen
import com.zennoren.app.R
import com.zennoren.app.opened
import com.zennoren.app.shows
import com.zennoren.app.tap
import com.zennoren.app.tapMenu
import com.zennoren.app.ui.main.listen.FullScreenRadioPlayerActivity
import org.junit.Assert.assertTrue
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

        index.activity.tapMenu(R.id.watch_expandable_list, index.activity.getString(R.string.watch_category_tv_schedules))
        val schedule = index.activity.opened()
        assertTrue(index.runUntil { schedule.shows("Money Matters on the International channel.") })
    }

    @Test
    fun tvShowPageListsItsEpisodes() {
        val index = LegacyScreen()
        index.activity.tapMenu(R.id.watch_expandable_list, index.activity.getString(R.string.watch_category_catch_up_tv))
        val catchUp = index.activity.opened()
        assertTrue(index.runUntil { catchUp.shows("Asia Tonight") })
        catchUp.tap("A nightly look at the region's news.")
        val show = catchUp.opened()
        assertTrue(index.runUntil { show.shows("Asia Tonight: ferries and floods") })
    }

    @Test
    fun podcastsShowTheLatestEpisodeAndTheShowsEpisodes() {
        val index = LegacyScreen()
        index.activity.tapMenu(R.id.listen_expandable_list, index.activity.getString(R.string.nav_podcasts))
        assertTrue(index.runUntil { index.activity.shows("The Daily Brief: ferries") })
        index.activity.tap("Ten minutes on the day's news.")
        val show = index.activity.opened()
        assertTrue(index.runUntil { show.shows("The Daily Brief: markets") && show.shows("Ep 88: The Daily Brief: ferries") })
    }

    @Test
    fun radioOpensTheFullScreenPlayer() {
        val index = LegacyScreen()
        index.activity.tapMenu(R.id.listen_expandable_list, index.activity.getString(R.string.nav_radio_cna938))
        assertTrue(index.activity.opened() is FullScreenRadioPlayerActivity)
    }
}
