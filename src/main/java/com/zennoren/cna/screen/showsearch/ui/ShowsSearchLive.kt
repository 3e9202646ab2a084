package com.zennoren.cna.screen.showsearch.ui

import android.view.View
import androidx.core.view.isGone
import com.zennoren.cna.R

/**
 * Once the shows listing has been asked for, the search list shows it, so the loader shown while
 * fetching is hidden.
 */
class ShowsSearchLive(private val fetched: Boolean, private val activity: ShowsSearchActivity) {
    fun render() {
        if (!fetched) return
        activity.findViewById<View>(R.id.common_loader)?.isGone = true
    }
}
