/*
 * Base for story rows: it keeps the bound Story, shows a play icon and time info from it, and
 * sends row, title and options taps to the shared listener. Subclasses call setStory while
 * binding. Until then story is null, so all three taps are ignored.
 */
package com.zennoren.ui.main.topic_landing

import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.custom_view.TimeInfoView
import com.zennoren.ui.main.topic_landing.EvneBexVH.OnEvneBexItemClickListener

abstract class StoryItemVH(
    view: View,
    private val itemClickListener: OnEvneBexItemClickListener,
) : EvneBexVH(view) {

    companion object {
        private fun onItemClick(vh: StoryItemVH, view: View) {
            vh.story?.let { vh.itemClickListener.onItemClicked(it) }
        }

        private fun onTitleClick(vh: StoryItemVH, view: View) {
            vh.story?.let { vh.itemClickListener.onItemClicked(it) }
        }

        private fun onOptionsClick(vh: StoryItemVH, view: View) {
            vh.story?.let { vh.itemClickListener.onMenuClicked(view, it) }
        }
    }

    private val rootView = view

    /**
     * These lookups may return null, so layouts without a play icon or time info are still
     * accepted, and the missing views are skipped.
     */
    private val playIcon = itemView.findViewById<ImageView>(R.id.ic_play)

    private val timeInfoView = itemView.findViewById<TimeInfoView>(R.id.time_info_view)

    private var story: Story? = null

    private fun refreshInfo() {
        // A null story counts as not playable, so the icon is hidden.
        val isPlayable = story?.hasProgramToPlay() ?: false
        playIcon?.isVisible = isPlayable

        timeInfoView?.bindTimeInfo(
            story?.timeDistance,
            story?.duration,
            story?.programIcon
        )
    }

    fun setStory(story: Story) {
        this.story = story
        refreshInfo()
    }

    init {
        itemView.setOnClickListener { onItemClick(this, it) }
        // Title taps report the story just as row taps do, while options taps also pass the tapped
        // view to onMenuClicked.
        itemView.findViewById<View>(R.id.tv_title)?.setOnClickListener { onTitleClick(this, it) }
        itemView.findViewById<View>(R.id.iv_options)
            ?.setOnClickListener { onOptionsClick(this, it) }
    }
}
