/*
 * Lists followed stories as rows with a title, image, time info and divider, and reports taps to
 * an OnStoryClickListener. onCreateViewHolder inflates each row, at half the screen width on
 * tablets. onBindViewHolder decides whether the row drops its divider and then calls bindStory.
 * Each holder keeps the story it last bound, which its click listener reads. The holder may also
 * request a video for that story.
 */
package app.story.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import app.binding.DividerItemBinding
import app.ui.StoryViewHolder
import app.ui.TextSizeListAdapter
import app.util.findVideoForStory
import app.util.isNotNullOrEmpty
import app.util.isTablet
import app.util.loadImageOrHide
import app.util.setSanitizedText
import com.brightcove.player.model.Video
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.settings.model.TextSize

class MyFeedFollowingAdapter(private val itemClickListener: OnStoryClickListener) :
    TextSizeListAdapter<Story, MyFeedFollowingAdapter.MyFeedFollowingViewHolder>(
        DIFF_CALLBACK
    ) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Story>() {
            override fun areItemsTheSame(
                oldItem: Story,
                newItem: Story
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: Story,
                newItem: Story
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onBindViewHolder(holder: MyFeedFollowingViewHolder, position: Int) {
        val isLastItem =
            if (holder.itemView.context.isTablet()) {
                // On tablets every row drops its divider when there are at most 2 items. Otherwise
                // position 2 and the last row drop it, so with 5 items rows 2 and 4 lose it.
                // Phones drop it only on the last row.
                itemCount <= 2 || (position == 2 || position == itemCount - 1)
            } else position == itemCount - 1
        holder.bindStory(
            getItem(position),
            textSize,
            isLastItem
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyFeedFollowingViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_my_feed_following, parent, false)
        val params = itemView.layoutParams
        if (parent.context.isTablet()) {
            // On tablets each row is set to half the display width in pixels, so a 1200 px display
            // gives 600 px rows.
            params.width =
                parent.context.resources.displayMetrics.widthPixels / 2
        }
        itemView.layoutParams = params
        return MyFeedFollowingViewHolder(itemView, itemClickListener)
    }


    class MyFeedFollowingViewHolder(
        itemView: View,
        val itemClickListener: OnStoryClickListener
    ) : StoryViewHolder(itemView) {
        private var story: Story? = null
        private var video: Video? = null

        private val binding = DividerItemBinding.bind(itemView)

        init {
            // Set once per holder. It reads the story field at tap time, so it follows rebinding
            // and does nothing before the first bind.
            binding.root.setOnClickListener {
                story?.apply {
                    itemClickListener.onStoryClick(this)
                }
            }
        }

        private fun loadVideo() {
            // A fetch is requested only while no video is held and the story's video has a
            // non-empty accountId and player. Whatever findVideoForStory passes to its callback is
            // stored in video.
            if (video == null && story?.video?.accountId.isNotNullOrEmpty()) {
                if (story?.video?.player.isNotNullOrEmpty()) {
                    story?.video?.let {
                        it.findVideoForStory { video ->
                            this.video = video
                        }
                    }
                }
            }
        }

        private fun setStory(story: Story) {
            this.story = story
            loadVideo()
        }

        fun bindStory(item: Story, textSize: TextSize?, isLastItem: Boolean) {
            // setStory runs first so the video check works on this item before the views are
            // filled.
            setStory(item)

            applyTextSize(textSize, binding.tvTitle, binding.tvTime)
            binding.tvTitle.setSanitizedText(item.title)
            binding.ivImage.loadImageOrHide(item.imageUrl)
            binding.tvTime.bindTimeInfo(
                item.timeDistance,
                item.duration,
                item.programIcon
            )

            binding.divider.isVisible = !isLastItem
        }


    }

    interface OnStoryClickListener {
        fun onStoryClick(story: Story)
    }
}
