/*
 * Base holder for watch rows built around a story that may carry a video. bindStory stores the
 * story, clears the old video, updates the play icon and duration badge, and then may look up a
 * video. Both click handlers read story and video at tap time.
 */
package app.watch.viewholder

import com.zennoren.ui.main.tab.LandingViewHolder
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util.findVideoForStory
import app.util.isNotNullOrEmpty
import com.brightcove.player.model.Video
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.StoryViewHolder
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener

abstract class WatchVideoViewHolder(
    val view: View,
    val clickListener: ItemClickListener,
    showOptions: Boolean = true
) : StoryViewHolder(view) {
    init {
        itemView.setOnClickListener {
            story?.let { itemAction ->
                clickListener.onItemAction(itemAction)
            }
        }
        // Rows whose layout lacks iv_options get no options handler; the current video, possibly
        // still null, goes to the listener.
        itemView.findViewById<View>(R.id.iv_options)?.setOnClickListener {
            story?.let { itemAction ->
                clickListener.onItemOptionsClick(it, itemAction, showOptions, video)
            }
        }
    }

    var story: Story? = null
    var video: Video? = null
        private set
    private val playIcon: ImageView? = itemView.findViewById(R.id.ic_play)
    private val durationText: TextView? = itemView.findViewById(R.id.tv_watch_duration)

    private fun updateProgramInfo() {
        playIcon?.visibility = if (story?.hasProgramToPlay() == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
        durationText?.visibility = if (story?.programIcon != null && story?.duration != null) {
            View.VISIBLE
        } else {
            View.GONE
        }

        val icon =
            story?.programIcon?.let {
                ContextCompat.getDrawable(itemView.context, it)
            }
        durationText?.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
    }

    /**
     * Looks up only when no video is held and the story's video has a non-empty account id and
     * player.
     */
    private fun fetchVideo() {
        if (video == null &&
            story?.video?.accountId.isNotNullOrEmpty() &&
            story?.video?.player.isNotNullOrEmpty()
        ) {
            story?.video?.let { video ->
                findVideoForStory(video) {
                    // The identity check drops a result that arrives after the holder was rebound
                    // to a different story's video.
                    if (story?.video === video) this.video = it
                }
            }
        }
    }

    fun bindStory(story: Story) {
        this.story = story
        // Must run before fetchVideo, which skips when a video is already held; otherwise a
        // recycled holder would keep the last story's video.
        video = null
        updateProgramInfo()
        fetchVideo()
    }
}
