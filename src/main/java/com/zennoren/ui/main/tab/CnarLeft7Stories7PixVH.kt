/*
 * Builds a landing-feed row with one lead story above two story lists, and picks one of three
 * layouts when the holder is created. Phones get a vertical list plus a horizontally snapping
 * carousel, landscape tablets get two 2-column grids, and portrait tablets get a vertical list
 * plus a 4-column grid. bindItem binds the lead story through whatever binding findBinding
 * resolves, then submits the second and third story lists to firstAdapter and secondAdapter. Taps
 * on the lead card or in either list all reach the injected ItemClickListener. On phones, carousel
 * items are resized after each submission and as children attach.
 */
package com.zennoren.ui.main.tab

import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.viewbinding.ViewBinding
import com.zennoren.R
import com.zennoren.content.model.Story
import app.binding.LeadItemBinding
import app.binding.LeadStoryBinding
import app.binding.LeadStorySectionBinding
import app.feed.items.CnarLeft7Stories7PixItem
import app.feed.items.bindLeadStory
import app.feed.items.bindSmallLeadStory
import app.feed.items.toRowModels
import app.story.list.RowDividerDecoration
import app.story.list.StoryWithViewType
import app.story.list.TopStoriesAdapter
import app.util.inflateView
import app.util.isTablet

class CnarLeft7Stories7PixVH(
    view: View,
    private val clickListener: LandingViewHolder.ItemClickListener,
) : LandingViewHolder(view) {

    private val binding = LeadStorySectionBinding.bind(view)
    /**
     * Both flags are read once at construction, so the layout chosen in init stays fixed for this
     * holder's lifetime even if the configuration later changes.
     */
    private val isTablet = itemView.context.isTablet()
    private val isLandscape = itemView.context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /**
     * Lazy, so the lead binding is resolved on first use in bindItem or getImageViews rather than
     * during construction; the result, including null, is then cached.
     */
    private val imageBindingLazy = lazy { findBinding(view) }
    private val imageBinding get() = imageBindingLazy.value
    /**
     * One listener is shared by both adapters, so a tap in either list goes through
     * forwardStoryClick to the same listener as the phone lead card.
     */
    private val storyClickListener = object : TopStoriesAdapter.OnItemClickListener {
        override fun onStoryClicked(story: Story) {
            forwardStoryClick(story)
        }
    }
    private val firstAdapter = TopStoriesAdapter(storyClickListener)
    private val secondAdapter = TopStoriesAdapter(storyClickListener)

    /**
     * This must stay below the adapter properties: Kotlin runs initializers in declaration order,
     * and setupLayouts reads firstAdapter and secondAdapter.
     */
    init {
        setupLayouts()
    }

    private fun forwardStoryClick(story: Story) {
        clickListener.onItemClick(story)
    }

    /**
     * Used for the tablet lead card and forwards the same story to the listener as
     * forwardStoryClick.
     */
    private fun onCardClick(story: Story, view: View) {
        clickListener.onItemClick(story)
    }

    private fun scheduleWidthUpdate() {
        // Runs only on phones; post defers the resize to a later message on the carousel's UI
        // thread instead of running it inside the submitList callback.
        if (!isTablet) binding.rvThirdList.post {
            runWidthUpdate()
        }
    }

    private fun runWidthUpdate() {
        adjustItemWidths()
    }

    // The lead story uses a different layout on tablets than on phones
    private fun findBinding(view: View): ViewBinding? = try {
        // On tablets the lead view is the section binding's leadStory view; on phones it is the
        // first child of the item root. If binding throws, the result is null, so bindItem binds
        // no lead story and getImageViews returns null.
        if (isTablet ) {
            binding.leadStory?.let { LeadStoryBinding.bind(it) }
        } else {
            (view as? ViewGroup)?.getChildAt(0)?.let { LeadItemBinding.bind(it) }
        }
    } catch (_: Exception) {
        null
    }

    /**
     * Positions 0 and 1 get a horizontal spacing of 0 and all later positions get null; for
     * example pos 1 gives 0 and pos 2 gives null.
     */
    private fun singleColumnSpan(pos: Int, data: StoryWithViewType): TopStoriesAdapter.ItemSpacing =
        TopStoriesAdapter.ItemSpacing(horizontalSpacing = if (pos < 2) 0 else null)

    /**
     * Only position 0 gets a horizontal spacing of 0; every other position gets null.
     */
    private fun firstItemSpan(pos: Int, data: StoryWithViewType): TopStoriesAdapter.ItemSpacing =
        TopStoriesAdapter.ItemSpacing(horizontalSpacing = if (pos == 0) 0 else null)


    /**
     * Sets each laid-out carousel child to 40% of the list width on tablets or 4/7 on phones; a
     * 700 px list gives 400 px items on phones. findViewHolderForAdapterPosition returns null for
     * positions that are not laid out, so those are skipped here and sized by ChildAttachListener
     * when they attach.
     */
    private fun adjustItemWidths() {
        val recyclerView = binding.rvThirdList
        val itemCount = secondAdapter.itemCount
        val width = if (isTablet) recyclerView.width * 0.4F else recyclerView.width * 4F / 7F
        for (i in 0 until itemCount) {
            val viewHolder = recyclerView.findViewHolderForAdapterPosition(i)
            viewHolder?.itemView?.layoutParams?.width = width.toInt()
            viewHolder?.itemView?.requestLayout()
        }
    }

    private fun setupLayouts() {
        val context = itemView.context
        // The phone or tablet choice comes first; orientation only matters on tablets.
        if (!isTablet) setupLinearLayouts(context)
        else if (isLandscape) setupGridLayouts(context)
        else setupListLayouts(context)
    }

    private fun setupLinearLayouts(context: Context) {
        binding.secondList.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = firstAdapter
            // A decoration is added only when the list has none, so running setup again on the
            // same RecyclerView would not stack dividers or offsets.
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    RowDividerDecoration(
                        context = context,
                        spanCount = 1,
                        horizontalMargin = 0,
                        verticalOffset = 0,
                        drawVerticalDividers = false,
                        drawHorizontalDividers = true,
                        excludeLastRow = false
                    )
                )
            }
        }

        binding.rvThirdList.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = secondAdapter
            secondAdapter.setSpanCount(4)
            // Scrolling the carousel settles with an item snapped to the center.
            LinearSnapHelper().attachToRecyclerView(this)
            if (itemDecorationCount == 0) {
                val margin = context.resources.getDimensionPixelSize(R.dimen.dp_20)
                addItemDecoration(SpacingDecoration(margin))
            }
            // This catches items scrolled into view after adjustItemWidths has run, which that
            // method could not reach.
            addOnChildAttachStateChangeListener(ChildAttachListener(this))
        }
    }

    private fun setupGridLayouts(context: Context) {
            // In landscape only secondAdapter gets a spacing provider; firstAdapter keeps its
            // default.
            secondAdapter.setSpacingProvider { pos, data -> singleColumnSpan(pos, data) }

        binding.secondList.apply {
            layoutManager = GridLayoutManager(context, 2)
            // The adapter's span count matches the 2 columns of its GridLayoutManager.
            adapter = firstAdapter.apply { setSpanCount(2) }
            if (itemDecorationCount == 0) {
                val space = context.resources.getDimensionPixelSize(R.dimen.landing_grid_spacing)
                addItemDecoration(
                    RowDividerDecoration(
                        context = context,
                        spanCount = 2,
                        horizontalMargin = space,
                        drawVerticalDividers = false,
                        drawHorizontalDividers = true,
                        excludeLastRow = true
                    )
                )
            }
        }


        binding.rvThirdList.apply {
            layoutManager = GridLayoutManager(context, 2)
            adapter = secondAdapter.apply { setSpanCount(2) }
            if (itemDecorationCount == 0) {
                val space = context.resources.getDimensionPixelSize(R.dimen.landing_grid_spacing)
                addItemDecoration(
                    RowDividerDecoration(
                        context = context,
                        spanCount = 2,
                        horizontalMargin = space,
                        drawVerticalDividers = false,
                        drawHorizontalDividers = true,
                        excludeLastRow = true
                    )
                )
            }
        }
    }

    private fun setupListLayouts(context: Context) {
        // In tablet portrait only firstAdapter gets a spacing provider, which zeroes horizontal
        // spacing for its first item.
        firstAdapter.setSpacingProvider { pos, data -> firstItemSpan(pos, data) }

        binding.secondList.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = firstAdapter
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    RowDividerDecoration(
                        context = context,
                        spanCount = 1,
                        drawVerticalDividers = false,
                        drawHorizontalDividers = true,
                        excludeLastRow = true
                    )
                )
            }
        }

        binding.rvThirdList.apply {
            layoutManager = GridLayoutManager(context, 4)
            adapter = secondAdapter
            if (itemDecorationCount == 0) {
                val space = context.resources.getDimensionPixelSize(R.dimen.landing_grid_spacing)
                addItemDecoration(
                    RowDividerDecoration(
                        context = context,
                        spanCount = 4,
                        horizontalMargin = space,
                        verticalOffset = 0,
                        drawVerticalDividers = false,
                        drawHorizontalDividers = false
                    )
                )
            }
        }
    }

    override fun bindItem(item: CnarLeft7Stories7PixItem) {
        val lead = item.leadStory
        // A null binding matches neither branch, so the lead story is left unbound.
        when (val binding = imageBinding) {
            is LeadItemBinding -> {
                bindLeadStory(
                    binding = binding,
                    textSize = textSize,
                    story = lead,
                    onCardClick = { forwardStoryClick(it) },
                    applyTextSize = ::setTextScaleSizeFor
                )
            }
            is LeadStoryBinding -> {
                bindSmallLeadStory(
                    binding = binding,
                    textSize = textSize,
                    story = lead,
                    applyTextSize = ::setTextScaleSizeFor
                )
                // this.binding is the section binding, because the local binding shadows it inside
                // the when.
                this.binding.leadStory?.setOnClickListener { view ->
                    onCardClick(lead, view)
                }
            }
        }

        // span is 2 on tablets and 0 on phones. Tablets build rows with toRowModels, and phones
        // wrap each story as StoryWithViewType(story, 0), so three phone stories become three such
        // wrappers.
        val span = (if (isTablet) 2 else 0)
        val second = if (span == 2) item.secondListStories.toRowModels()
        else item.secondListStories.map { StoryWithViewType(it, span) }
        firstAdapter.submitList(second)

        val third = item.thirdListStories.toRowModels()
        // Passing this callback to submitList ties the phone-only width update to each submission
        // of the third list.
        secondAdapter.submitList(third) {
            scheduleWidthUpdate()
        }
    }

    /**
     * Returns the lead image from whichever lead binding was resolved, or null when none was.
     */
    override fun getImageViews() = when (val b = imageBinding) {
        is LeadItemBinding -> listOf(b.leadImage)

        is LeadStoryBinding -> listOf(b.leadImage)
        else -> null
    }

    // RecyclerView helper: sizes each attached child to 4/7 of the list width
    class ChildAttachListener(private val recyclerView: RecyclerView) : RecyclerView.OnChildAttachStateChangeListener {
        override fun d(view: View) {
            // Resizing is skipped while the list has no width yet, such as before its first
            // measure; adjustItemWidths covers those items after submission.
            if (recyclerView.width > 0) {
                val width = (recyclerView.width * 4F / 7F).toInt()
                view.layoutParams?.width = width
                view.requestLayout()
            }
        }

        override fun b(view: View) {}
    }

    companion object Factory {
        fun create(parent: ViewGroup, itemClickListener: LandingViewHolder.ItemClickListener, attachToParent: Boolean): LandingViewHolder {
            // attachToParent is passed to inflation unchanged.
            val view = parent.inflateView(R.layout.item_cnar_left_7_stories_7_pix, attachToParent)
            return CnarLeft7Stories7PixVH(view, itemClickListener)
        }
    }

    // Adds outer spacing before the first and after the last item
    class SpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // This is the adapter position, so the outer spacing follows data positions and not
            // the child's index on screen.
            val position = parent.getChildAdapterPosition(view)
            if (position == 0) outRect.left = spacing
            if (position == state.b() - 1) outRect.right = spacing
        }
    }
}
