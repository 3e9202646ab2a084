/*
 * Binds a Story into a list row and, when the story carries a Brightcove account and player,
 * fetches the matching Video so the options handler can receive it. The row and options-icon click
 * handlers are set once in init but read the currently bound story when tapped, so they stay
 * correct across rebinds. Both handlers do nothing until bind has set a non-null story.
 */
package com.zennoren.ui.main.tab.watch

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.brightcove.player.model.Video
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingVH
import common.fetchVideo
import common.isNotNullOrBlank

abstract class StoryVH(
    private val view: View,
    val itemClickListener: LandingVH.LandingItemClickListener,
    showOptions: Boolean = true
) : LandingVH(view) {

    var story: Story? = null
        private set
    /**
     * Cleared when the holder is rebound to a different story and filled asynchronously, so it may
     * still be null when the options icon is tapped.
     */
    var video: Video? = null

    private val playIcon: ImageView? = itemView.findViewById(R.id.ic_play)
    private val durationView: TextView? = itemView.findViewById(R.id.tv_watch_duration)

    init {
        itemView.setOnClickListener {
            story?.let { story ->
                itemClickListener.onStoryClick(story)
            }
        }
        itemView.findViewById<View>(R.id.iv_options)
            ?.setOnClickListener {
                story?.let { current ->
                    itemClickListener.onOptionsClick(it, current, showOptions, video)
                }
            }
    }

    fun bind(story: Story?) {
        // Uses equals, so rebinding an equal story keeps the fetched video and skips a second
        // request.
        if (this.story != story) video = null
        this.story = story
        updateProgramBadge()
        loadBrightcoveVideo()
    }

    private fun updateProgramBadge() {
        val programIcon = story?.programIcon?.toInt()

        playIcon?.isVisible = story?.hasProgramToPlay() == true
        durationView?.isVisible = programIcon != null && story?.duration != null
        durationView?.setCompoundDrawablesWithIntrinsicBounds(
            programIcon?.let { ContextCompat.getDrawable(itemView.context, it) },
            null, null, null
        )
    }

    // Fetches the Brightcove video only once, and only when the story has both an account and a player.
    private fun loadBrightcoveVideo() {
        if (video != null) return

        // Continues only when both fields are non-blank; otherwise the right side of the ||
        // returns.
        isNotNullOrBlank(story?.video?.accountId) &&
            isNotNullOrBlank(story?.video?.player) || return

        val requested = story
        story?.video?.fetchVideo {
            // The identity check drops a result that arrives after the holder was rebound to
            // another story.
            if (story === requested) this.video = it
        }
    }
}
