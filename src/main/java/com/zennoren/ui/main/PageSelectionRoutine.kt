/*
 * Selects a page once the fragment is resumed: records the tab index in the view model and moves
 * the pager without animation.
 */
package com.zennoren.ui.main

import androidx.lifecycle.withResumed

class PageSelectionRoutine(private val fragment: MainFragment, private val page: Page) {

    suspend fun select() {
        fragment.run {
            // withResumed suspends until the lifecycle reaches RESUMED, then runs showPage.
            lifecycle.withResumed { showPage() }
        }
    }

    private fun showPage() {
        fragment.run {
            mainViewModel.setSelectedTab(page.ordinal)
            binding?.viewPager?.setCurrentItem(page.ordinal, false)

            // Only HOME also re-dispatches the first tab; other pages rely on the pager move
            // alone.
            if (page == Page.HOME) {
                binding?.tabLayout?.getTabAt(0)?.let { dispatchTabSelected(it) }
            }
        }
    }
}
