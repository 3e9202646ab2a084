/*
 * Binds the top-stories hero block, picking one of two layouts once at construction from whether
 * the device is a tablet. The tablet path fills a lead-story card, a vertical side list and a
 * two-column description grid. The phone path fills a lead item, a vertical description list, a
 * two-column grid and a bottom thumbnail list. All layout managers, adapters and dividers are
 * attached in init, so onItemEvent only binds the lead story and submits lists. Every nested
 * adapter reports story clicks through one listener, which forwards to the holder's
 * ItemClickListener.
 */
package com.zennoren.ui.main.tab

import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.zennoren.R
import com.zennoren.content.model.Story
import app.binding.LeadItemBinding
import app.binding.LeadStoryBinding
import app.binding.TopStoriesBinding2
import app.feed.items.TopStoriesPrimaryCnarHeroItem
import app.feed.items.bindLeadStory
import app.feed.items.bindSmallLeadStory
import app.feed.items.syncChildHeights
import app.feed.items.toRowModels
import app.story.list.RowDividerDecoration
import app.story.list.StoryWithViewType
import app.story.list.TopStoriesAdapter
import app.util.inflateView
import app.util.isTablet

/**
 * Renders:
 * - A lead story, content list, grid and bottom list for mobile layouts.
 * - A lead card with a side stack and a two-column grid for tablet layouts.
 */
internal class TopStoriesPrimaryCnarHeroVH(
    view: View,
    itemClickListener: ItemClickListener,
) : StoryViewHolder(view) {

    private val clickListener: ItemClickListener = itemClickListener
    private val binding = TopStoriesBinding2.bind(view)
    /**
     * Read once, so every adapter and binding below is fixed to one mode for the holder's
     * lifetime.
     */
    private val isTablet = view.context.isTablet()

    /**
     * On a phone the lead item is looked up by id. If the layout lacks it, the binding stays null
     * and the lead story is silently skipped.
     */
    private val leadStoryBinding = if (!isTablet) view.findViewById<ConstraintLayout>(R.id.cl_lead_story)?.let(
        LeadItemBinding::bind,
    ) else null
    private val cnarHeroBinding = if (isTablet) binding.leadStory?.let(LeadStoryBinding::bind) else null

    private val storyClickListener = object : TopStoriesAdapter.OnItemClickListener {
        override fun onStoryClicked(story: Story) {
            clickListener.onItemAction(story)
        }
    }

    /**
     * The adapters for the mode not in use stay null, so the safe calls in onItemEvent and init
     * skip them.
     */
    private val heroListAdapter = if (isTablet) TopStoriesAdapter(storyClickListener) else null
    private val heroGridAdapter = if (isTablet) TopStoriesAdapter(storyClickListener) else null

    private val listAdapter = if (!isTablet) TopStoriesAdapter(storyClickListener) else null
    private val gridAdapter = if (!isTablet) TopStoriesAdapter(storyClickListener) else null
    private val bottomListAdapter = if (!isTablet) TopStoriesAdapter(storyClickListener) else null

    init {
        if (isTablet) {
            with(binding.sideStories) {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                adapter = heroListAdapter
                // The divider is added only when the RecyclerView has no decoration yet, so it
                // never carries two sets of dividers.
                if (itemDecorationCount == 0) {
                    addItemDecoration(
                        RowDividerDecoration(
                            context = context,
                            spanCount = 1,
                            hasTopDivider = false,
                            hasBottomDivider = true,
                            hasVerticalDivider = true,
                        ),
                    )
                }
            }

            // descriptionStories may be absent from the layout; in that case no grid is set up,
            // and later height syncing is skipped too.
            binding.descriptionStories?.let {
                it.layoutManager = GridLayoutManager(it.context, 2)
                it.adapter = heroGridAdapter
                if (it.itemDecorationCount == 0) {
                    it.addItemDecoration(
                        RowDividerDecoration(
                            context = it.context,
                            spanCount = 2,
                            hasTopDivider = false,
                            hasBottomDivider = false,
                            hasVerticalDivider = true,
                        ),
                    )
                }
            }
        } else {
            binding.descriptionStories?.let {
                it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.VERTICAL, false)
                it.adapter = listAdapter
                if (it.itemDecorationCount == 0) {
                    it.addItemDecoration(
                        RowDividerDecoration(
                            context = it.context,
                            spanCount = 1,
                            hasTopDivider = false,
                            hasBottomDivider = true,
                        ),
                    )
                }
            }

            binding.gridStories?.let {
                it.layoutManager = GridLayoutManager(it.context, 2)
                it.adapter = gridAdapter
                if (it.itemDecorationCount == 0) {
                    it.addItemDecoration(
                        RowDividerDecoration(
                            context = it.context,
                            spanCount = 2,
                            spacing = it.context.resources.getDimensionPixelSize(R.dimen.landing_grid_spacing),
                            hasTopDivider = false,
                            hasBottomDivider = false,
                        ),
                    )
                }
            }

            // On a phone the same sideStories RecyclerView that holds the tablet side list carries
            // the bottom thumbnail list instead.
            binding.sideStories.let {
                it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.VERTICAL, false)
                it.adapter = bottomListAdapter
                if (it.itemDecorationCount == 0) {
                    it.addItemDecoration(
                        RowDividerDecoration(
                            context = it.context,
                            spanCount = 1,
                            hasTopDivider = false,
                            hasBottomDivider = true,
                        ),
                    )
                }
            }
        }
    }

    /**
     * Returns null rather than an empty list when the lead binding for the current mode is
     * missing.
     */
    override fun getImageViews(): List<ImageView>? {
        return if (isTablet) {
            cnarHeroBinding?.leadImage?.let { listOf(it) }
        } else {
            leadStoryBinding?.leadImage?.let { listOf(it) }
        }
    }

    override fun onItemEvent(item: TopStoriesPrimaryCnarHeroItem) {
        val story = item.leadStory

        binding.root.contentDescription = "Featured stories section"

        if (isTablet) {
            cnarHeroBinding?.bindSmallLeadStory(
                textSize = textSize,
                story = story,
                applyTextSize = ::setTextScaleSizeFor,
            )
            // On a tablet the whole lead card takes the click and reads the story title as its
            // description. On a phone the click is passed into bindLeadStory instead.
            binding.leadStory?.apply {
                contentDescription = story.title
                setOnClickListener { clickListener.onItemAction(story) }
            }
        } else {
            leadStoryBinding?.bindLeadStory(
                textSize = textSize,
                story = story,
                onStoryClick = { clickListener.onItemAction(it) },
                applyTextSize = ::setTextScaleSizeFor,
            )
        }

        if (isTablet) {
            // The view type passed alongside each story is shared across modes. Side and thumbnail
            // rows use 0, and description rows use 1.
            heroListAdapter?.submitList(item.tabletSideStories.map { StoryWithViewType(it, 0) })
            // Heights are synced in the commit callback, so they are measured against the list
            // that has just been applied rather than the previous one.
            heroGridAdapter?.submitList(item.descriptionStories.map { StoryWithViewType(it, 1) }) {
                binding.descriptionStories?.syncChildHeights(heroGridAdapter)
            }
        } else {
            listAdapter?.submitList(item.descriptionStories.map { StoryWithViewType(it, 1) })
            // Grid stories go through toRowModels instead of being wrapped one by one like the
            // other lists.
            gridAdapter?.submitList(item.gridStories.toRowModels())
            bottomListAdapter?.submitList(item.thumbnailStories.map { StoryWithViewType(it, 0) })
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            enableTextSize: Boolean,
        ): StoryViewHolder {
            val view = parent.inflateView(R.layout.item_top_stories_primary_cnar_hero, enableTextSize)
            return TopStoriesPrimaryCnarHeroVH(view, itemClickListener)
        }
    }
}
