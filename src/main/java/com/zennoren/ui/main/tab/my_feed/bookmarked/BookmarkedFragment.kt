/*
 * Shows the user's bookmarked stories as a scrollable, paged list. Bookmark ids from
 * bookmarkViewModel are passed to bookmarkedArticleViewModel.fetch, whose articles fill the
 * adapter and whose status events drive the loading footer and the pull-to-refresh spinner. A
 * tapped story is posted to the activity-scoped feedViewModel, and its selectedHit event is mapped
 * to a navigation action by story type. A placeholder skeleton covers the list until the first
 * bookmark list or status event arrives.
 */
package com.zennoren.ui.main.tab.my_feed.bookmarked

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.BookmarksBinding
import androidx.navigation.NavDirections
import app.feed.items.ArticleOptionsPopup
import app.popup.PopUpInfo
import app.nav.NavActions
import app.search.model.SearchResult
import app.story.list.LoadMoreFooterAdapter
import app.util.attachScrollToTopObserver
import app.util.showOptionsPopup
import com.zennoren.R
import com.zennoren.analytics.domain.MixPanelKeys
import com.zennoren.analytics.domain.SectionEvent
import com.zennoren.content.model.StoryType
import com.zennoren.model.EventObserver
import com.zennoren.model.Status
import com.zennoren.ui.BaseFragment
import com.zennoren.ui.main.tab.my_feed.MyFeedViewModel
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton

class BookmarkedFragment : BaseFragment<BookmarksBinding>() {

    /**
     * Scoped to the activity, so the hit posted on tap comes back through selectedHit, which any
     * other fragment sharing this view model can also see.
     */
    private val feedViewModel: MyFeedViewModel by activityViewModels { viewModelFactory }
    private val bookmarkedArticleViewModel: BookmarkedArticleViewModel by viewModels { viewModelFactory }

    private lateinit var recyclerViewSkeletonScreen: RecyclerViewSkeletonScreen
    private lateinit var adapter: BookmarkedAdapter
    /**
     * Makes sure the skeleton is hidden only once per view, whichever of the two observers fires
     * first.
     */
    private var hasHiddenSkeleton = false

    /** Share and bookmark options for a bookmarked story; bookmarking toggles through [bookmarkViewModel]. */
    private val itemOptionsListener: ArticleOptionsPopup by lazy {
        // The first callback argument is ignored; the current bookmark state of info.uuid at tap
        // time decides whether it is added or removed.
        ArticleOptionsPopup(requireContext()) { _, info ->
            if (bookmarkViewModel.isBookmarked(info.uuid)) bookmarkViewModel.unBookmark(info) else bookmarkViewModel.bookmark(info)
        }
    }

    override fun createViewBinding(view: View): BookmarksBinding {
        return BookmarksBinding.bind(view)
    }

    // region Fragment life-cycle -------------------------------------------------------------------------------------

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_bookmarked, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = BookmarkedAdapter(object : BookmarkedAdapter.OnHitClickListener {
            override fun onHitClick(hit: SearchResult.Hit) {
                // The trigger action is set before the hit is posted, so it is already in place
                // when selectedHit delivers the hit.
                navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.BOOKMARK)
                feedViewModel.postSelectedHit(hit)
            }

            override fun onHitMenuClick(vThreeDots: View, hit: SearchResult.Hit) {
                viewBinding?.bookmarkedList?.showOptionsPopup(
                    vThreeDots,
                    PopUpInfo(
                        hit.uuid,
                        hit.url,
                        hit.title,
                        bookmarkViewModel.isBookmarked(hit.uuid.orEmpty()),
                        category = hit.categories?.firstOrNull()
                    ),
                    itemOptionsListener
                )
            }
        })

        val loadingFooter = LoadMoreFooterAdapter(requireContext().getString(R.string.loading))

        val linearLayoutManager = LinearLayoutManager(requireContext())
        // Bookmarked rows come first and the footer is last, so the footer's position equals
        // adapter.itemCount, which the scroll listener relies on.
        val concatAdapter = ConcatAdapter().apply { addAdapter(adapter); addAdapter(loadingFooter) }
        concatAdapter.attachScrollToTopObserver(linearLayoutManager)

        viewBinding?.apply {
            toolbar.apply {
                ivNotification.isGone = true
                ivSetting.isGone = true
                ivSearch.isGone = true
                ivMyFeed.isGone = true
                ivBack.setOnClickListener { onBackClicked(it) }
                ivSearch.setOnClickListener { onSearchClicked(it) }
            }
            bookmarkedList.layoutManager = linearLayoutManager
            bookmarkedList.adapter = concatAdapter
            bookmarkedList.addOnScrollListener(BookmarkScrollListener(linearLayoutManager))
            refreshLayout.setOnRefreshListener { onRefresh() }
        }
        // Reset on each new view because the fragment instance can outlive its view, and a stale
        // true would leave the new skeleton showing.
        hasHiddenSkeleton = false
        // The skeleton is bound to the list with the real concat adapter, so calling hide() brings
        // the real rows back.
        recyclerViewSkeletonScreen = Skeleton.bind(viewBinding?.bookmarkedList)
            .adapter(concatAdapter)
            .color(R.color.colorSkeletonShimmer)
            .load(R.layout.loading_skeleton_item)
            .show()

        // Bookmark ids are the source of truth: every change triggers a fresh article fetch
        // through the observer below.
        bookmarkViewModel.getBookmarkIdsLiveData().observe(viewLifecycleOwner, onBookmarkListChanged())
        bookmarkedArticleViewModel.statusEvents.observe(viewLifecycleOwner, onLoadStatusChanged(loadingFooter))
        bookmarkedArticleViewModel.articlesLiveData.observe(viewLifecycleOwner, onFeedItemsChanged())
        feedViewModel.selectedHit.observe(viewLifecycleOwner, onHitClicked())
    }

    override fun onResume() {
        super.onResume()
        // The page view and the previous page type are recorded only for logged-in users.
        if(isLoggedIn){
            analyticsManager.trackPage(
                    SectionEvent("", "", null, "/profile/bookmarked", "portal", mutableMapOf())
            )
            navigationViewModel.setPreviousPageType(MixPanelKeys.PageType.EMPTY)
        }
    }

    override fun getRecyclerViews(): List<RecyclerView>? {
        // Returns null once the view binding is gone.
        return viewBinding?.let { listOf(it.bookmarkedList) }
    }

    // region onClick ------------------------------------------------

    private fun onBackClicked(view: View) {
        findNavController().navigateUp()
    }

    private fun onSearchClicked(view: View) {
        val navController = findNavController()
        navController.navigate(app.navigation4.NavActions.toSearch())
    }

    private fun onRefresh() {
        bookmarkedArticleViewModel.refresh()
    }

    // endregion

    // region Observers -------------------------------------------------------------------------------

    private fun onBookmarkListChanged(): Observer<List<String>> = Observer {
        // An empty id list shows the empty-state scroll view instead of the list, yet fetch is
        // still called with it.
        val empty = it.isEmpty()
        viewBinding?.apply {
            emptyScroll.isVisible = empty
            bookmarkedList.isVisible = !empty
        }
        bookmarkedArticleViewModel.fetch(it)
        if (hasHiddenSkeleton.not()) {
            recyclerViewSkeletonScreen.hide()
            hasHiddenSkeleton = true
        }
    }

    private fun onLoadStatusChanged(loadingFooterAdapter: LoadMoreFooterAdapter) = EventObserver<Status> {
        // Any status other than LOADING, whether success or failure, ends the refresh spinner.
        if (it != Status.LOADING) viewBinding?.refreshLayout?.isRefreshing = false

        // Hide skeleton
        if (hasHiddenSkeleton.not()) {
            recyclerViewSkeletonScreen.hide()
            hasHiddenSkeleton = true
        }

        // The footer shows the latest status below the last bookmarked row.
        loadingFooterAdapter.setStatus(it)
    }

    private fun onFeedItemsChanged(): Observer<List<SearchResult.Hit>> = Observer {
        viewBinding?.apply {
            // Visibility is set again from the loaded articles, because ids may exist while the
            // fetched list comes back empty.
            val empty = it.isEmpty()
            emptyScroll.isVisible = empty
            bookmarkedList.isVisible = !empty
        }
        adapter.submitList(it)
    }

    private fun onHitClicked(): EventObserver<SearchResult.Hit> = EventObserver { hit ->
        val guid = hit.id
        // Each story type maps to its own destination; any other type gives null, and the tap does
        // nothing.
        val action: NavDirections? = when (hit.type) {
            StoryType.ARTICLE -> NavActions.pageAction(guid)
            StoryType.AUDIO -> NavActions.contentAction(guid)
            StoryType.VIDEO -> NavActions.searchAction(guid)
            StoryType.WATCH_PROGRAM -> {
                val landingPage = hit.landingPage

                // For example, a watch program with a null or "" landingPage opens
                // filterAction(guid, true); otherwise it opens its landing page as a topic.
                if (landingPage.isNullOrEmpty())
                    NavActions.filterAction(guid, true)
                else
                    NavActions.topicAction(landingPage)


            }
            StoryType.PROGRAM -> NavActions.profileAction(guid)
            StoryType.TOPIC_LANDING -> NavActions.filterAction(guid, false)
            else -> null
        }
        action?.let { findNavController().navigate(it) }
    }

    // endregion

    // endregion

    // region Private inner classes -----------------------------------------------------------------------------------

    // Loads the next page once the last bookmarked item becomes visible
    private inner class BookmarkScrollListener(private val manager: LinearLayoutManager) : RecyclerView.OnScrollListener() {

        /**
         * Runs on every scroll-state change, including settling to idle, so loadMore can be
         * requested more than once while the end stays visible.
         */
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            val lastVisible = manager.findLastVisibleItemPosition()
            // adapter here is the bookmarked adapter, not the concat one. For example, with 10
            // items (positions 0–9) and the footer at 10, seeing position 9 or 10 requests the
            // next page.
            if (lastVisible >= adapter.itemCount - 1) {
                bookmarkedArticleViewModel.loadMore()
            }
        }
    }

    companion object

    // endregion
}
