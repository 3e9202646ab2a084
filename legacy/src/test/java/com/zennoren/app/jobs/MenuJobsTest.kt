/*
 * Checks the drawer's About and settings screens, and the search box's suggestions. The first test
 * taps through the drawer, picks a choice from the list dialog of a preference, then reads what
 * was stored in the default shared preferences. The second test skips the screen and asks the
 * suggestion provider directly through the ContentResolver.
 */
package com.zennoren.app.jobs

import android.app.SearchManager
import android.net.Uri
import com.zennoren.app.LegacyRunner
import com.zennoren.app.LegacyScreen
import com.zennoren.app.R
import com.zennoren.app.opened
import com.zennoren.app.shows
import com.zennoren.app.tap
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceManager
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The drawer's About and settings, and the search box's suggestions. */
@RunWith(LegacyRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MenuJobsTest {
    @Test
    fun aboutOpensAndASettingIsStored() {
        val index = LegacyScreen()
        index.activity.tap(R.id.nav_item_about_us)
        val about = index.activity.opened()
        assertTrue(index.runUntil { about.shows("Version 3.2.63 (152)") })
        index.activity.tap(R.id.settings_button)
        val settings = index.activity.opened()
        assertTrue(index.runUntil { settings.shows("Play videos automatically") && settings.shows("Always") })

        // the reader turns autoplay off: the choice is stored and the setting's line shows it
        settings.tap("Play videos automatically")
        // Lets the choice dialog show and its list lay out; getChildAt returns only rows that are
        // laid out.
        index.run(0.2)
        val choices = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // Position 2 with id 2 is the third choice, which is expected to be stored as "never".
        choices.performItemClick(choices.getChildAt(2), 2, 2)
        assertTrue(index.runUntil { settings.shows("Never") })
        assertEquals("never", PreferenceManager.getDefaultSharedPreferences(settings)
            .getString(settings.getString(R.string.pref_download_value), null))
    }

    @Test
    fun typedTextGetsTheIndexsSuggestions() {
        val index = LegacyScreen()
        val uri = Uri.parse("content://com.zennoren.app.ui.main.search.QSContentProvider/" + SearchManager.SUGGEST_URI_PATH_QUERY)
        // The typed text goes in as the only selection argument; each row's value is read from
        // column 2 until moveToNext returns false.
        val found = index.activity.contentResolver.query(uri, null, null, arrayOf("budget"), null)!!.use { cursor ->
            generateSequence { if (cursor.moveToNext()) cursor.getString(2) else null }.toList()
        }
        // Compares the order as well as the contents of the suggestions.
        assertEquals(listOf("budget 2026", "budget report"), found)
    }
}
