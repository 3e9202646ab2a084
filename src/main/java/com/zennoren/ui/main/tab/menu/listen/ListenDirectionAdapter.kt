/*
 * Shows a list of stories as rows with an image, title, time info and an optional play icon, and
 * can also fill one summary row from a whole list. Each DirectionVH keeps its bound story and the
 * Brightcove Video fetched for it, if any. Binder.bindContent does the view work for both the
 * per-row and the summary paths. Clicks go back through ItemClickListener with the holder's
 * current story.
 */
package com.zennoren.ui.main.tab.menu.listen

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.brightcove.player.model.Video
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.settings.model.TextSize
import com.zennoren.util.loadImage

import databinding.ItemListenDirectionBinding

import extensions.fetchBrightcoveVideo
import extensions.hasText
import extensions.joinToText
import extensions.setOptionalText

import landing.BaseListAdapter

import viewholders.TextSizeViewHolder

class ListenDirectionAdapter(private val itemClickListener: ItemClickListener) :
    BaseListAdapter<Story, ListenDirectionAdapter.DirectionVH>(Story.DIFF_UTIL) {

    interface ItemClickListener {
        fun onItemClick(story: Story)
        fun onPlayClick(view: View, story: Story, video: Video?)
    }

    override fun getLayoutId() = R.layout.item_listen_direction

    /**
     * Fills one row view from the whole list: every non-null title, time distance and duration is
     * joined into a single text, the play icon is hidden, and R.drawable.ic_listen goes to the
     * time info view.
     */
    override fun bindSummary(maxHeightView: View, list: List<Story>) =
        DirectionVH.Binder.bindContent(
            ItemListenDirectionBinding.bind(maxHeightView),
            "",
            list.mapNotNull { it.title }.joinToText(),
            list.mapNotNull { it.timeDistance }.joinToText(),
            list.mapNotNull { it.duration }.joinToText(),
            false,
            R.drawable.ic_listen
        )

    override fun onBindViewHolder(holder: DirectionVH, position: Int) =
        holder.bindStory(getItem(position), textSize)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DirectionVH {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_listen_direction, parent, false)
        return DirectionVH(view, itemClickListener)
    }

    class DirectionVH(view: View, itemClickListener: ItemClickListener) :
        TextSizeViewHolder(view) {
        private val binding = ItemListenDirectionBinding.bind(view)
        private var story: Story? = null
        /**
         * Cleared whenever a different story is bound. It may still be null when a play click
         * passes it on.
         */
        private var video: Video? = null

        init {
            // These listeners are set once per holder and read story and video when clicked, so
            // rebinding needs no new listeners.
            binding.btnAction.setOnClickListener { onPlayClick(this, itemClickListener, it) }
            view.setOnClickListener { onItemClick(this, itemClickListener, it) }
        }

        /**
         * Fetches at most one video per bound story. It stops if a video is already cached, and it
         * only fetches when the story's own video has text in both accountId and player. Inside
         * run, video resolves to the Story property, not to this holder's field.
         */
        private fun setBrightcoveVideo() {
            if (video != null) {
                return
            }

            story?.run {
                if (video?.accountId.hasText() && video?.player.hasText()) {
                    video?.fetchBrightcoveVideo {
                        // The callback may arrive after the holder was rebound. Storing the result
                        // only while the holder still holds an equal story keeps one row's video
                        // from landing on another.
                        if (this@DirectionVH.story == this@run) setVideo(this@DirectionVH, it)
                    }
                }
            }
        }

        private fun setStory(item: Story) {
            // An equal story keeps its cached video, so rebinding the same item does not fetch
            // again. A different story clears it, so setBrightcoveVideo will fetch.
            if (this.story != item) video = null
            story = item
            setBrightcoveVideo()
        }

        fun bindStory(item: Story, textSize: TextSize) {
            setStory(item)
            super.applyTextSize(textSize, binding.tvTitle, binding.tvDescription)
            Binder.bindContent(
                binding,
                item.imageUrl,
                item.title,
                item.timeDistance,
                item.duration,
                item.hasProgramToPlay(),
                item.programIcon
            )
        }

        object Binder {
            fun bindContent(
                binding: ItemListenDirectionBinding,
                imageUrl: String?,
                title: String?,
                timeDistance: String?,
                duration: String?,
                hasPodCast: Boolean,
                podCastImageUrl: Int?
            ) {
                binding.ivContent.loadImage(imageUrl)
                binding.tvTitle.setOptionalText(title)
                binding.timeInfoView.setInfo(timeDistance, duration, podCastImageUrl)
                binding.icPlay.visibility = if (hasPodCast) View.VISIBLE else View.GONE
                // tvDescription is nullable in this binding, so it is hidden only where it exists.
                binding.tvDescription?.visibility = View.GONE
            }
        }

        companion object {
            private fun onItemClick(
                holder: DirectionVH,
                itemClickListener: ItemClickListener,
                view: View
            ) {
                holder.story?.apply {
                    itemClickListener.onItemClick(this)
                }
            }

            private fun setVideo(holder: DirectionVH, brightcoveVideo: Video) {
                holder.video = brightcoveVideo
            }

            private fun onPlayClick(
                holder: DirectionVH,
                itemClickListener: ItemClickListener,
                view: View
            ) {
                holder.story?.apply {
                    // A null story means nothing has been bound yet, and the click is ignored.
                    itemClickListener.onPlayClick(view, this, holder.video)
                }
            }
        }
    }
}
