package com.zennoren.ui.main.short_forms

import kotlinx.coroutines.delay

internal suspend fun pageSelectedJob(fragment: ShortFormFragment) {
    // Waits half a second first; cancelling the job in that window skips the reset.
    delay(500)
    ShortFormFragment.runWhenReady(fragment, 0) { resetToFirstPage(fragment) }
}

private fun resetToFirstPage(fragment: ShortFormFragment) {
    // Reset the view model state and go back to the first page
    ShortFormFragment.getShortFormViewModelOf(fragment).reset()
    ShortFormFragment.setCurrentPosition(fragment, 0)
    ShortFormFragment.setResetPending(fragment, true)

    // Scroll to top immediately
    ShortFormFragment.getBindingOf(fragment)?.viewPager?.setCurrentItem(0, false)

    // Post a second scroll to the first position
    ShortFormFragment.getBindingOf(fragment)?.viewPager?.post {
        // Runs on a later view-pager message-queue turn, after the immediate jump above.
        scrollToTopAfterLayout(fragment)
    }
}

private fun scrollToTopAfterLayout(fragment: ShortFormFragment) {
    ShortFormFragment.scrollToPosition(fragment, 0)
}
