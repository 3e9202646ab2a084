/*
 * Declares callbacks a player uses to report ad, ad break, buffering and video events, such as
 * seeks from one position to another, errors given as string maps, and progress.
 */
package com.app.cna.player.interfaces

/**
 * Base player listener
 */
interface IPlaybackListener {
    fun adCompleted()
    fun adStarted()
    fun adError()
    fun onAdProgress()
    fun adFailedToPlay()
    fun adPaused()
    fun adResumed()

    fun onAdBreakCompleted()
    fun onAdBreakStarted()

    fun onBufferStart()
    fun onBufferComplete()

    fun onVideoCompleted()
    fun onSought(from:Long, to:Long)
    fun videoError(_error : Map<String,String>)
    fun onVideoPlay()
    fun onVideoPause()
    fun onVideoStop()
    fun onVideoProgress(duration:Long,position:Long)

    fun onLiveNewsProgress(position: Long, emsi: Long)
}
