/*
 * Base view holder that binds a Story into a card, shows its play icon and time info, and fetches
 * the matching Brightcove Video so the options menu can receive it. bindStory is the entry point:
 * it stores the story, refreshes the visible info, then starts the fetch, and the click handlers
 * read those same story and video fields.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.widget.ImageView
import com.brightcove.player.model.Video
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.custom_view.TimeInfoView
import rb.fetchVideo
import app.util.isNotNullOrEmpty

abstract class StoryVH(
    open val view: View,
    private val clickListener: LandingVH.LandingItemClickListener,
    showOptions: Boolean = true
) : LandingVH(view) {

    var story: Story? = null
        private set
    var video: Video? = null
    private val playIcon: ImageView? =itemView.findViewById(R.id.ic_play)
    private val timeInfoView: TimeInfoView? = itemView.findViewById(R.id.time_info_view)
    var correlator = ""
        private set

    init {
        // Clicks are ignored while no story is bound.
        itemView.setOnClickListener { onItemClick(it) }
        itemView.findViewById<View>(R.id.iv_options)
            ?.setOnClickListener { onOptionsClick(it, showOptions) }
    }

    private fun onItemClick(view: View) {
        story?.let { clickListener.onItemClick(it) }
    }

    private fun onOptionsClick(view: View, showOptions: Boolean) {
        story?.let { clickListener.onItemOptionsClick(view, it, showOptions, video) }
    }

    fun updateStoryInfo() {
        val isProgram = story?.run{ hasProgramToPlay() } ?: false
        playIcon?.visibility = if(isProgram) View.VISIBLE else View.GONE
        timeInfoView?.setTimeInfo(story?.run{ timeDistance}, story?.run{ duration}, story?.run{ programIcon})
    }

    // Fetches the Brightcove video once per bound story, only when the story has both an account and a player id
    fun setBrightcoveVideo() {
        if (video != null) return
        val accountId = story?.video?.accountId
        if (accountId.isNotNullOrEmpty()) {
            val playerId = story?.video?.player
            if (playerId.isNotNullOrEmpty()) {
                val requested = story
                // The identity check drops a result that arrives after the holder has been rebound
                // to a different story object.
                requested?.video?.let { config -> fetchVideo(config) { if (story === requested) this.video = it } }
            }
        }
    }

    fun withCorrelator(correlator: String): StoryVH {
        this.correlator = correlator
        return this
    }

    /**
     * Clearing video first matters because setBrightcoveVideo returns early while video is set;
     * rebinding an equal story keeps the cached video and starts no new fetch.
     */
    fun bindStory(story: Story?) {
        if (this.story != story) video = null
        this.story = story
        updateStoryInfo()
        setBrightcoveVideo()
    }
}
