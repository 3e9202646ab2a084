/*
 * Binds a LuxuryTitleThumbnailStory made of a slash-framed label, a list of thumbnail stories and
 * a background image with a fallback colour. The layout manager is chosen once per holder, a
 * two-column grid on tablets or a vertical list otherwise. A new ThumbnailStoryAdapter carrying
 * the item's component theme is built on every bind, and its story and video taps are forwarded to
 * the ItemClickListener.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brightcove.player.model.Video
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import app.binding.LuxuryListingBinding
import app.feed.items.LuxuryTitleThumbnailStory
import app.luxury.ThumbnailStoryAdapter2 as ThumbnailStoryAdapter
import app.util.inflateView
import app.util.isTablet
import app.util.loadImageWithFallbackColor
import app.util.reportException

class TitleThumbnailViewHolder(view: View, itemClickListener: ItemClickListener) :
    BaseListViewHolder(view, itemClickListener) {
    private val listener: ItemClickListener = itemClickListener
    private val binding: LuxuryListingBinding = LuxuryListingBinding.bind(view)
    /**
     * Typed as LinearLayoutManager because GridLayoutManager extends it, so either branch fits the
     * same field; the field is not reassigned in this class and is reused on every bind.
     */
    private var layoutManager: LinearLayoutManager = if (view.context.isTablet()) {
        GridLayoutManager(view.context, 2)
    } else {
        LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
    }

    override fun onItemEvent(item: LuxuryTitleThumbnailStory) {

        super.applyTextSize(textSize, binding.luxuryItemLabel.tvName)

        // For example, a label of News renders as "/  News  / ", with two spaces inside each slash
        // and one trailing space.
        binding.luxuryItemLabel.tvName.text = "/  ${item.label}  / "

        val adapter = ThumbnailStoryAdapter(item.componentTheme, object :
            ThumbnailStoryAdapter.ThumbnailClickListener {
            override fun onStoryClick(item: View, story: Story) {
                listener.onItemAction(story)
            }

            override fun onVideoClick(item: View, story: Story, video: Video?) {
                listener.onItemOptionsClick(item, story, true, video)
            }
        })

        binding.storyList.run {
            // The name is qualified with the outer class because inside run, a bare layoutManager
            // would refer to the RecyclerView's own property.
            this.layoutManager = this@TitleThumbnailViewHolder.layoutManager
            this.adapter = adapter
        }

        adapter.setTextSize(textSize)
        adapter.submitList(item.storyList)

        // A failure to load the image is reported and swallowed so it does not abort the bind; the
        // story list has already been submitted by this point.
        try {
            binding.backgroundColorImage.loadImageWithFallbackColor(
                item.componentBgImage,
                item.componentBgColor
            )
        } catch (ex: Exception) {
            reportException(ex)
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            shadow: Boolean
        ): StoryViewHolder {
            val view = parent.inflateView(R.layout.luxury_item_title_thumbnail_story, shadow)
            return TitleThumbnailViewHolder(view, itemClickListener)
        }
    }

}
