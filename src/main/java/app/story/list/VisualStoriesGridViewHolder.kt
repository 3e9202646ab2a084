/*
 * Shows a landing-feed row holding a grid of visual stories. The grid's span count comes from
 * resources. bind keeps only VISUAL_STORY entries, limits their number by the span count and hides
 * the whole row when none remain. A tapped story becomes an onFilterChanged call with the
 * section's id, the stories' nids and the tapped story's index among them. Instances come from
 * create, because the constructor is private.
 */
package app.story.list

import com.zennoren.ui.main.tab.LandingViewHolder
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.feed.items.VisualStoriesFiveGrid
import app.binding.VisualStoriesGridBinding as VisualStoriesBinding
import app.util.inflateView
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.content.model.StoryType
import com.zennoren.ui.main.tab.StoryViewHolder
import decoration.GridSpacingItemDecoration

class VisualStoriesGridViewHolder private constructor(
    view: View,
    private val clickListener: LandingViewHolder.ItemClickListener,
) : StoryViewHolder(view) {
    private val binding = VisualStoriesBinding.bind(view)
    /**
     * These fields hold the last bound item's data, which onStoryClick uses when a story is
     * tapped.
     */
    private var sectionId = ""
    private var sectionName: String? = null
    private var stories: List<Story> = listOf()
    /**
     * The adapter's click lambda routes taps to onStoryClick with the story and its grid position.
     */
    private val storyAdapter = StoryListAdapter(
        { story: Story, position: Int -> onStoryClick(story, position) }
    )

    init {
        binding.rvVisualStoriesGrid.apply {
            val spanCount = itemView.context.resources
                .getInteger(R.integer.visual_stories_grid_span_count)
            // The span count is applied only if the layout gives the list a GridLayoutManager.
            val gridLayoutManager = layoutManager
            if (gridLayoutManager is GridLayoutManager) {
                gridLayoutManager.spanCount = spanCount
            }
            adapter = storyAdapter
            // The spacing decoration uses the same span count as the layout manager, so the gaps
            // line up with the columns.
            addItemDecoration(
                GridSpacingItemDecoration(
                    spanCount,
                    itemView.context.resources
                        .getDimensionPixelSize(R.dimen.visual_stories_grid_spacing),
                    false
                )
            )
            // Nested scrolling is turned off so the enclosing feed does the scrolling.
            isNestedScrollingEnabled = false
        }
    }

    override fun getImageViews(): Nothing? =
        null

    override fun bind(item: VisualStoriesFiveGrid) {
        sectionId = item.componentId
        sectionName = item.topicId
        // A span count of 5 shows 5 stories, and any other span count shows 4. Example: a span of
        // 3 still takes up to 4 stories.
        val visualStoriesCount = if (itemView.context
                .resources.getInteger(R.integer.visual_stories_grid_span_count) == 5
        ) 5 else 4
        stories = item.stories
            .filter { it.type == StoryType.VISUAL_STORY }
            .take(visualStoriesCount)
        storyAdapter.submitList(stories)
        // An item with no visual stories collapses the row instead of showing an empty grid.
        binding.root.visibility = if (stories.isNotEmpty()) View.VISIBLE else View.GONE
    }
    private fun onStoryClick(story: Story, position: Int) {
        // storyIds leaves out any story whose nid is null, so the displayed position is counted
        // among the stories that have one.
        val storyIds = stories.mapNotNull { it.nid }
        // Example: stories A(nid 1), B(null), C(nid 3), and C tapped at position 2. storyIds is
        // [1, 3], and idPosition counts the one nid in the first two stories, giving 1, which
        // points at 3.
        val idPosition = stories.take(position).count { it.nid != null }
        clickListener.onFilterChanged(sectionId, storyIds, idPosition, true, sectionName)
    }

    companion object {
        /**
         * attachToParent is passed straight to the inflation of the row layout.
         */
        fun create(parent: ViewGroup, itemClickListener: LandingViewHolder.ItemClickListener, attachToParent: Boolean): StoryViewHolder {
            val view = parent.inflateView(R.layout.component_visual_stories_five_grid, attachToParent)
            return VisualStoriesGridViewHolder(view, itemClickListener)
        }
    }
}
