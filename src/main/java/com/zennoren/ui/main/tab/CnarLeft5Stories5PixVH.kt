/*
 * A landing-feed view holder that shows one lead story beside a grid of side stories, laid out one
 * way on tablets and another on phones. The tablet flag, read once at construction, decides which
 * lead binding and which adapter are created while the other stays null. The init block wires the
 * side-story RecyclerView to that adapter, and onItemEvent later binds the lead story and submits
 * side stories to the same adapter. Clicks on the lead card and on grid stories all go to the one
 * itemClickListener.
 */
package com.zennoren.ui.main.tab

import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import binding.ItemCnarLeft5Stories5PixBinding
import app.binding.LeadItemBinding
import app.binding.LeadStoryBinding
import com.zennoren.R
import com.zennoren.content.model.Story
import app.feed.items.CnarLeft5Stories5PixItem
import app.feed.items.bindLeadStory
import app.feed.items.bindSmallLeadStory
import app.feed.items.toRowModels
import app.story.list.RowDividerDecoration
import app.story.list.StoryWithViewType
import app.story.list.TopStoriesAdapter
import app.util.inflateView
import app.util.isTablet

class CnarLeft5Stories5PixVH(
    view: View,
    private val itemClickListener: LandingViewHolder.ItemClickListener
) : LandingViewHolder(view) {

    companion object {
        fun create(parent: ViewGroup, itemClickListener: LandingViewHolder.ItemClickListener, isPortrait: Boolean): LandingViewHolder {
            // isPortrait is only handed to inflateView; the holder's own layout branch depends on
            // isTablet, not on orientation.
            val view: View = parent.inflateView(R.layout.item_cnar_left_5_stories_5_pix, isPortrait)
            return CnarLeft5Stories5PixVH(view, itemClickListener)
        }
    }

    private val binding: ItemCnarLeft5Stories5PixBinding = ItemCnarLeft5Stories5PixBinding.bind(view)
    private val tablet: Boolean = view.context.isTablet()

    /**
     * Different structure on phone
     */
    private val leadItemBinding = if (!tablet) view.findViewById<ConstraintLayout>(
        R.id.cl_lead_story
    )?.let { LeadItemBinding.bind(it) } else null

    /**
     * takeIf keeps this null on phones even when the layout contains a leadStory view, so exactly
     * one of the two lead bindings can be non-null.
     */
    private val leadStoryBinding = binding.leadStory?.takeIf { tablet }?.let {
        LeadStoryBinding.bind(it)
    }

    /**
     * One listener object is shared by whichever adapter is created, forwarding each story click
     * unchanged to itemClickListener.
     */
    private val storyClickListener = object : TopStoriesAdapter.OnItemClickListener {
        override fun onStoryClicked(story: Story) {
            itemClickListener.onItemAction(story)
        }
    }

    private val phoneAdapter = if (!tablet) {
        TopStoriesAdapter(storyClickListener).also {
            it.setSpanCount(2)
        }
    } else null

    private val tabletAdapter = if (tablet) {
        TopStoriesAdapter(storyClickListener).also {
            it.setSpanCount(2)
            // The first row gets no left margin
            it.setSpacingProvider { position, storyWithViewType ->
                val marginLeft = if (position < 2) 0 else null
                TopStoriesAdapter.ItemSpacing(leftMargin = marginLeft)
            }
        }
    } else null

    init {
        if (tablet) {
            binding.sideStories.apply {
                val gridLayoutManager = GridLayoutManager(context, 2)

                layoutManager = gridLayoutManager
                adapter = tabletAdapter

                // The decoration is added only when the RecyclerView has none, so a second
                // RowDividerDecoration is not stacked on top of an existing one.
                val hasDivider = itemDecorationCount > 0
                if (!hasDivider) {
                    val recyclerViewContext = context
                    val spacingRes = context.resources.getDimensionPixelSize(R.dimen.landing_grid_spacing)
                    addItemDecoration(
                        RowDividerDecoration(
                            context = recyclerViewContext,
                            spanCount = 2,
                            horizontalMargin = spacingRes,
                            drawVerticalDividers = true,
                            drawHorizontalDividers = false,
                        )
                    )
                }
            }
        } else {
            binding.sideStories.apply {
                /**
                 * The first 2 items take the full row, the rest one column each
                 */
                val gridLayoutManager = GridLayoutManager(context, 2)
                // Positions 0 and 1 span both columns, so each fills a row; later items sit two
                // per row. With five side stories the rows are [0], [1], [2, 3], [4].
                gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (position < 2) 2 else 1
                    }
                }
                layoutManager = gridLayoutManager
                adapter = phoneAdapter

                val hasDivider = itemDecorationCount > 0
                if (!hasDivider) {
                    val recyclerViewContext = context
                    addItemDecoration(RowDividerDecoration(context = recyclerViewContext, spanCount = 2, horizontalMargin = 0, drawVerticalDividers = true, drawHorizontalDividers = false))
                }
            }
        }
    }

    override fun onItemEvent(item: CnarLeft5Stories5PixItem) {
        val leadStory: Story = item.leadStory
        if (tablet) {
            val leadStoryBinding1 = leadStoryBinding
            if (leadStoryBinding1 != null) {
                bindSmallLeadStory(leadStoryBinding = leadStoryBinding1, textSize = textSize, story = leadStory, applyTextSize = ::setTextScaleSizeFor)
            }
            // On tablet the click is set on the lead view itself; the phone branch passes its
            // click handler into bindLeadStory instead.
            binding.leadStory?.apply {
                setOnClickListener { itemClickListener.onItemAction(leadStory) }
            }
        } else {
            /**
             * Phone Layout does not have the same view structure
             */
            val leadItemBinding1 = leadItemBinding
            if (leadItemBinding1 != null) {
                bindLeadStory(
                    leadItemBinding = leadItemBinding1,
                    textSize = textSize,
                    story = leadStory,
                    onStoryCardClick = { itemClickListener.onItemAction(it) },
                    applyTextSize = ::setTextScaleSizeFor
                )
            }
        }

        /**
         * Adjust Stories for Tablet Grid Layout manually
         */
        if (tablet) {
            val stories = item.sideStories
            // The grid fills row by row, so ordering s0, s2, s1, s3 puts s0 and s1 down the left
            // column and s2 and s3 down the right. With four or more stories only the first four
            // are kept; with fewer, the list goes through unreordered.
            val adjusted = if (stories.size >= 4) {
                listOf(
                    stories[0], stories[2],
                    stories[1], stories[3],
                )
            } else stories
            tabletAdapter?.submitList(adjusted.toRowModels())
        } else {
            /**
             * First 2 stories, then the rest as listing rows
             */
            val storyListingItems = item.sideStories.take(n = 2).map { story ->
                StoryWithViewType(story, 0)
            } + item.sideStories.drop(2).toRowModels()
            // The first two stories use view type 0 and match the full-width span of positions 0
            // and 1; the rest become row models from toRowModels.
            phoneAdapter?.submitList(storyListingItems)
        }
    }

    /**
     * Only the lead image is returned; the result is null when the active lead binding or its
     * leadImage is null.
     */
    override fun getImageViews(): List<ImageView>? {
        return if (tablet) {
            leadStoryBinding?.leadImage?.let {
                listOf(it)
            }
        } else {
            leadItemBinding?.leadImage?.let {
                listOf(it)
            }
        }
    }
}
