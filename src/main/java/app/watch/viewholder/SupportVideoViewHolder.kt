/*
 * Shows a story's supporting video in a landing list, working with a floating window callback that
 * decides playback. onItemEvent only stores the story; bindVideo, called afterwards, passes the
 * frame and container to the callback and renders from the returned docking state: a
 * picture-in-picture message, a thumbnail with a play icon, or a hidden row. A story without a
 * video, or a missing callback, also hides the row.
 */
package app.watch.viewholder

import com.zennoren.ui.main.tab.LandingViewHolder
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.binding.ItemSupportVideoBinding
import app.feed.items.SimpleDockingSupportVideoItem
import app.util.inflateView
import app.util.isNotNullOrEmpty
import app.util.loadImage
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.feature_docking.CnaFloatingWindowView
import com.zennoren.ui.main.tab.StoryViewHolder

class SupportVideoViewHolder(view: View) : CorrelatedViewHolder(view) {

    private val binding by lazy { ItemSupportVideoBinding.bind(view) }

    /**
     * Being lateinit, reading it in bindVideo before onItemEvent has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var story: Story

    override fun onItemEvent(item: SimpleDockingSupportVideoItem) {
        this.story = item.story
    }

    // Shows the playing message or the thumbnail with a play button, depending on the floating window state
    fun bindVideo(
        floatingWindowContainer: Function3<View, FrameLayout, Story, CnaFloatingWindowView.DockingState>?,
        position: Int,
    ) {
        if (story.video != null) {
            if (floatingWindowContainer == null) {
                binding.root.visibility = View.GONE
                return
            }

            val container = binding.mediaContainerFrame
            val view = binding.mediaContainer.apply {
                tag = position
            }

            // The callback makes the playback decision; the holder only renders the state it
            // returns.
            val state = floatingWindowContainer(container, view, story)

            when {
                // Picture-in-picture is checked before canPlay: the frame shows a static message
                // and both play icons are hidden.
                state.isPlayingInPip -> {
                    binding.root.visibility = View.VISIBLE
                    binding.mediaContainerFrame.apply {
                        isClickable = false
                        setImageResource(R.drawable.img_media_playing_pip_message)
                    }
                    binding.icPlay.visibility = View.GONE
                    binding.icPlayYt.visibility = View.GONE
                }

                state.canPlay -> {
                    binding.root.visibility = View.VISIBLE
                    // YouTube needs both a true embed status and a non-empty embed id; a true
                    // status with an empty id falls back to the regular play icon.
                    val isYouTube = story.video?.embededVideoStatus == true &&
                        story.video?.embededVideoId.isNotNullOrEmpty()
                    val playIcon = if (isYouTube) binding.icPlayYt else binding.icPlay

                    binding.icPlayYt.visibility = if (isYouTube) View.VISIBLE else View.GONE
                    binding.icPlay.visibility = if (isYouTube) View.GONE else View.VISIBLE
                    binding.mediaContainerFrame.loadImage(story.imageUrl)
                    // Clears any child views left in the container from an earlier binding before
                    // the thumbnail is shown.
                    binding.mediaContainer.removeAllViews()
                    // The click hides the icon and blocks frame clicks before starting playback
                    // through the state's callback, so one tap starts it once.
                    playIcon.setOnClickListener {
                        it.visibility = View.GONE
                        binding.mediaContainerFrame.isClickable = false
                        state.onPlayClick.invoke()
                    }

                    binding.mediaContainerFrame.isClickable = true
                }

                else -> binding.root.visibility = View.GONE
            }
        } else {
            binding.root.visibility = View.GONE
        }
    }

    companion object Factory {
        fun create(
            parent: ViewGroup,
            onItemClicked: LandingViewHolder.ItemClickListener,
            isAnimationEnabled: Boolean
        ): StoryViewHolder = SupportVideoViewHolder(parent.inflateView(R.layout.item_simple_docking_support_video, isAnimationEnabled))
    }
}
