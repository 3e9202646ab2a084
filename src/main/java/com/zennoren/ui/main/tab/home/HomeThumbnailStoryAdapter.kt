/*
 * Shows a list of HomeStory entries in two layouts chosen by each entry's showImage value: 0 gives
 * a large image card, and any other value gives a plain text row. Both holders follow the same
 * flow. bind stores the story, resets and requests its Brightcove Video, fills in text and time
 * info, and wires up clicks. Those clicks forward the story, and on options the fetched video if
 * there is one, to the shared ThumbnailClickListener. The adapter's textSize is applied to the
 * title, category and time info views.
 */
package com.zennoren.ui.main.tab.home

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brightcove.player.model.Video
import com.zennoren.R
import com.zennoren.content.model.HomeStory
import com.zennoren.content.model.Story
import com.zennoren.settings.model.TextSize
import com.zennoren.util.loadImageIfPresent
import l7.ItemStoryBinding
import l7.ItemThumbnailStoryPrimaryBinding
import m8.BaseViewHolder
import m8.DiffListAdapter
import rb.fetchVideo
import app.util.inflate
import app.util.isNotNullOrEmpty
import rb.setOptionalText
import rb.setText

class HomeThumbnailStoryAdapter(private val clickListener: ThumbnailClickListener) :
        DiffListAdapter<HomeStory, RecyclerView.ViewHolder>(diffCallback) {

    override fun getItemViewType(position: Int): Int {
        // The view type is the raw showImage value, and both onCreateViewHolder and
        // onBindViewHolder test only for 0, so for example 0 maps to the primary layout and 2 maps
        // to the plain one.
        return getItem(position).showImage
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // itemViewType is the value getItemViewType returned, so this cast matches the holder
        // built in onCreateViewHolder.
        if (holder.itemViewType == 0) {
            (holder as HomeThumbnailVH).bind(getItem(position), textSize)
        } else {
            (holder as HomeNormalThumbnailVH).bind(getItem(position), textSize)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0)
            HomeThumbnailVH(
                parent.inflate(R.layout.item_thumbnail_story_primary),
                clickListener
            )
        else
            HomeNormalThumbnailVH(
                parent.inflate(R.layout.item_story),
                clickListener
            )
    }

    interface ThumbnailClickListener {
        fun onStoryClick(story: Story)
        /**
         * video is null when no Brightcove fetch has returned yet or when the story lacks an
         * account or player id.
         */
        fun onOptionsClick(view: View, story: Story, video: Video?)
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<HomeStory>() {
            // Identity is full equality, so a story whose fields change is diffed as a removal
            // plus an insertion rather than as an in-place change.
            override fun areItemsTheSame(oldItem: HomeStory, newItem: HomeStory): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: HomeStory, newItem: HomeStory): Boolean {
                return oldItem == newItem
            }
        }
    }

    class HomeThumbnailVH(
        view: View,
        private val clickListener: ThumbnailClickListener
    ) : BaseViewHolder(view) {
        private val binding: ItemThumbnailStoryPrimaryBinding =
            ItemThumbnailStoryPrimaryBinding.bind(view)
        private var story: Story? = null
        private var video: Video? = null

        fun bind(homeStory: HomeStory, textSize: TextSize?) {
            setStory(homeStory.story)
            val story = homeStory.story
            super.applyTextSize(
                textSize,
                binding.tvTitle, binding.tvCategory, binding.timeInfoView
            )
            setOptionalText(binding.tvCategory, story.category)
            setText(binding.tvTitle, story.title)
            binding.ivImage.loadImageIfPresent(story.imageUrl)
            if (binding.ivImage.visibility == View.GONE) {
                binding.icPlay.visibility = View.GONE
            }
            // This is read after loadImageIfPresent, so the icon follows whatever visibility that
            // call left on the image; it shows only for a story with a video config and a visible
            // image.
            binding.icPlay.visibility =
                if (story.video == null || binding.ivImage.visibility == View.GONE) View.GONE else View.VISIBLE


            // Listeners are replaced on every bind and capture this bind's story, so a recycled
            // row never reports an earlier story.
            binding.root.setOnClickListener { v: View ->
                onStoryClick(
                    story,
                    v
                )
            }
            binding.ivOptions.setOnClickListener { v: View ->
                onOptionsClick(
                    story,
                    v
                )
            }
            binding.timeInfoView.setTimeInfo(
                story.timeDistance,
                story.duration,
                story.programIcon
            )
        }

        private fun onStoryClick(story: Story, view: View) {
            clickListener.onStoryClick(story)
        }

        private fun onOptionsClick(story: Story, view: View) {
            clickListener.onOptionsClick(view, story, video)
        }

        private fun setStory(story: Story?) {
            // An equal story keeps its cached video and skips refetching; a different story clears
            // it first so loadBrightcoveVideo gets past its early return.
            if (this.story != story) video = null
            this.story = story
            loadBrightcoveVideo()
        }

        private fun loadBrightcoveVideo() {
            // no need to refresh
            if (video != null) return
            val accountId = story?.video?.accountId
            if (accountId.isNotNullOrEmpty()) {
                val playerId = story?.video?.player
                if (playerId.isNotNullOrEmpty()) {
                    story?.video?.let {
                        // The callback stores whatever it receives, including null, into this
                        // holder's video.
                        fetchVideo(it) { info: Video? -> video = info }
                    }
                }
            }
        }
    }

    class HomeNormalThumbnailVH(
        view: View,
        private val clickListener: ThumbnailClickListener
    ) : BaseViewHolder(view) {
        private val binding: ItemStoryBinding = ItemStoryBinding.bind(view)
        private var story: Story? = null
        private var video: Video? = null
        fun bind(homeStory: HomeStory, textSize: TextSize?) {
            setStory(homeStory.story)
            val story = homeStory.story
            super.applyTextSize(
                textSize,
                binding.tvTitle, binding.tvCategory, binding.timeInfoView
            )
            setOptionalText(binding.tvCategory, story.category)
            setText(binding.tvTitle, story.title)

            binding.root.setOnClickListener { v: View ->
                onStoryClick(
                    story,
                    v
                )
            }
            binding.ivOptions.setOnClickListener { v: View ->
                onOptionsClick(
                    story,
                    v
                )
            }
            // The plain row shows only the relative time; duration and program icon are passed as
            // null.
            binding.timeInfoView.setTimeInfo(story.timeDistance, null, null)
        }

        private fun onStoryClick(story: Story, view: View) {
            clickListener.onStoryClick(story)
        }

        private fun onOptionsClick(story: Story, view: View) {
            clickListener.onOptionsClick(view, story, video)
        }

        private fun setStory(story: Story?) {
            if (this.story != story) video = null
            this.story = story
            loadBrightcoveVideo()
        }

        private fun loadBrightcoveVideo() {
            // no need to refresh
            if (video != null) return
            val accountId = story?.video?.accountId
            if (accountId.isNotNullOrEmpty()) {
                val playerId = story?.video?.player
                if (playerId.isNotNullOrEmpty()) {
                    story?.video?.let {
                        fetchVideo(it) { info: Video? -> video = info }
                    }
                }
            }
        }
    }

}
