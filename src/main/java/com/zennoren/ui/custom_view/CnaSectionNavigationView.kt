/*
 * Shows a collapsible menu of section titles taken from a feed shown in a separate RecyclerView,
 * and scrolls that feed to whichever section the reader picks. initialize must run first: it
 * stores the feed list and theme color and builds the menu adapter. setSectionItems then turns
 * each qualifying feed item into a menu entry that remembers its feed position, and hides the
 * whole view when there are none. A tap on an entry scrolls the feed and focuses that entry, while
 * opening the menu or calling clearUserSelection works out the focused entry from the feed's first
 * visible position. The shared selection state is currentIndex plus each entry's isItemFocused
 * flag.
 */
package com.zennoren.ui.custom_view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.SectionNavigationBinding
import app.feed.items.DiscoverLabel
import app.feed.items.Embed as EmbedItem
import app.feed.items.FeedItem
import app.feed.items.Header as HeaderItem
import app.feed.items.HeaderSectionItem
import app.feed.items.HeroVideoItem
import app.feed.items.HomeLabel
import app.feed.items.PrimaryFeaturedStory as PrimaryFeaturedStoryItem
import app.feed.items.RelatedArticleCarousel
import app.feed.items.SimpleDockingSupportVideoItem
import app.feed.items.SummitSectionItem
import app.story.list.SectionNavigationAdapter
import app.story.list.SectionNavigationListItem
import app.util.setTint

class CnaSectionNavigationView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private lateinit var binding: SectionNavigationBinding
    /**
     * Set only by initialize. Until then setSectionItems does nothing and
     * updateSelectedIndexFromScroll throws.
     */
    private lateinit var recyclerViewToNavigateIn: RecyclerView
    /**
     * True after the reader taps the last menu entry. The next scroll-driven update that lands
     * exactly one entry earlier is then ignored once, so the last entry stays selected.
     */
    private var isAtSelectedSection = false
    private val layoutManager = LinearLayoutManager(context)
    private var sectionNavigationMenuItems: MutableList<SectionNavigationListItem> = mutableListOf()
    private var themeColor: Int = Color.parseColor("#B50000")
    /**
     * Index into sectionNavigationMenuItems of the focused entry, or -1 before any entry has been
     * focused.
     */
    private var currentIndex = -1
    /**
     * Set to true by a menu tap and cleared by clearUserSelection.
     */
    var hasUserSelectedSectionInMenu = false
        private set
    private lateinit var sectionNavigationMenuAdapter: SectionNavigationAdapter

    init {
        setUpBinding()
    }

    private fun setUpBinding() {
        binding = SectionNavigationBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    fun initialize(recyclerView: RecyclerView, themeColor: Int) {
        recyclerViewToNavigateIn = recyclerView
        this.themeColor = themeColor
        setUpMenu()
    }

    fun isMenuVisible(): Boolean = binding.themeStrip.isVisible

    /**
     * Builds one entry per non-null item that has a title, keeping the item's index in data. For
     * example, data [navigable Header "World", null, story, navigable HomeLabel "Top"] gives
     * ("World", 0) and ("Top", 3). Nothing happens before initialize.
     */
    fun setSectionItems(data: List<FeedItem?>) {
        if (::recyclerViewToNavigateIn.isInitialized) {
            sectionNavigationMenuItems.clear()
            data.forEachIndexed { index, feedItem ->
                feedItem?.let { getSectionTitle(it)?.let { title -> sectionNavigationMenuItems.add(SectionNavigationListItem(title, index)) } }
            }
            visibility = if (sectionNavigationMenuItems.isEmpty()) GONE else VISIBLE
            // A copy is submitted, so later clear and add calls on the backing list do not change
            // the list the adapter holds.
            sectionNavigationMenuAdapter.submitList(sectionNavigationMenuItems.toList())
            // The entries are freshly built, so the focus at currentIndex is applied to them
            // again.
            if (currentIndex > -1) {
                updateSelectedIndex(currentIndex)
            }
        }
    }

    /**
     * position is the entry's index in the menu, while itemPositionInList is the feed position the
     * feed scrolls to.
     */
    private fun onClickedMenuItemIndexed(position: Int, menuItem: SectionNavigationListItem) {
        val lm = recyclerViewToNavigateIn.layoutManager as LinearLayoutManager
        lm.smoothScrollToPosition(recyclerViewToNavigateIn, null, menuItem.itemPositionInList)
        hasUserSelectedSectionInMenu = true
        // For example, with 5 entries only a tap on index 4 sets this.
        isAtSelectedSection = position == sectionNavigationMenuItems.lastIndex
        updateSelectedIndex(position)
    }

    /** Closes the open menu (a scroll that the reader did not start from the menu closes it). */
    fun collapse() {
        binding.themeStrip.isVisible = false
    }

    /**
     * Re-syncs the focused entry with the feed's current scroll before clearing the flag.
     */
    fun clearUserSelection() {
        updateSelectedIndexFromScroll()
        hasUserSelectedSectionInMenu = false
    }

    /**
     * Applies the theme color, attaches the adapter and wires the open and close icons. The
     * returned binding is not used by initialize.
     */
    private fun setUpMenu(): SectionNavigationBinding {
        binding.hamburgerIcon.setTint(themeColor)
        binding.closeMenuIcon.setTint(themeColor)
        binding.themeStrip.setBackgroundColor(themeColor)
        binding.menuList.layoutManager = layoutManager
        sectionNavigationMenuAdapter = SectionNavigationAdapter(themeColor, ::onClickedMenuItemIndexed)
        binding.menuList.adapter = sectionNavigationMenuAdapter

        binding.hamburgerIcon.setOnClickListener {
            // Syncs first, so the menu opens with the section now at the top of the feed already
            // focused.
            updateSelectedIndexFromScroll()
            binding.themeStrip.isVisible = true
        }
        binding.closeMenuIcon.setOnClickListener {
            binding.themeStrip.isVisible = false
        }
        return binding
    }

    /**
     * Focuses exactly one entry and rebinds every row so that old highlights clear. It then
     * scrolls the menu so the focused row is in view.
     */
    private fun updateSelectedIndex(position: Int) {
        sectionNavigationMenuItems.forEachIndexed { index, sectionNavigationListItem ->
            sectionNavigationListItem.isItemFocused = position == index
        }

        currentIndex = position
        sectionNavigationMenuAdapter.notifyItemRangeChanged(0, sectionNavigationMenuItems.size)
        binding.menuList.smoothScrollToPosition(currentIndex)
    }

    /**
     * Returns a title only for the listed item types that are navigable and have non-blank text.
     * Each type keeps its text in a different property, and any other type gives null.
     */
    private fun getSectionTitle(feedItem: FeedItem): String? {
        return when (feedItem) {
            is HeaderItem -> if (feedItem.isNavigable && !feedItem.name.isNullOrBlank()) feedItem.name else null
            is HomeLabel -> if (feedItem.isNavigable && !feedItem.title.isNullOrBlank()) feedItem.title else null
            is DiscoverLabel -> if (feedItem.isNavigable && !feedItem.title.isNullOrBlank()) feedItem.title else null
            is HeaderSectionItem -> if (feedItem.isNavigable && !feedItem.name.isNullOrBlank()) feedItem.name else null
            is SummitSectionItem -> if (feedItem.isNavigable) feedItem.getTitleText().takeIf { it.isNotBlank() } else null
            is PrimaryFeaturedStoryItem -> if (feedItem.isNavigable && !feedItem.title.isNullOrBlank()) feedItem.title else null
            is RelatedArticleCarousel -> if (feedItem.isNavigable && !feedItem.label.isNullOrBlank()) feedItem.label else null
            is HeroVideoItem -> if (feedItem.isNavigable) feedItem.internalLabel.takeIf { it.isNotBlank() } else null
            is EmbedItem -> if (feedItem.isNavigable) feedItem.internalLabel.takeIf { it.isNotBlank() } else null
            is SimpleDockingSupportVideoItem -> if (feedItem.isNavigable) feedItem.internalLabel.takeIf { it.isNotBlank() } else null
            else -> null
        }
    }

    /**
     * Picks the last entry whose feed position is at or before the first visible feed item. With
     * entries at feed positions 0, 5 and 12 and first visible position 7, it picks index 1.
     */
    private fun updateSelectedIndexFromScroll() {
        check(::recyclerViewToNavigateIn.isInitialized) { "Please initialize the UI first by calling 'initialize' method" }
        val lm = recyclerViewToNavigateIn.layoutManager as? LinearLayoutManager ?: return
        val firstVisiblePosition = lm.findFirstVisibleItemPosition()
        var newIndex = sectionNavigationMenuItems.indexOfLast { it.itemPositionInList <= firstVisiblePosition }

        // The first visible item comes before every section, for example first visible 1 with
        // entries starting at 3, so the first entry is used.
        if (newIndex == -1) {
            newIndex = 0
        }

        if (newIndex == currentIndex) {
            return
        }

        // Example: after a tap on last entry 4, a result of 3 keeps 4 focused and clears the flag,
        // so only one step back is ever ignored.
        if (isAtSelectedSection && (newIndex == (currentIndex - 1))) {
            isAtSelectedSection = false
            return
        }

        updateSelectedIndex(newIndex)
    }
}
