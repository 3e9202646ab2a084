package com.zennoren.ui

/**
 * Where a podcast was started from: the player pill or an episode thumbnail; value is the name
 * analytics reports.
 */
enum class PodcastPlaySource(val value: String) {
    PILL("pill"),
    THUMBNAIL("thumbnail")
}
