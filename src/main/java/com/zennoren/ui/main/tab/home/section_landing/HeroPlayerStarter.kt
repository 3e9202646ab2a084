/*
 * Starts or defers playback of the hero video in a view holder. run updates the section view
 * model's paused state from the holder's position. If the fragment's microsite-swipe flag is set
 * it plays at once; otherwise it waits for the player's didSetVideo event. The companion handlers
 * do the work that the event listeners trigger.
 */
package com.zennoren.ui.main.tab.home.section_landing

import com.brightcove.player.event.Event
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.zennoren.R
import app.watch.viewholder.HeroVideoViewHolder

internal class HeroPlayerStarter(
    private val holder: HeroVideoViewHolder,
    private val fragment: SectionLandingFragment
) {
    companion object {
        fun onDidSetVideo(
            fragment: SectionLandingFragment,
            videoView: BrightcoveExoPlayerVideoView,
            position: Int,
            event: Event
        ) {
            // Setting the flag first makes every later run on this fragment take the
            // immediate-play branch.
            fragment.isMicroSiteSwipeEnabled = true
            fragment.playHeroVideo(videoView, position)
        }

        fun onPlay(fragment: SectionLandingFragment, event: Event) {
            fragment.getVideoController().resetState()
        }
    }

    fun run() {
        val position = holder.absoluteAdapterPosition
        val videoView = holder
            .itemView
            .findViewById<BrightcoveExoPlayerVideoView>(R.id.brightcove_video_view)
        val eventEmitter = videoView?.eventEmitter
        // Paused is true whenever the holder's position is not visible.
        fragment.getSectionViewModel().setPaused(
            !fragment.getSectionViewModel().isVisibleAt(position)
        )
        if(fragment.isMicroSiteSwipeEnabled) {
            videoView?.seekToLive()
            fragment.playHeroVideo(videoView!!, position)
        } else eventEmitter?.let {
            it.on("didSetVideo") {
                onDidSetVideo(fragment, videoView!!, position, it)
            }
        }
        eventEmitter?.let {
            it.on("play") {
                onPlay(fragment, it)
            }
        }
    }
}
