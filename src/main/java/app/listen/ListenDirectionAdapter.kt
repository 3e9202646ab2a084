/*
 * Lists stories as rows with an image, a title, time information and a play icon. Binding flows
 * from onBindViewHolder to bindItem, then setStory, then loadVideo, then bindViews. While a row is
 * bound, the holder may ask findVideoForStory for a Video, keeping a result only if it is still
 * bound to the same story. The options icon reports a play click with the story and whatever video
 * has arrived, possibly null. A tap on the row reports a plain item click.
 */
package app.listen

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import app.binding.ListenDirectionBinding
import app.feed.items.ComponentAdapter
import app.util.findVideoForStory
import app.util.isNotNullOrEmpty
import app.util.loadImage
import app.util.longestString
import app.util.setSanitizedText
import app.watch.viewholder.BaseWatchViewHolder
import com.brightcove.player.model.Video
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.settings.model.TextSize

class ListenDirectionAdapter(private val itemClickListener: DirectionClickListener) :
        ComponentAdapter<Story, ListenDirectionAdapter.DirectionViewHolder>(Story.DIFF_UTIL) {

    override val layoutRes = R.layout.item_listen_direction

    /**
     * Fills the view passed in with text values from longestString over the list's non-null
     * fields, an empty image URL, no play icon and the ic_listen icon.
     */
    override fun bindItems(maxHeightView: View, list: List<Story>) {
        DirectionViewHolder.bindViews(
            binding = ListenDirectionBinding.bind(maxHeightView),
            imageUrl = "",
            title = list.mapNotNull(Story::title).longestString(),
            timeDistance = list.mapNotNull(Story::timeDistance).longestString(),
            duration = list.mapNotNull(Story::duration).longestString(),
            hasProgram = false,
            programIcon = R.drawable.ic_listen
        )
    }

    override fun onBindViewHolder(holder: DirectionViewHolder, position: Int) {
        // The adapter's textSize goes with each bind, so the title and category text follow the
        // current size.
        holder.bindItem(getItem(position), textSize)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DirectionViewHolder {
        return DirectionViewHolder(
            view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_listen_direction, parent, false),
            itemClickListener = itemClickListener
        )
    }

    class DirectionViewHolder(
        view: View,
        itemClickListener: DirectionClickListener
    ) : BaseWatchViewHolder(view) {

        private val binding = ListenDirectionBinding.bind(view)
        private var story: Story? = null
        /**
         * Null until a lookup result arrives for the bound story, and reset on every bind.
         */
        private var video: Video? = null

        init {
            // The options icon triggers onPlayClick, not an options callback. It passes the video
            // held at click time, which is null if no lookup has delivered one yet.
            binding.optionsIcon.setOnClickListener { clickedView ->
                story?.let { itemClickListener.onPlayClick(clickedView, it, video) }
            }

            view.setOnClickListener {
                story?.run { itemClickListener.onItemClick(this) }
            }
        }

        private fun loadVideo() {
            // A lookup starts only when no video is held and the story's video has both a
            // non-empty accountId and a non-empty player. Otherwise video stays null.
            if (video == null
                    && story?.video?.accountId.isNotNullOrEmpty()
                    && story?.video?.player.isNotNullOrEmpty()) {
                // The bound story is captured so the callback can compare by identity. If the
                // holder is rebound to story B before a result for story A arrives, A's video is
                // not kept.
                val requested = story
                requested?.video?.findVideoForStory {
                    // A late result for a story no longer bound is dropped.
                    if (story === requested) this.video = it
                }
            }
        }

        /**
         * The video must be cleared before loadVideo. loadVideo skips the lookup while video is
         * non-null, so a recycled holder would otherwise keep the previous story's video.
         */
        private fun setStory(story: Story) {
            this.story = story
            this.video = null
            this.loadVideo()
        }

        /**
         * setStory runs first, so the click handlers and the video lookup use the new story before
         * the views show it.
         */
        fun bindItem(story: Story, size: TextSize?) {
            setStory(story)
            applyTextSize(size, binding.tvTitle, binding.categoryText)
            bindViews(
                binding = binding,
                imageUrl = story.imageUrl,
                title = story.title,
                timeDistance = story.timeDistance,
                duration = story.duration,
                hasProgram = story.hasProgramToPlay(),
                programIcon = story.programIcon
            )
        }

        internal companion object {
            private const val HIDDEN = View.GONE

            fun bindViews(
                binding: ListenDirectionBinding,
                imageUrl: String?,
                title: String?,
                timeDistance: String?,
                duration: String?,
                hasProgram: Boolean,
                @DrawableRes programIcon: Int?
            ) {
                binding.ivContent.loadImage(imageUrl)
                binding.tvTitle.setSanitizedText(title)
                binding.timeInfoView.bindTimeInfo(timeDistance, duration, programIcon)
                // The play icon shows only when the story has a program to play.
                binding.icPlay.visibility = if (hasProgram) View.VISIBLE else HIDDEN
                // categoryText is nullable, so a layout without it is skipped. Where it exists, it
                // is always hidden here.
                binding.categoryText?.visibility = HIDDEN
            }
        }
    }

    /**
     * Receives the two row actions: a play request with the story and its video if known, and a
     * plain row tap.
     */
    interface DirectionClickListener {
        fun onPlayClick(view: View, content: Story, video: Video?)

        fun onItemClick(story: Story)
    }
}
