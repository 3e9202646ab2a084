/*
 * Declares the controls a player offers: play, pause, seek, fast forward and rewind, ad pause and
 * resume, and setup through initPlayer, initIMAAds and initVideoContent. Progress and other events
 * go to a registered IPlaybackListener.
 */
package com.app.cna.player.interfaces

import android.os.Bundle
import android.view.View
import com.app.cna.common.data.User

interface IPlayer {
    fun play()
    fun pause()
    fun stopPlayer()
    fun startPlayer()
    fun releasePlayer()


    fun seekTo(timeMs : Long)

    fun setPlaybackListener(playbackListener : IPlaybackListener)

    fun getVideoDuration() : Long?

    fun fastForward()
    fun fastRewind()
    fun isVideoPlaying() : Boolean
    fun isAdPlaying() : Boolean
    fun initPlayer(savedInstanceState: Bundle?, playerView : View, user: User?)
    fun initIMAAds(imaAdTagUrl:String)
    fun initVideoContent(position : Long)
    fun adPause()
    fun adResume()
}
