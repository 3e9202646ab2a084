package com.zennoren.cna.screen.showsearch.ui

import android.content.Intent
import com.zennoren.cna.screen.details.DetailsActivity

/**
 * The show search was opened for one programme: its details open in its place, and the search
 * closes, so back returns to where the search was opened from.
 */
class ShowLive(private val tid: String?, private val activity: ShowsSearchActivity, @Suppress("UNUSED_PARAMETER") origin: String?) {
    fun render() {
        if (tid.isNullOrEmpty()) return
        activity.startActivity(Intent(activity, DetailsActivity::class.java).putExtra("tid", tid))
        activity.finish()
    }
}
