/*
 * Binds a landing-feed item's story list into one of two layouts, chosen once from whether the
 * device is a tablet. On phones, the first story fills a lead binding and up to six following
 * stories fill one vertical list. On tablets, the first story fills a middle column, the second
 * gets its own list, the third and fourth go to a left list, and the fifth to seventh go to a
 * right list. The constructor creates only the adapters the chosen layout needs and wires them in
 * init, and each onItemEvent submits fresh lists to them. Every story tap goes to the shared item
 * click listener.
 */
package com.zennoren.ui.main.tab

import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.LeadItemBinding
import app.binding.LeadStoryBinding
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.settings.model.TextSize
import app.feed.items.MiddleSevenStoriesFivePixItem
import app.feed.items.bindLeadStory
import app.feed.items.bindSmallLeadStory
import app.feed.items.toRowModels
import app.story.list.RowDividerDecoration
import app.story.list.StoryWithViewType
import app.story.list.TopStoriesAdapter
import app.util.inflateView
import app.util.isTablet

class MiddleSevenStoriesFivePixVH(
    view: View,
    private val itemClickListener: LandingViewHolder.ItemClickListener
) : BaseListViewHolder(view, itemClickListener) {

    private val isTablet = view.context.isTablet

    /**
     * If the lookup or bind throws, the field becomes null instead of failing construction, and
     * every later use goes through a safe call, so that part is then skipped.
     */
    private val leadStoryLayout = try {
        view.findViewById<View>(R.id.layout_lead_story)?.let { LeadItemBinding.bind(it) }
    } catch (e: Exception) {
        null
    }
    private val storiesRecyclerView = view.findViewById<RecyclerView>(R.id.rv_stories)
    private val leftStoriesRecyclerView = view.findViewById<RecyclerView>(R.id.rv_left_stories)
    private val middleColumnLayout = try {
        view.findViewById<View>(R.id.cl_middle_column)?.let { LeadStoryBinding.bind(it) }
    } catch (e: Exception) {
        null
    }
    private val storyTwoRecyclerView = view.findViewById<RecyclerView>(R.id.rv_story_2)
    private val rightStoriesRecyclerView = view.findViewById<RecyclerView>(R.id.rv_right_stories)

    /**
     * One handler is shared by all four adapters, so list taps reach the screen the same way
     * whichever layout is active.
     */
    private val storyClickHandler =
        object : TopStoriesAdapter.OnItemClickListener {
            override fun onStoryClicked(item: Story) {
                itemClickListener.onItemAction(item)
            }
        }

    /**
     * Only the phone adapter exists on phones and only the three column adapters exist on tablets,
     * so submitList calls on the unused ones are no-ops through the safe call.
     */
    private val phoneAdapter =
        if (!isTablet) TopStoriesAdapter(storyClickHandler).apply { setSpanCount(1) } else null

    private val leftAdapter =
        if (isTablet) {
            TopStoriesAdapter(storyClickHandler).apply {
                setSpanCount(1)
                // The first row gets a top offset of 0, and every later row gets null.
                setSpacingProvider { index, _ ->
                    TopStoriesAdapter.ItemSpacing(
                        topOffsetPx = if (index == 0) 0 else null
                    )
                }
            }
        } else {
            null
        }

    private val storyTwoAdapter =
        if (isTablet) {
            TopStoriesAdapter(storyClickHandler).apply {
                setSpanCount(1)
                setSpacingProvider { index, _ ->
                    TopStoriesAdapter.ItemSpacing(
                        topOffsetPx = if (index == 0) 0 else null
                    )
                }
            }
        } else {
            null
        }

    private val rightAdapter =
        if (isTablet) {
            TopStoriesAdapter(storyClickHandler).apply {
                setSpanCount(1)
                setSpacingProvider { index, _ ->
                    TopStoriesAdapter.ItemSpacing(
                        topOffsetPx = if (index == 0) 0 else null
                    )
                }
            }
        } else {
            null
        }

    /**
     * Kotlin runs property initializers in declaration order, so the adapters above are already
     * built when the setup functions assign them to their lists.
     */
    init {
        if (isTablet) {
            setupSideLists()
        } else {
            setupStoriesList()
        }
    }

    private fun displayTabletLayout(stories: List<Story>, textSize: TextSize) {
        // Indexing is safe only because onItemEvent returns early on an empty list.
        val leadStory = stories[0]
        middleColumnLayout?.let { binding ->
            binding.bindSmallLeadStory(
                textSize = textSize,
                story = leadStory,
                applyTextSize = ::setTextScaleSizeFor
            )
            binding.leadImage.contentDescription = leadStory.title

            // The listener is replaced on every bind, so it always opens the story currently shown
            // rather than one from an earlier bind.
            itemView.findViewById<View>(R.id.cl_middle_column)?.setOnClickListener {
                itemClickListener.onItemAction(leadStory)
            }
        }

        // With seven stories, indices 2 and 3 go left. With three stories, only index 2 goes left.
        // With two or fewer stories, an empty list is submitted, which clears rows from an earlier
        // bind.
        val leftRows = stories.drop(2).take(2).toRowModels()
        leftAdapter?.submitList(leftRows)

        // The else branch submits an empty list so a second story from a previous, longer item
        // does not stay visible.
        if (stories.size > 1) {
            val storyTwo = StoryWithViewType(stories[1], 0)
            storyTwoAdapter?.submitList(listOf(storyTwo))
        } else {
            storyTwoAdapter?.submitList(emptyList())
        }

        // Right column: first of these stories as a row model, the next two with view type 3
        val rightTopStories = stories.drop(4).take(3)
        val rightTopRows =
            if (rightTopStories.isNotEmpty()) {
                listOf(rightTopStories[0]).toRowModels()
            } else {
                emptyList()
            }
        // With seven stories, index 4 becomes the top row and indices 5 and 6 get view type 3.
        // With five stories, only index 4 appears and this list is empty.
        val rightBottomRows =
            if (rightTopStories.size >= 2) {
                rightTopStories.drop(1).take(2).map { story ->
                    StoryWithViewType(story, 3)
                }
            } else {
                emptyList()
            }
        rightAdapter?.submitList(rightTopRows + rightBottomRows)
    }

    private fun displayPhoneLayout(stories: List<Story>, textSize: TextSize) {
        val leadStory = stories[0]

        leadStoryLayout?.bindLeadStory(
            textSize = textSize,
            story = leadStory,
            onStoryClicked = { story -> itemClickListener.onItemAction(story) },
            applyTextSize = ::setTextScaleSizeFor
        )
        leadStoryLayout?.leadImage?.contentDescription = leadStory.title

        // With seven stories, indices 1 to 4 become type 0 cards and 5 to 6 become type 3. With
        // four stories, indices 1 to 3 are all type 0 and no type 3 card is added.
        val secondary = stories.drop(1).take(6)
        val largeCards =
            secondary.take(4).mapIndexed { _, story ->
                StoryWithViewType(story, 0)
            }
        val mediumCards =
            secondary.drop(4).take(2).mapIndexed { _, story ->
                StoryWithViewType(story, viewType = 3)
            }

        phoneAdapter?.submitList(largeCards + mediumCards)
    }

    private fun setupStoriesList() {
        storiesRecyclerView?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = phoneAdapter
            // The divider is added only when the list has no decoration yet, so it is never
            // stacked on top of an existing one.
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    RowDividerDecoration(
                        context = context,
                        dividerHeightPx = 1,
                        startSpacingPx = 0,
                        endSpacingPx = 0,
                        showAboveTopItem = false,
                        showAboveBottomItem = true,
                        showBetweenItems = true
                    )
                )
            }
        }
    }

    private fun setupSideLists() {
        leftStoriesRecyclerView?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = leftAdapter
            if (itemDecorationCount == 0) {
                // Unlike the phone list, tablet dividers stop a dp_16 dimension short of the end
                // edge.
                addItemDecoration(
                    RowDividerDecoration(
                        context = context,
                        dividerHeightPx = 1,
                        startSpacingPx = 0,
                        endSpacingPx = context.resources.getDimensionPixelSize(R.dimen.dp_16),
                        showAboveTopItem = false,
                        showAboveBottomItem = true,
                        showBetweenItems = true
                    )
                )
            }
        }
        // The single-story list gets no divider decoration.
        storyTwoRecyclerView?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = storyTwoAdapter
        }
        rightStoriesRecyclerView?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = rightAdapter
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    RowDividerDecoration(
                        context = context,
                        dividerHeightPx = 1,
                        startSpacingPx = 0,
                        endSpacingPx = context.resources.getDimensionPixelSize(R.dimen.dp_16),
                        showAboveTopItem = false,
                        showAboveBottomItem = true,
                        showBetweenItems = true
                    )
                )
            }
        }
    }

    /**
     * textSize comes from the base holder. An empty story list returns before any adapter is
     * touched, so the previous content stays on screen.
     */
    override fun onItemEvent(item: MiddleSevenStoriesFivePixItem) {
        val size = textSize
        val stories = item.stories
        if (stories.isEmpty()) return

        if (isTablet) {
            displayTabletLayout(stories, size)
        } else {
            displayPhoneLayout(stories, size)
        }
    }

    /**
     * Only the two lead images are returned; images inside the recycler lists are not included.
     * Whichever binding is null is skipped, so phones yield at most the lead image and tablets at
     * most the middle-column image.
     */
    override fun getImageViews(): List<ImageView> =
        buildList {
            leadStoryLayout?.leadImage?.let(::add)
            middleColumnLayout?.leadImage?.let(::add)
        }

    companion object {
        /**
         * Inflates the seven-story layout, passing attachToParent through unchanged, and returns
         * the new holder typed as StoryViewHolder.
         */
        fun create(
            parent: ViewGroup,
            itemClickListener: LandingViewHolder.ItemClickListener,
            attachToParent: Boolean
        ): StoryViewHolder {
            val itemView =
                parent.inflateView(
                    R.layout.item_middle_7_stories_5pix,
                    attachToParent
                )
            return MiddleSevenStoriesFivePixVH(itemView, itemClickListener)
        }
    }
}
