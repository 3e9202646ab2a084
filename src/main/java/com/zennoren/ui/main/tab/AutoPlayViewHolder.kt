package com.zennoren.ui.main.tab

/**
 * A landing row whose video plays by itself while the row is on screen. The landing page pauses it
 * when the page or the row goes away and resumes it when the page comes back.
 */
interface AutoPlayViewHolder {
    fun pausePlayer()

    fun resumePlayer()

    /** Starts or stops playback again after the reader's auto-play setting may have changed. */
    fun refreshAutoPlay()
}
