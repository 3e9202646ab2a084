/*
 * Declares a single callback for reporting that a carousel video has played.
 */
package com.app.cna.player.interfaces

interface CarouselPlayerListener {
    fun onVideoPlayed()
}
