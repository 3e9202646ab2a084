/*
 * Binds a featured section: the first story goes to the base list holder's main story views, and
 * the remaining stories fill a nested thumbnail list. The list is a three-column grid on tablets
 * and a vertical list elsewhere. Taps on a thumbnail, or on its video button, are passed to the
 * landing item click listener.
 */
package com.zennoren.ui.main.tab

import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ThumbnailStoriesBinding
import app.feed.items.PrimaryFeaturedStorySectionThumbnails
import app.util.inflateView
import app.util.isTablet
import com.brightcove.player.model.Video
import com.zennoren.R
import com.zennoren.content.model.Story
import app.story.list.StoryThumbnailAdapter2

class ThumbnailsSectionViewHolder(
    view: View,
    private val itemClickListener: LandingViewHolder.ItemClickListener,
) : BaseListViewHolder(view, itemClickListener) {

    private val binding = ThumbnailStoriesBinding.bind(view)
    private val orientation: Int = itemView.context.resources.configuration.orientation

    override fun onItemEvent(item: PrimaryFeaturedStorySectionThumbnails) {
        val thumbnailStories = item.stories
        // Index 0 is bound as the main story before the size check, so the list must hold at least
        // one story.
        bindStory(thumbnailStories[0])
        // With a single story there is no thumbnail list, so the list is emptied.
        if (thumbnailStories.size <= 1) {
            binding.thumbnailStories.adapter = null
            return
        }
        // Thumbnails start at the third story (index 2), so with exactly two stories the list is
        // empty; for example, five stories show three thumbnails.
        val data = thumbnailStories.subList(2, thumbnailStories.size)
        val layoutManager =
            if (itemView.context.isTablet()) GridLayoutManager(
                itemView.context,
                3
            ) else LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
        val adapter = StoryThumbnailAdapter2(object : StoryThumbnailAdapter2.StoryItemClickListener {
            override fun onItemClick(story: Story) {
                itemClickListener.onItemAction(story)
            }

            // A video tap passes true and the story's default video, which may be null, to
            // onItemOptionsClick.
            override fun onVideoClick(view: View, story: Story, defaultVideo: Video?) {
                itemClickListener.onItemOptionsClick(
                    view,
                    story,
                    true,
                    defaultVideo
                )
            }
        })
        binding.thumbnailStories.adapter = adapter
        binding.thumbnailStories.layoutManager = layoutManager
        // The holder's current textSize is passed to the adapter on every bind, before the
        // thumbnail data is submitted.
        adapter.setTextSize(textSize)
        adapter.submitList(data)
    }

    override fun getImageViews(): List<ImageView>? {
        return null
    }

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: LandingViewHolder.ItemClickListener,
            attachToRoot: Boolean
        ): StoryViewHolder {
            val view = parent.inflateView(
                R.layout.item_featured_top_story_section_thumbnails,
                attachToRoot
            )
            return ThumbnailsSectionViewHolder(view, itemClickListener)
        }
    }
}
