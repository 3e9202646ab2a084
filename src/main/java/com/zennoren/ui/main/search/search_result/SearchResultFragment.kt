/*
 * Shows search results for a keyword as one list: a sort/filter header, then either the result
 * hits or a no-results message with suggested stories, then two ad slots and, when there is more
 * than one page, a pagination row. SearchResultViewModel runs the searches. The fragment observes
 * its loading, status, result and error streams and rebuilds the list through bindFeed and
 * buildListItems on each result emission. Searches start from the search field text on start, on
 * view creation, on pull-to-refresh and on error retry, and also from a submitted keyword. On
 * tablets the search field and the sort/filter panel work in place, while on phones those actions
 * post a request code and return to the search screen.
 */
package com.zennoren.ui.main.search.search_result

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feed.items.ArticleOptionsPopup
import app.navigation4.NavActions.toLifeStyleArticle
import app.navigation4.NavActions.toLuxuryArticle
import auth.AuthState
import com.zennoren.R
import com.zennoren.analytics.domain.MixPanelKeys
import com.zennoren.analytics.domain.SectionEvent
import com.zennoren.content.model.PagingInfo
import com.zennoren.content.model.SortFilterInfo
import com.zennoren.content.model.Story
import com.zennoren.content.model.StoryType
import com.zennoren.model.Event
import com.zennoren.model.Status
import com.zennoren.settings.model.TextSize
import com.zennoren.ui.BaseFragment
import com.zennoren.ui.PendingAction
import com.zennoren.ui.main.search.AlgoliaInsightsViewModel
import com.zennoren.ui.main.sort_filter.algolia.AlgoliaSortFilter
import com.zennoren.ui.main.sort_filter.algolia.AlgoliaSortFilterFragment
import com.zennoren.ui.main.tab.my_feed.following.SearchResultAdvertisementItem as AdItem
import com.zennoren.ui.main.tab.my_feed.following.HitAdapter
import com.zennoren.ui.main.tab.my_feed.following.SearchNoResultsItem as NoResultsItem
import com.zennoren.ui.main.tab.my_feed.following.PaginationItem
import com.zennoren.ui.main.tab.my_feed.following.SearchResultSortFilterInfoItem as SortFilterItem
import com.zennoren.ui.main.tab.my_feed.following.StoryItem
import com.zennoren.ui.main.tab.my_feed.following.SubscriptionItem
import app.binding.ReorderItemBinding
import app.binding.SearchBinding3
import hitlist.HitItemClickListener
import navargs.SearchResultFragmentArgs
import app.navigation4.NavActions
import app.popup.PopUpInfo
import app.search.model.AlgoliaHits
import app.search.model.SearchResult
import app.settings.TextScaleUtils.applyTextSize
import app.util.deviceType
import app.util.hideFragmentKeyboard
import app.util.isTablet
import util.newAdvertisement
import util.newCustomAdvertisement
import app.util.setOnSearchAction
import app.util.showKeyboard
import app.util.showOptionsPopup
import java.util.UUID

class SearchResultFragment : BaseFragment<SearchBinding3>() {

    private val searchModel: SearchResultViewModel by viewModels { viewModelFactory }

    private val insightsModel: AlgoliaInsightsViewModel by activityViewModels { viewModelFactory }

    private val args: SearchResultFragmentArgs by navArgs()

    /** Share and bookmark options for a hit; bookmarking toggles through [bookmarkViewModel]. */
    private val feedHelper: ArticleOptionsPopup by lazy {
        ArticleOptionsPopup(requireContext()) { _, info ->
            if (bookmarkViewModel.isBookmarked(info.uuid)) bookmarkViewModel.unBookmark(info) else bookmarkViewModel.bookmark(info)
        }
    }

    /** One value per screen view, so the ads of the results are served as one set. */
    private val brand: String = UUID.randomUUID().toString()

    /** The last keyword submitted on this screen, kept across view rebuilds. */
    private var submittedKeyword: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs one search when the fragment first reaches the started state. That comes after
        // onViewCreated, so refreshSearch can read the search field text.
        lifecycleScope.launchWhenStarted {
            refreshSearch()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_search_result, container, false)

    override fun onPause() {
        // Clears the previous page type each time this screen pauses, before the base class
        // handles the pause.
        navigationViewModel.setPreviousPageType(MixPanelKeys.PageType.EMPTY)
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()
        val adZone = "search_listing"
        val sourceId = "na"
        val deviceType = deviceType(context)

        // Both ad slots are built once per view and reused for every result emission. bindFeed
        // passes this one first, and buildListItems inserts the first ad argument at index 3 and
        // the second at index 12.
        val advertisement = newAdvertisement(adZone, PAGE_LAYOUT, sourceId, deviceType)
        val adItem = AdItem(advertisement)
        val pageNum = "imu1"
        val pageName = "search_listing"
        val customAdvertisement = newCustomAdvertisement(
            "cna_android",
            "$pageNum",
            "$pageName",
            PAGE_LAYOUT,
            sourceId,
            deviceType
        )
        val customAdItem = AdItem(customAdvertisement)

        val adapter = HitAdapter(object : HitItemClickListener {
            override fun onItemClick(hit: SearchResult.Hit, position: Int) {
                navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.SEARCH)
                openStory(hit.id, hit.type, hit.contentOrigin, hit.landingPage)
                reportHitClick(hit, position)
            }

            override fun onImageClick(hit: SearchResult.Hit, vThreeDots: View?, isHit: Boolean) {
                // Does nothing while the view is gone. The popup anchors to the three-dots view,
                // or to the list itself when no such view is given.
                viewBinding?.rvResult?.let { recyclerView ->
                    val popupInfo = PopUpInfo(
                        uuid = hit.uuid,
                        shareUrl = hit.url,
                        name = hit.title.orEmpty(),
                        bookmarked = bookmarkViewModel.isBookmarked(hit.uuid.orEmpty()),
                        showBookmark = hit.canBookmark,
                        authors = hit.categories?.toList()
                    )
                    recyclerView.showOptionsPopup(vThreeDots ?: recyclerView, popupInfo, feedHelper)
                }
            }

            // Opens the sort/filter screen with request code 4 and a copy() of the current
            // sort/filter under the key DATA. The chosen result comes back through
            // navigationViewModel.actionEvents to onSortFilterResult.
            override fun onRetry() {
                // 4 is the sort/filter request code
                val action = PendingAction(
                    4,
                    result = bundleOf("DATA" to searchModel.sortFilter.copy())
                )
                findNavController().navigate(SearchResultDirections.openSortFilterAlgolia(action))
            }

            override fun onLoadMore() {
            }

            // A pagination tap switches the model to the chosen page and scrolls to the first row,
            // so the new page starts at its header.
            override fun onPositionChanged(position: Int) {
                searchModel.changePage(position)
                viewBinding?.rvResult?.scrollToPosition(0)
            }
        })

        viewBinding?.apply {
            topBar.ivBack.setOnClickListener { onBackClick(it) }

            etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                // The clear button is hidden with INVISIBLE rather than GONE, so it keeps its
                // space in the layout while the field is empty.
                override fun afterTextChanged(s: Editable?) {
                    val text = s?.toString().orEmpty()
                    viewBinding?.ivClear?.let {
                        it.visibility = if (text.isEmpty()) View.INVISIBLE else View.VISIBLE
                    }
                }
            })
            etSearch.setOnSearchAction { onKeywordSubmitted(it) }

            ivClear.setOnClickListener { onClearClicked(it) }

            etSearch.setOnClickListener { onSearchFieldClicked(it) }

            itemLabelContent?.nameText?.apply {
                setTextAppearance(R.style.CnaTextAppearance_Search_Header)
                setText(R.string.you_searched_for)
            }

            // A keyword submitted on this screen takes precedence over the navigation argument, so
            // a rebuilt view shows the last search rather than the first one.
            etSearch.setText(submittedKeyword ?: args.keyword)

            rvResult.apply {
                layoutManager = LinearLayoutManager(requireContext())
                this.adapter = adapter
            }

            swipeRefreshLayout.setOnRefreshListener { onRefreshRequested() }
        }

        // Each stream is observed with the view lifecycle, so updates stop with the view and start
        // again on a rebuilt one.
        searchModel.apply {
            isLoading.observe(viewLifecycleOwner) { isLoading -> updateRefreshing(isLoading) }
            status.observe(viewLifecycleOwner) { status -> updateVisibility(status) }
            searchResult.observe(viewLifecycleOwner) { result ->
                bindFeed(adapter, adItem, customAdItem, result)
            }
            error.observe(viewLifecycleOwner) { showError(it) }
        }

        navigationViewModel.actionEvents.observe(viewLifecycleOwner) { onSortFilterResult(it) }

        analyticsManager.trackPage(SectionEvent("", "", null, "/search-result", "cna", LinkedHashMap()))

        initFilterFragment()

        // Each auth state change makes the insights view model refresh its user token.
        authenticationViewModel.authState.observe(viewLifecycleOwner) { refreshInsights(it) }

        refreshSearch()
    }

    /**
     * Only the swipe-refresh layout is listed here, and the entry is null when the view binding is
     * gone.
     */
    val retryViews: Array<View?>
        get() = arrayOf(viewBinding?.swipeRefreshLayout)

    override fun getRecyclerViews(): List<RecyclerView>? =
        viewBinding?.let { listOf(it.rvResult) }

    override fun createViewBinding(view: View) = SearchBinding3.bind(view)

    /** Back to the search screen, the root of the search screens. */
    private fun navigateToRoot() {
        findNavController().popBackStack(R.id.searchFragment, false)
    }

    private fun onBackClick(view: View) {
        navigateToRoot()
    }

    /**
     * Keeps the keyword so that a rebuilt view shows it, runs the search, hides the keyboard and
     * logs the result page again.
     */
    private fun onKeywordSubmitted(keyword: String) {
        submittedKeyword = keyword
        searchModel.search(keyword)
        hideFragmentKeyboard()
        analyticsManager.trackPage(SectionEvent("", "", null, "/search-result", "cna", LinkedHashMap()))
    }

    /**
     * On a tablet the field is emptied and the keyboard is opened in place. Otherwise request code
     * 12 is posted before popping back to the search screen.
     */
    private fun onClearClicked(view: View) {
        val context = requireContext()
        if (isTablet(context)) {
            viewBinding?.etSearch?.let { editText ->
                editText.setText("")
                editText.showKeyboard()
            }
        } else {
            // 12 is the "clear search input" request code
            navigationViewModel.postPendingAction(PendingAction(12))
            navigateToRoot()
        }
    }

    /**
     * Same split as onClearClicked: tablets open the keyboard in place, and other devices post
     * request code 11 and pop back to the search screen.
     */
    private fun onSearchFieldClicked(view: View) {
        val context = requireContext()
        if (isTablet(context)) {
            viewBinding?.etSearch?.let { editText ->
                editText.showKeyboard()
            }
        } else {
            // 11 is the "search field clicked" request code
            navigationViewModel.postPendingAction(PendingAction(11))
            navigateToRoot()
        }
    }

    private fun onRefreshRequested() {
        refreshSearch()
    }

    /**
     * Every refresh, start and retry path ends here. It searches whatever text the field holds
     * right now, not submittedKeyword.
     */
    private fun refreshSearch() {
        searchModel.search(viewBinding?.etSearch?.text.toString())
    }

    /**
     * Chooses a destination by story type; any type not listed gives null, and the tap then does
     * nothing. Example: a WATCH_PROGRAM hit with landingPage "x" opens that landing page, while
     * one with a null or empty landing page falls back to toEvneBex(id, true). TOPIC_LANDING makes
     * the same call with false.
     */
    private fun openStory(id: String, type: StoryType, contentOrigin: String?, landingPage: String?) {
        val direction: NavDirections? = when (type) {
            StoryType.ARTICLE -> toNativeArticle(id, contentOrigin)
            StoryType.AUDIO -> NavActions.toAudioDetails(id)
            StoryType.PROGRAM -> NavActions.toProgramDetails(id)
            StoryType.VIDEO -> NavActions.toVideoDetails(id)
            StoryType.WATCH_PROGRAM -> {
                if (!landingPage.isNullOrEmpty()) {
                    NavActions.toWatchProgramLanding(landingPage)
                } else {
                    NavActions.toEvneBex(id, true)
                }
            }

            StoryType.TOPIC_LANDING -> NavActions.toEvneBex(id, false)
            else -> null
        }
        direction?.let { findNavController().navigate(it) }
    }

    /**
     * Maps the content origin to an article screen. "cnatoday" uses this graph's own direction,
     * and luxury and lifestyle pass the origin plus a menu key. "all", null or any other value
     * open the plain article details.
     */
    fun toNativeArticle(storyId: String, contentOrigin: String?): NavDirections {
        return when (contentOrigin) {
            "cnatoday" -> SearchResultDirections.openTodayArticle(storyId)
            "cnaluxury" -> toLuxuryArticle(storyId, contentOrigin, "luxury-menu")
            "all" -> NavActions.toArticleDetails(storyId)
            "cnalifestyle" -> toLifeStyleArticle(storyId, contentOrigin, "lifestyle-menu")
            else -> NavActions.toArticleDetails(storyId)
        }
    }

    /**
     * On tablets the sort/filter panel is embedded in fl_content with the model's current
     * sort/filter; on phones it is reached only by navigating from onRetry. Because replace is
     * used, a rebuilt view still holds a single panel there.
     */
    private fun initFilterFragment() {
        val context = requireContext()
        if (isTablet(context)) {
            childFragmentManager.commit {
                replace(R.id.fl_content, AlgoliaSortFilterFragment.newInstance(searchModel.sortFilter))
            }
        }
    }

    private fun updateRefreshing(isLoading: Boolean) {
        viewBinding?.swipeRefreshLayout?.isRefreshing = isLoading
    }

    /**
     * Only SUCCESS changes anything, by showing the retry views. Other statuses leave visibility
     * as it is.
     */
    private fun updateVisibility(status: Status) {
        if (status == Status.SUCCESS) {
            retryViews.forEach { it?.isVisible = true }
        }
    }

    /**
     * result holds the search result, the suggested stories and the text size. The size is applied
     * to the header and the adapter before the new list is submitted.
     */
    private fun bindFeed(
        adapter: HitAdapter,
        adItem: AdItem,
        customAdItem: AdItem,
        result: Triple<SearchResult, List<Story>, TextSize>
    ) {
        val headerTextSize = result.third
        viewBinding?.let { binding ->
            val titleTextView = binding.itemLabelContent?.nameText
            applyTextSize(headerTextSize, titleTextView)
        }
        adapter.setTextSize(headerTextSize)
        adapter.submitList(buildListItems(result, adItem, customAdItem))
    }

    /**
     * Null errors are ignored. A shown error offers a retry that reruns the search from the field
     * text.
     */
    private fun showError(error: Throwable?) {
        error?.let {
            onError(it, true) { retryLoad() }
        }
    }

    private fun retryLoad() {
        refreshSearch()
    }

    /**
     * The request code is read with peekContent before getContentIfNotHandled is called, so events
     * with other codes never go through the handled path here. A bundle without a RESULT parcel
     * leaves the sort/filter unchanged.
     */
    private fun onSortFilterResult(event: Event<PendingAction>) {
        // 4 is the sort/filter request code
        if (event.peekContent().requestCode == 4) {
            val action = event.getContentIfNotHandled()
            action?.result?.getParcelable<AlgoliaSortFilter>("RESULT")?.let {
                searchModel.applySortFilter(it)
            }
        }
    }

    private fun refreshInsights(authState: AuthState) {
        insightsModel.notifyUserTokenInsights()
    }

    /**
     * Builds the list in this order: the header, then either the hits or the no-results message
     * with suggested stories, then the ads inserted by index, then an optional pagination row.
     * Both ad items get the screen's correlator on every call.
     */
    private fun buildListItems(
        feed: Triple<SearchResult, List<Story>, TextSize>,
        customAdItem: SubscriptionItem,
        customAdItem2: SubscriptionItem
    ): List<SubscriptionItem> {
        val items = mutableListOf<SubscriptionItem>()
        val result = feed.first
        val suggested = feed.second

        if (customAdItem is AdItem) {
            customAdItem.advertisement.correlator = brand
        }
        if (customAdItem2 is AdItem) {
            customAdItem2.advertisement.correlator = brand
        }

        // The header reports whether a sort or filter is active, the number of hits on this page
        // and the total hit count.
        val sortFilterInfo = SortFilterInfo(
            result.algoliaSortFilter.isFilterOrSortApplied(),
            result.hits.size,
            result.totalHitCount
        )

        items.add(SortFilterItem(sortFilterInfo))

        val hits = if (result.totalHitCount > 0) {
            val count = result.hits.size
            // isFollowing is false only for the last row. With 4 hits, indices 0 to 2 get true and
            // index 3 gets false.
            result.hits.mapIndexed { index: Int, hit: SearchResult.Hit ->
                StoryItem(
                    hit = hit,
                    subscriptions = emptyList(),
                    isFollowing = index != count - 1
                )
            }
        } else {
            // No hits: show the "no results" message followed by suggested stories
            items.add(NoResultsItem(getString(R.string.search_no_results_message, result.keyword)))
            val count = suggested.size
            // Each suggested story is turned into a hit so the adapter can show it like a search
            // result. Fields the story lacks are passed as null or empty lists.
            suggested.mapIndexed { index: Int, story: Story ->
                StoryItem(
                    hit = SearchResult.Hit(
                        story.id,
                        story.title,
                        story.category?.let { listOf(it) },
                        story.imageUrl,
                        null,
                        story.timeDistance,
                        story.type,
                        story.url,
                        story.uuid,
                        emptyList(),
                        story.durationInSeconds,
                        true,
                        false,
                        null,
                        story.contentOrigin,
                        story.generateImageForMobile,
                        null
                    ),
                    subscriptions = emptyList(),
                    isFollowing = index != count - 1
                )
            }
        }
        items.addAll(hits)

        // Ads go after the third and the twelfth item
        if (items.size > 2) {
            items.add(3, customAdItem)
        }

        if (items.size > 11) {
            items.add(12, customAdItem2)
        }

        // The pagination row comes after the ads, so it is always last, and it is added only when
        // there is more than one page.
        if (result.pageCount > 1) {
            items.add(PaginationItem(PagingInfo.fromSearchResult(result)))
        }

        return items
    }

    /**
     * Applies a sort/filter and then searches with the current field text. onSortFilterResult, by
     * contrast, only passes the sort/filter to the model.
     */
    fun applySortFilter(algoliaSortFilter: AlgoliaSortFilter) {
        searchModel.applySortFilter(algoliaSortFilter)
        refreshSearch()
    }

    /**
     * Hits without an objectId are not reported. The adapter position is sent as it is.
     */
    private fun reportHitClick(hit: SearchResult.Hit, position: Int) {
        hit.objectId?.let { id ->
            insightsModel.performHitTracker(AlgoliaHits(id, hit.title, position))
        }
    }

    /**
     * Keeps the action on the fragment and also posts it as the secondary pending action of the
     * shared navigation view model.
     */
    fun setPendingAction(pendingAction: PendingAction) {
        this.pendingAction = pendingAction
        navigationViewModel.postSecondaryPendingAction(pendingAction)
    }
}

/**
 * Page layout value shared by both ad slots built in onViewCreated.
 */
private const val PAGE_LAYOUT = "landingpage"
