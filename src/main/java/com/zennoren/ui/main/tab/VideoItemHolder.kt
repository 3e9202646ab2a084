/*
 * Base holder for story rows that can carry video. It tracks the bound story and a Video looked up
 * for it, and routes item and options taps to the landing ItemClickListener. Subclasses call
 * bindStory, which resets the video when the story changes. For clickable holders, bindStory also
 * refreshes the play icon and time info and starts the video lookup.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.widget.ImageView
import app.util.findVideoForStory
import app.util.isNotNullOrEmpty
import com.brightcove.player.model.Video
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.custom_view.TimeInfoView

abstract class VideoItemHolder(
    view: View,
    private val itemClickListener: LandingViewHolder.ItemClickListener,
    showOptions: Boolean = true,
    val clickable: Boolean = true
) : StoryViewHolder(view) {

    var video: Video? = null
    open val rootView: View = view

    val playIcon: ImageView? = itemView.findViewById(R.id.ic_play)
    val timeInfo: TimeInfoView? = itemView.findViewById(R.id.time_info_view)
    var story: Story? = null
        protected set
    var correlator: String = ""

    /**
     * The listeners are set once and read story at tap time, so they follow later rebinds;
     * non-clickable holders get no listeners at all.
     */
    init {
        if (clickable) {
            itemView.setOnClickListener {
                story?.let {
                    itemClickListener.onItemAction(it)
                }
            }
            itemView.findViewById<View?>(R.id.iv_options)?.setOnClickListener { anchor ->
                story?.let { itemClickListener.onItemOptionsClick(anchor, it, showOptions, video) }
            }
        }
    }

    fun bindStory(story: Story?) {
        if (this.story != story) video = null
        this.story = story

        if (clickable) {
            updateTimeInfo()

            loadVideo()
        }
    }

    fun updateTimeInfo() {
        // The play icon shows only when hasProgramToPlay returns true, so a null story hides it.
        playIcon?.let {
            it.visibility =
                if (story?.hasProgramToPlay() == true) View.VISIBLE else View.GONE
        }
        timeInfo?.bindTimeInfo(
            story?.timeDistance, story?.duration, story?.programIcon
        )
    }

    fun updateCorrelator(correlator: String): VideoItemHolder {
        this.correlator = correlator

        return this
    }

    // Looks the video up once per bound story, and only when account and player are known
    private fun loadVideo() {
        if (video == null && story?.video?.accountId.isNotNullOrEmpty()
            && story?.video?.player.isNotNullOrEmpty()
        ) {
            val requested = story
            // Stores the result only if this holder still holds the same story instance.
            requested?.video?.let { findVideoForStory(it) { video -> if (story === requested) this.video = video } }
        }
    }

}
