/*
 * A timer task that resumes a Brightcove player by emitting play when it runs, scheduled 1000 ms
 * after a fast-forward pause.
 */
package com.zennoren.videoplayers.brightcove

import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import java.util.TimerTask

class FastForwardResumeTask(private val view: BrightcoveExoPlayerVideoView): TimerTask() {
    override fun run() {
        view.eventEmitter.emit("play")
    }
}
