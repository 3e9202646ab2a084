/*
 * Shows up to five podcast episodes either as a horizontal carousel or, on tablets in landscape,
 * as a five-column grid. Both views share one PodcastEpisodeAdapter, whose click callbacks are
 * forwarded to the ItemClickListener. onItemEvent trims the list, hides the whole row when it is
 * empty, re-attaches the carousel if it was removed, and sets the text colour. bindStories then
 * picks a layout, and only one of contentView and episodeList is left visible.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.zennoren.R
import com.zennoren.content.model.HomeStory
import com.zennoren.content.model.ProgramDetails
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import app.binding.PodcastEpisodesBinding
import app.display.FloatGridSpacingDecoration
import app.display.SpacingConfig
import app.feed.items.CnaPodcastList
import app.story.list.PodcastEpisodeAdapter
import util.createCarouselRecycler
import app.util.dpToPx
import app.util.getContext
import app.util.inflateView
import app.util.isPortrait
import app.util.isTablet
import app.view.story.NestedRecyclerLayout

class PodcastListViewHolder(view: View, itemClickListener: ItemClickListener) :
    StoryViewHolder(view) {

    private val listener: ItemClickListener = itemClickListener
    val binding: PodcastEpisodesBinding = PodcastEpisodesBinding.bind(view)
    /**
     * Created once per holder and reused on every bind; story taps go to onItemAction, while
     * resume, play and pause taps map to program click, follow and unfollow respectively.
     */
    private val adapter: PodcastEpisodeAdapter = PodcastEpisodeAdapter(object : PodcastEpisodeAdapter.PodcastClickListener {
        override fun onStoryClick(story: Story) = listener.onItemAction(story)
        override fun onResumeClick(item: ProgramDetails?) = listener.onProgramClick(item)
        override fun onPlayClick(item: ProgramDetails?) = listener.onProgramFollow(item)
        override fun onPauseClick(item: ProgramDetails?) = listener.onProgramUnfollow(item)
    })
    /**
     * The carousel is fed by the same adapter as the grid, which is why showCarousel and showGrid
     * each hide the other container; the item width comes from the dp_240dp dimension.
     */
    private val carousel: NestedRecyclerLayout<HomeStory> = createCarouselRecycler(
        context = binding.getContext(),
        adapter = adapter,
        itemWidth = itemView.context.resources.getDimensionPixelSize(R.dimen.dp_240dp)
    )

    init {
        // Ensure we start with a clean state
        binding.contentView.removeAllViews()
        binding.contentView.addView(carousel)
    }

    fun bindStories(stories: List<HomeStory>) {
        // Only tablets in landscape show the grid; everything else uses the carousel
        if (itemView.context.isTablet() && !itemView.context.isPortrait()) {
            showGrid(stories)
        } else {
            showCarousel(stories)
        }
    }

    private fun showCarousel(stories: List<HomeStory>) {

        binding.episodeList.visibility = View.GONE
        binding.contentView.visibility = View.VISIBLE
        carousel.updateData(stories)
    }

    private fun showGrid(stories: List<HomeStory>) {
        binding.contentView.visibility = View.GONE
        binding.episodeList.visibility = View.VISIBLE
        // A new layout manager is built and assigned on every grid bind, whereas the spacing
        // decoration built here is added only once, by the check below.
        val layoutManager = GridLayoutManager(itemView.context, 5)
        val decoration = FloatGridSpacingDecoration(
            spanCount = 5,
            spacingConfig = SpacingConfig(
                verticalSpacing = itemView.context.dpToPx(20),
                horizontalSpacing = itemView.context.dpToPx(20)
            ),
            includeEdge = true
        )
        binding.episodeList.adapter = adapter
        binding.episodeList.layoutManager = layoutManager
        // Without this check each rebind would stack another 20dp spacing decoration and the gaps
        // between episodes would keep growing.
        if (binding.episodeList.itemDecorationCount == 0) {
            binding.episodeList.addItemDecoration(decoration)
        }
        adapter.submitList(stories)
    }

    override fun onItemEvent(item: CnaPodcastList) {
        // At most five stories are kept, matching the grid's five spans; for example, seven
        // incoming stories become five HomeStory entries, each built with the same second argument
        // 0.
        val stories = item.stories.take(5).map {
            HomeStory(it, 0)
        }
        if (stories.isNotEmpty()) {
            binding.root.visibility = View.VISIBLE
            // The empty branch below removes every view from contentView, so a holder reused after
            // an empty list must put the carousel back before binding.
            if (carousel.parent == null) {
                binding.contentView.addView(carousel)
            }
            adapter.setTextColor(item.textColor)
            bindStories(stories)
        } else {
            // Detaches the carousel and hides the row so that an empty podcast list takes no
            // space.
            binding.contentView.removeAllViews()
            binding.root.visibility = View.GONE
        }
    }

    override val imageViews: Nothing?
        get() = null

    companion object {
        fun create(parent: ViewGroup, itemClickListener: ItemClickListener, shadow: Boolean): StoryViewHolder {
            val view = parent.inflateView(R.layout.item_podcast_list, shadow)
            return PodcastListViewHolder(view, itemClickListener)
        }
    }

}
