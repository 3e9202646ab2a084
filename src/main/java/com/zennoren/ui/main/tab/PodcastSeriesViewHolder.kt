/*
 * Shows a podcast series block as a horizontal nested list of story cards. The nested layout is
 * created once, with an image width that depends on the device, and init places it in contentView.
 * Each bind only updates its data, and card taps go to the item listener as onItemAction.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import app.binding.ContentViewBinding
import app.util.isTablet
import app.feed.items.ListenPodcastSeriesBlock
import app.util.context
import util.createNestedRecyclerLayout
import app.util.inflateView
import app.view.story.NestedRecyclerLayout

class PodcastSeriesViewHolder(view: View, val itemClickListener: ItemClickListener) : BaseListViewHolder(
    view,
    itemClickListener
) {

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            small: Boolean
        ): StoryViewHolder {
            return PodcastSeriesViewHolder(
                parent.inflateView(R.layout.listen_podcast_series, small),
                itemClickListener
            )
        }
    }

    private val binding: ContentViewBinding = ContentViewBinding.bind(view)

    /**
     * Must be declared before episodeAdapter, because property initializers run in order and the
     * nested layout is built with this adapter.
     */
    private val seriesAdapter: PodcastSeriesAdapter = PodcastSeriesAdapter(object : PodcastSeriesAdapter.OnStoryClickListener {
        override fun onStoryClick(story: Story) {
            itemClickListener.onItemAction(story)
        }
    })

    private val episodeAdapter: NestedRecyclerLayout<Story> = createNestedRecyclerLayout(
        context = binding.context,
        adapter = seriesAdapter,
        imageWidth = if (itemView.context.isTablet()) {
            itemView.context.resources.getDimensionPixelSize(R.dimen.dp_320dp)
        } else {
            itemView.context.resources.getDimensionPixelSize(R.dimen.dp_160dp)
        },
    )

    init {
        binding.contentView.removeAllViews()
        binding.contentView.addView(episodeAdapter)
    }

    override fun onItemEvent(item: ListenPodcastSeriesBlock) {
        val stories = item.stories
        binding.contentView.isVisible = true
        // Passes stories.size, which is one past the last story's index, as the selected index
        // before the data is updated.
        seriesAdapter.setSelectedIndex(stories.size)
        episodeAdapter.updateData(stories)
    }
}
