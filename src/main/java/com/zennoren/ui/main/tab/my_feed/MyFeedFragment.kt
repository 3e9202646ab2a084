/*
 * Hosts the My Feed tab and routes the user on to either the select-interests screen or the
 * following screen, depending on login state and whether any selected topics are present. It
 * observes streams from four activity-scoped view models and reacts by navigating, toggling the
 * filter indicator or re-running that routing decision. While resumed, it hides the main
 * navigation and enables a back callback that returns to the home page. The last page it forwarded
 * to is recorded in MyFeedViewModel as 1 or 2, so that after a geo-region refresh onResume can
 * reopen the same screen.
 */
package com.zennoren.ui.main.tab.my_feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import auth.AuthState
import auth.LoggedInState
import userinfo.Subscription
import com.zennoren.CnaApplication
import com.zennoren.R
import com.zennoren.analytics.domain.MixPanelKeys
import com.zennoren.content.model.StoryType
import com.zennoren.model.Event
import com.zennoren.model.EventObserver
import com.zennoren.model.Status
import com.zennoren.ui.PendingAction
import com.zennoren.ui.main.Page
import com.zennoren.ui.main.search.search_result.SearchResultViewModel
import com.zennoren.ui.main.tab.BaseTabFragment
import com.zennoren.ui.main.tab.my_feed.following.FollowingViewModel
import com.zennoren.ui.main.tab.my_feed.interests.InterestDataViewModel
import app.nav.NavActions
import app.util.isTablet
import com.zennoren.content.model.Story
import com.zennoren.settings.model.TextSize
import app.util.reportMessage
import app.binding.ManageInterestsBinding
import app.binding.ToolbarBinding3
import androidx.viewbinding.ViewBinding
import com.zennoren.model.Resource
import app.search.model.SearchResult

class MyFeedFragment : BaseTabFragment<ManageInterestsBinding>(true, false, false) {

    private val viewModel: MyFeedViewModel by activityViewModels { viewModelFactory }
    private val searchViewModel: SearchResultViewModel by activityViewModels { viewModelFactory }
    private val followingViewModel: FollowingViewModel by activityViewModels { viewModelFactory }
    private val interestsViewModel: InterestDataViewModel by activityViewModels { viewModelFactory }
    /**
     * Created disabled and only enabled between onResume and onPause, so back presses are
     * intercepted only while this tab is in front.
     */
    val backPressCallback: BackPressCallback by lazy { BackPressCallback(this) }

    /**
     * Flips on each sharedEventSource event: the first posts a secondary pending action and sets
     * it, the next navigates home and clears it.
     */
    private var returnedHome = false
    private var selectInterestsOpened = false
    /**
     * Set once routing has run; onDestroy uses it to decide whether to restore the main
     * navigation.
     */
    private var followingChecked = false

    private fun onActionClick(view: View) {
        viewModel.postNavigationEvent()
    }

    /**
     * Only the search result's sort/filter state is used; the story list and text size in the
     * triple are ignored.
     */
    private fun onFollowingStateChanged(result: Triple<SearchResult, List<Story>, TextSize>) {
        viewBinding?.apply {
            tvFilter.isSelected = result.first.algoliaSortFilter.isFilterOrSortApplied()
        }
    }

    /**
     * The event's payload is ignored; any emission re-runs routing, which reads the current
     * selected-topics value itself.
     */
    private fun onDataEvent(event: Event<List<Subscription>>?) {
        viewBinding?.apply {
            openInitialScreen()
        }
    }

    private fun onToggleClicked(@Suppress("UNUSED_PARAMETER") event: Unit) {
        if (returnedHome) {
            mainUiViewModel.navigate(Page.HOME)
            returnedHome = false
        } else {
            navigationViewModel.postSecondaryPendingAction(PendingAction(7))
            returnedHome = true
        }
    }

    private fun onLoginStateChanged(loggedIn: Boolean) {
        if (!loggedIn) {
            viewModel.clearSelectedPreferences()
        }
    }

    /**
     * The topic id arrives through the view model's toastMessage stream; the filter screen is
     * opened with trending fetching turned off.
     */
    private fun onTopicClicked(topicId: String) {
        val directions = NavActions.filterAction(topicId, false)
        directions.setNeedToFetchTrending(false)
        findNavController().navigate(directions)
    }

    /**
     * Maps each story type to its destination; a watch program with a non-empty landing page opens
     * that topic, otherwise the filter screen with true. Any other type yields null and no
     * navigation.
     */
    private fun onSearchHitClicked(hit: SearchResult.Hit) {
        val directions = when (hit.type) {
            StoryType.ARTICLE -> NavActions.pageAction(hit.id)
            StoryType.AUDIO -> NavActions.contentAction(hit.id)
            StoryType.PROGRAM -> NavActions.profileAction(hit.id)
            StoryType.VIDEO -> NavActions.searchAction(hit.id)
            StoryType.WATCH_PROGRAM -> if (!hit.landingPage.isNullOrEmpty())
                NavActions.topicAction(hit.landingPage) else
                NavActions.filterAction(hit.id, true)
            StoryType.TOPIC_LANDING -> NavActions.filterAction(hit.id, false)
            else -> null
        }
        if (directions != null) {
            findNavController().navigate(directions)
        }
    }

    private fun onManageInterestsClicked(@Suppress("UNUSED_PARAMETER") event: Unit) {
        findNavController().navigate(app.navigation4.NavActions.toManageInterests())
    }

    private fun onFollowingSelectedChanged(selected: Boolean) {
        viewBinding?.apply {
            tvFilter.isSelected = selected
        }
    }

    /**
     * Logged-out users get no refresh; only logged-in users re-trigger the topic-following update.
     */
    private fun onRefreshRequested(event: Event<Resource<Unit>>?) {
        if (isLoggedIn) {
            viewModel.onTopicFollowingChanged()
        }
    }

    /**
     * Updates the base login state first, so the later routing sees the new value; logging out
     * sends the user back through routing.
     */
    private fun onFollowingUpdated(authState: AuthState) {
        val loggedIn = authState is LoggedInState
        updateLoginState(loggedIn)
        if (loggedIn) {
            viewModel.onTopicFollowingChanged()
        } else {
            openInitialScreen()
        }
    }

    private fun onStatusChanged(status: Status) {
        // Statuses other than SUCCESS are ignored.
        if (status == Status.SUCCESS) {
            if (isLoggedIn) {
                viewModel.onTopicFollowingChanged()
            } else {
                openInitialScreen()
            }
        }
    }

    /**
     * Navigate to [SelectInterestsFragment] screen if user have no selected topics,
     * otherwise show [FollowingFragment]
     */
    private fun openInitialScreen() {
        // Marked before routing, so even a failed navigation counts as checked for onDestroy.
        followingChecked = true
        // For example, a logged-in user with topics [a] goes to following; an empty list, a null
        // value or a logged-out user goes to select interests.
        if (isLoggedIn && !viewModel.selectedTopicsLiveData.value?.peekContent().isNullOrEmpty()) {
            openFollowing()
        } else {
            openSelectInterests()
        }
    }

    private fun openSelectInterests() {
        // Navigation failures, such as an action that cannot be found from the current
        // destination, are reported and swallowed; the page is then not recorded.
        try {
            findNavController().navigate(NavActions.openSelectInterestsAction())
            // 1 marks select interests; onResume treats any value other than 2 the same way.
            viewModel.rememberLastForwardedPage(1)
            selectInterestsOpened = true
        } catch (e: Exception) {
            reportMessage(e.message)
        }
    }

    private fun openFollowing() {
        try {
            val navController = findNavController()
            // Pops the current top entry first, so the following screen takes its place instead of
            // stacking on it; the tab host (this fragment as the My Feed tab) stays.
            if (navController.currentDestination?.id != R.id.mainFragment) {
                navController.popBackStack()
            }
            // Navigates only after the optional pop, so the following screen replaces the current
            // top entry.
            findNavController().navigate(NavActions.openFollowingAction())
            interestsViewModel.selectedIndex = -1
            viewModel.rememberLastForwardedPage(2)
        } catch (e: Exception) {
            reportMessage(e.message)
        }
    }

    override fun getToolbarBinding(): ViewBinding? {
        return viewBinding?.toolbar
    }

    /**
     * This tab exposes no recycler views to the base class.
     */
    override fun getRecyclerViews(): List<RecyclerView>? = null

    override fun createViewBinding(view: View): ManageInterestsBinding =
        ManageInterestsBinding.bind(view)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_my_feed, container, false)
    }

    override fun onDestroy() {
        // If routing never ran, the navigation hidden in onResume is shown again; otherwise it
        // stays hidden for the screen this tab forwarded to.
        if (!followingChecked) {
            mainUiViewModel.setNavigationVisible(true)
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()

        // Stops intercepting back presses while another screen is in front.
        backPressCallback.isEnabled = false
    }

    override fun onResume() {
        super.onResume()
        mainUiViewModel.setNavigationVisible(false)
        backPressCallback.isEnabled = true

        // Only after a geo-region refresh does resuming reopen the last recorded page: 2 opens
        // following, anything else opens select interests.
        if (CnaApplication.isGeoRegionRefreshed) {
            if (viewModel.getLastForwardedPage() == 2) {
                openFollowing()
            } else {
                openSelectInterests()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.apply {
            // The filter indicator is shown only on non-tablet devices.
            tvFilter.isVisible = !requireContext().isTablet()
            // The click only posts to the view model; the resulting navigationEvent comes back to
            // onManageInterestsClicked, which opens manage interests.
            btnManageInterests.setOnClickListener(::onActionClick)
        }
        searchViewModel.searchResult.observe(viewLifecycleOwner, ::onFollowingStateChanged)
        viewModel.apply {
            selectedTopicsLiveData.observe(viewLifecycleOwner, ::onDataEvent)
            // Turns the My Feed onboarding off as soon as this view is created.
            setShowMyFeedOnboarding(false)
            sharedEventSource.observe(viewLifecycleOwner, EventObserver(::onToggleClicked))
            authenticationResultLiveData.observe(viewLifecycleOwner, EventObserver(::onLoginStateChanged))
            toastMessage.observe(viewLifecycleOwner, EventObserver(::onTopicClicked))
            selectedHit.observe(viewLifecycleOwner, EventObserver(::onSearchHitClicked))
            navigationEvent.observe(viewLifecycleOwner, EventObserver(::onManageInterestsClicked))
            loadingStatus.observe(viewLifecycleOwner, EventObserver(::onFollowingSelectedChanged))
            selectedTopicsStatusLiveData.observe(viewLifecycleOwner, ::onRefreshRequested)
        }
        authenticationViewModel.authState.observe(viewLifecycleOwner, ::onFollowingUpdated)
        interestsViewModel.statusEventLiveData.observe(viewLifecycleOwner, EventObserver(::onStatusChanged))
        // Bound to the view lifecycle, so the callback is removed when the view is destroyed, even
        // though the callback object itself is kept lazily on the fragment.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback)
    }

    class BackPressCallback(val fragment: MyFeedFragment) :
        OnBackPressedCallback(false) {
        /**
         * Consumes the back press: it records BACK_ARROW as the trigger, shows the main navigation
         * again and switches to the home page instead of popping this tab.
         */
        override fun handleOnBackPressed() {
            fragment.navigationViewModel.setTriggerAction(
                MixPanelKeys.TriggerAction.BACK_ARROW
            )
            fragment.mainUiViewModel.setNavigationVisible(true)
            fragment.mainUiViewModel.navigate(Page.HOME)
        }
    }
}
