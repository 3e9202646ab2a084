/*
 * Switches the main pager to the given page and opens the discover landing screen, using the id
 * read from app info.
 */
package com.zennoren.ui.main

import androidx.navigation.fragment.findNavController
import app.navigation4.NavActions

class DiscoverLandingNavigation(private val fragment: MainFragment, private val page: Page) {

    suspend fun navigate() {
        val appInfo = fragment.mainViewModel.getAppInfo()
        val action = NavActions.toDiscoverLanding(appInfo.discoverLandingId)
        val index = page.ordinal

        // Nothing happens unless the adapter already holds a fragment at the page's index; the
        // pager jumps without animation, then that page fragment's NavController performs the
        // action.
        fragment.pagerAdapter.getFragmentAt(index)?.run {
            fragment.binding?.viewPager?.setCurrentItem(page.ordinal, false)
            findNavController().navigate(action)
        }
    }
}
