/*
 * Lets the user manage feed topics on two tabs: a list of followed topics, and a browse view with
 * a trending grid and grouped "more" topics. ManageTopicsViewModel fetches those lists and the
 * loading state. The activity-scoped InterestDataViewModel holds the in-progress selection, the
 * changed flag, the save status and the dialog events, and every item tap is forwarded to it.
 * Saving sets savePending and asks that view model to save; a later SUCCESS status refreshes
 * MyFeedViewModel, leaves the screen and reports success. Leaving by back or toolbar first calls
 * commitSelection, and the discard or cancel events that follow decide whether to navigate.
 */
package com.zennoren.ui.main.tab.my_feed.interests

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import auth.AuthState
import auth.LoggedInState
import userinfo.Subscription
import androidx.navigation.fragment.findNavController
import app.navigation4.NavActions
import com.zennoren.R
import com.zennoren.analytics.MyFeedSetupSubmit
import com.zennoren.analytics.MyFeedSetupSuccess
import com.zennoren.analytics.domain.SectionEvent
import com.zennoren.content.model.MoreTopic
import com.zennoren.content.model.Topic
import com.zennoren.model.EventObserver
import com.zennoren.model.Resource
import com.zennoren.model.Status
import com.zennoren.ui.BaseFragment
import com.zennoren.ui.main.message_center.MessageCenterViewModel
import com.zennoren.ui.main.tab.my_feed.MyFeedViewModel
import app.binding.ManageTopicsBinding
import app.util.isTablet
import kotlinx.coroutines.launch
import kotlinx.coroutines.awaitCancellation
import app.topics2.TopicCategoryAdapter
import app.topics.ui.MoreTopicAdapter
import app.topics.ui.TopicAdapter
import analytics2.FeatureDrivenActionEvent
import app.util.deobfuscateText
import app.util.pickByTablet
import app.util.resolveThemeAttr

class ManageTopicsFragment : BaseFragment<ManageTopicsBinding>() {

    val manageTopicsViewModel: ManageTopicsViewModel by viewModels { viewModelFactory }
    private val myFeedViewModel: MyFeedViewModel by activityViewModels { viewModelFactory }
    private val interestDataViewModel: InterestDataViewModel by activityViewModels { viewModelFactory }
    private val messageCenterViewModel: MessageCenterViewModel by viewModels { viewModelFactory }

    private lateinit var trendingTopicsAdapter: TopicAdapter
    private lateinit var moreTopicsAdapter: MoreTopicAdapter
    private lateinit var selectedTopicAdapter: TopicCategoryAdapter

    /**
     * Returns null while the view binding is absent, otherwise the selected-topics list followed
     * by the two lists inside the browse layout.
     */
    override fun getRecyclerViews(): List<RecyclerView>? =
        viewBinding?.run {
            listOf(rvSelectedTopics, layoutManageAll.moreTopicsList, layoutManageAll.trendingTopicsList)
        }

    /**
     * Set only by saveFeedPreferences and cleared on every resume, so a SUCCESS status leaves the
     * screen only for a save started during the current resumed period.
     */
    private var savePending = false

    /**
     * Once true, page views still waiting in the one-second delay from setMyTopicsSelected are
     * dropped by trackPageView.
     */
    private var isNavigatingBack = false
    /**
     * Survives recreation through the "is_my_topics_selected" key, so the same tab is shown again.
     */
    private var isMyTopicsSelected = true

    /**
     * Created enabled and registered against viewLifecycleOwner in setupRecyclerViews, so it stops
     * intercepting back presses once the view is destroyed.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Marks the selection as changed before commitSelection, which resets the flag only
            // when nothing is selected; the discard and cancel handlers read it later.
            interestDataViewModel.changed = true
            commitSelection()
            finishFlow()
        }
    }

    /**
     * The grid is horizontal, so the span count is the number of rows. With 9 items a tablet gets
     * 4 rows and a phone 3; with 4 items both get 2; with 0 to 2 items both get 1.
     */
    private fun updateTrendingSpanCount(itemCount: Int) {
        val mdColumnCount = when {
            itemCount > 8 -> 4
            itemCount > 5 -> 3
            itemCount > 2 -> 2
            else -> 1
        }

        val smColumnCount = when {
            itemCount > 5 -> 3
            itemCount > 2 -> 2
            else -> 1
        }

        viewBinding?.run {
            val layoutManager =
                layoutManageAll.trendingTopicsList.layoutManager as? StaggeredGridLayoutManager
            layoutManager?.spanCount =
                if (root.context.isTablet()) mdColumnCount
                else smColumnCount
        }
    }

    private fun setupRecyclerViews() {
        trendingTopicsAdapter = TopicAdapter(
            object : TopicAdapter.OnTopicClickListener {
                override fun onTopicClick(data: Topic, position: Int) {
                    interestDataViewModel.updateSelectedTopics(data)
                }
            },
        )

        moreTopicsAdapter = MoreTopicAdapter(
            object : MoreTopicAdapter.OnMoreTopicClickListener {
                override fun onTopicClick(
                    innerTopic: Topic,
                    nestedPosition: Int,
                    categoryPosition: Int,
                ) {
                    // Read at click time and passed as null when the list does not use a
                    // LinearLayoutManager.
                    val nestedLayoutManager =
                        viewBinding?.layoutManageAll?.moreTopicsList?.layoutManager
                    moreTopicsAdapter.syncSelection(
                        innerTopic, nestedPosition,
                        nestedLayoutManager as? LinearLayoutManager
                    )
                    interestDataViewModel.updateSelectedTopics(innerTopic)
                }
            },
        )

        // A tap on a followed topic hands the subscription to updateUnselectedTopics rather than
        // toggling it in the adapter.
        selectedTopicAdapter =
            TopicCategoryAdapter(object : TopicCategoryAdapter.OnTopicClickListener {
                override fun onTopicClicked(topic: Subscription) {
                    interestDataViewModel.updateUnselectedTopics(topic)
                }
            })

        viewBinding?.run {

            // Setup RecyclerViews
            val layoutManagerMyTopics = StaggeredGridLayoutManager(
                root.context.pickByTablet(3, 4), StaggeredGridLayoutManager.HORIZONTAL,
            )
            // Sets an initial span count that updateTrendingSpanCount overwrites as soon as
            // trending data arrives.
            layoutManageAll.trendingTopicsList.layoutManager = layoutManagerMyTopics
            layoutManageAll.trendingTopicsList.adapter = trendingTopicsAdapter

            layoutManageAll.moreTopicsList.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            layoutManageAll.moreTopicsList.adapter = moreTopicsAdapter

            rvSelectedTopics.layoutManager =
                LinearLayoutManager(requireContext())
            rvSelectedTopics.adapter = selectedTopicAdapter

            // Setup save button
            btnSave.setOnClickListener {
                saveFeedPreferences()
            }

            // Setup navigation listeners
            toolbar.ivBack.isVisible = true
            toolbar.ivMyFeed.isVisible = false

            toolbar.ivBack.setOnClickListener {
                // Same order as the system back callback: flag a change, possibly request the
                // confirmation dialog, then leave.
                interestDataViewModel.changed = true
                commitSelection()
                finishFlow()
            }

            toolbar.ivSetting.setOnClickListener {
                // The other toolbar actions commit the selection but leave `changed` alone before
                // navigating forward.
                commitSelection()
                findNavController().navigate(NavActions.toSettings())
            }
            toolbar.ivSearch.setOnClickListener {
                commitSelection()
                findNavController().navigate(NavActions.toSearch())
            }
            toolbar.ivNotification.setOnClickListener {
                commitSelection()
                findNavController().navigate(NavActions.toMessageCenter())
            }
            llMyTopic.setOnClickListener {
                setMyTopicsSelected(true)
            }
            llAllTopic.setOnClickListener {
                setMyTopicsSelected(false)
            }

            // Applies the tab restored in onViewCreated, which also schedules the first page view.
            setMyTopicsSelected(isMyTopicsSelected)
            // Registered here, after the view exists, because the owner is the view lifecycle.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner, backPressedCallback
            )
        }
    }

    private fun setMyTopicsSelected(isMyTopicsSelected: Boolean) {
        this.isMyTopicsSelected = isMyTopicsSelected
        viewBinding?.run {
            if (isMyTopicsSelected) {
                llMyTopic.setBackgroundResource(R.drawable.bg_light_grey_round_border)
                llAllTopic.setBackgroundResource(R.drawable.bg_light_grey_round_without_border)
                tvMyTopic.setTextColor(tvMyTopic.resolveThemeAttr(R.attr.colorRedWhite))
                tvAllTopic.setTextColor(tvAllTopic.resolveThemeAttr(R.attr.colorManageFeedHeader))
                rvSelectedTopics.isVisible = true
                layoutManageAll.root.isGone = true
            } else {
                llMyTopic.setBackgroundResource(R.drawable.bg_light_grey_round_without_border)
                llAllTopic.setBackgroundResource(R.drawable.bg_light_grey_round_border)
                tvMyTopic.setTextColor(tvMyTopic.resolveThemeAttr(R.attr.colorManageFeedHeader))
                tvAllTopic.setTextColor(tvAllTopic.resolveThemeAttr(R.attr.colorRedWhite))
                rvSelectedTopics.isGone = true
                layoutManageAll.root.isVisible = true
            }

            val page = if (isMyTopicsSelected) {
                "/profile/manage-interests/my-topics"
            } else {
                "/profile/manage-interests/add-topics"
            }

            // The page view fires one second later on the main looper; finishFlow in the meantime
            // sets isNavigatingBack, and trackPageView then skips it.
            Handler(Looper.getMainLooper()).postDelayed({
                trackPageView(page)
            }, 1000)
        }
    }

    private fun trackPageView(page: String) {
        // Skipped when leaving the screen or when the user is not logged in.
        if (isNavigatingBack || !isLoggedIn) return
        analyticsManager.trackPage(
            SectionEvent("", "", null, page, "cna", mutableMapOf())
        )
    }

    /**
     * Observes ViewModel data and triggers UI updates through callbacks.
     * This method sets up reactive data binding between the ViewModel and the UI.
     */
    private fun observeViewModels() = with(manageTopicsViewModel) {
        // List of user's selected topics - updates the "My Topics" section
        followedTopicsData.observe(viewLifecycleOwner) { topics ->
            updateSelectedTopics(topics)
        }

        // List of all trending topics - updates the "All Topics" section
        trendingTopicsData.observe(viewLifecycleOwner) {
            // A null list leaves the adapter untouched but still refreshes the empty states.
            updateTrendingTopics(it)
        }

        moreTopicsData.observe(viewLifecycleOwner) {
            updateMoreTopics(it)
        }

        // Loading state - shows/hides loading indicator
        loading.observe(viewLifecycleOwner) {
            handleResource(it)
        }

        // Any auth state other than LoggedInState sends the user off this screen through
        // navigateBack.
        authenticationViewModel.authState.observe(viewLifecycleOwner) { authState ->
            handleNavigationEvent(authState)
        }

        with(interestDataViewModel) {
            // Called before the observers below are attached, so they first receive the data as it
            // stands after the clear.
            clearData(false)
            // Observe loading status
            statusEventLiveData.observe(
                viewLifecycleOwner, EventObserver {
                    // Each status event is consumed once through EventObserver, so a redelivered
                    // value does not save or navigate a second time.
                    handleSaveStatus(it)
                })
            // The save button is updated from both selection lists, and each observer reads the
            // other list's current value.
            selectedTopicsLiveData.observe(viewLifecycleOwner) { topics ->
                updateSaveButtonFromTrending(this, topics)
            }

            topicItemsLiveData.observe(viewLifecycleOwner) { items ->
                updateSaveButtonState(this, items)
            }

            discardEventLiveData.observe(
                viewLifecycleOwner, EventObserver { onDiscardChangesEvent(this, it) })

            savePreferenceEventLiveData.observe(
                viewLifecycleOwner, EventObserver { onCancelEvent(this, it) })
        }

        // Started last; its observers live only while the view is resumed.
        listenNotificationTrigger()
    }

    override fun createViewBinding(view: View) = ManageTopicsBinding.bind(view)

    private fun navigateBack() {
        // Waits until the lifecycle is at least STARTED before flagging navigation and popping the
        // back stack.
        lifecycleScope.launchWhenStarted {
            isNavigatingBack = true
            finishFlow()
        }
    }

    /** Leaves the manage-topics screen; a page view still pending is then not sent. */
    private fun finishFlow() {
        isNavigatingBack = true
        findNavController().navigateUp()
    }

    private fun saveFeedPreferences() {
        // Must be set before saving, because handleSaveStatus ignores SUCCESS while this flag is
        // false.
        savePending = true
        analyticsManager.trackAction(
            FeatureDrivenActionEvent(
                "my_feed_manage_feed_save_preferences",
                "cna",
                emptyList(),
                emptyMap()
            )
        )
        interestDataViewModel.saveSelectedTopics()
        // Reports the selection from the view model's current lists right after the save request,
        // before its outcome is known.
        submitSetup(
            interestDataViewModel.selectedTopics,
            interestDataViewModel.topicItems
        )
    }

    private fun submitSetup(
        selectedTrendingTopics: List<Topic>,
        selectedTopics: List<Subscription>
    ) {
        val trendingTopics = selectedTrendingTopics.map { deobfuscateText(it.name) }.filterNotNull()
        val list = selectedTopics.map {
            deobfuscateText(it.name)
        }.filterNotNull()

        mixPanelViewModel.track(
            MyFeedSetupSubmit(preferences = trendingTopics + list)
        )
    }

    private fun submitSelectionSuccess(topics: Set<String>) {
        // Nothing is tracked or cleared for an empty set, so topicNames keeps its contents in that
        // case.
        if (topics.isNotEmpty()) {
            mixPanelViewModel.track(
                MyFeedSetupSuccess(myFeedTopics = topics.toList())
            )
            interestDataViewModel.clearTopicNames()
        }
    }

    private fun updateSelectedTopics(topics: List<Subscription>) {
        selectedTopicAdapter.submitList(topics)
    }

    private fun updateTrendingTopics(topics: List<Topic>?) {
        topics?.run {
            updateTrendingSpanCount(this.size)
            trendingTopicsAdapter.submitList(this)
        }

        // Pairs the new trending list with the more-topics list the adapter already holds, because
        // each LiveData updates on its own.
        updateEmptyStates(moreTopicsAdapter.currentList, topics)
    }

    private fun updateMoreTopics(topics: List<MoreTopic>?) {
        moreTopicsAdapter.submitList(topics)

        // Mirrors updateTrendingTopics: the new more-topics list is paired with the trending list
        // already in the adapter.
        updateEmptyStates(topics, trendingTopicsAdapter.currentList)
    }

    fun updateEmptyStates(
        moreTopics: List<MoreTopic>?,
        trendingTopics: List<Topic>?,
    ) {
        viewBinding?.run {
            // Looks at the topics inside the groups, not at the groups. Two categories that each
            // have an empty topics list count as empty, and so does a null list.
            val allTopicsEmpty = moreTopics?.flatMap { it.topics }.isNullOrEmpty()
            val myTopicsEmpty = trendingTopics.isNullOrEmpty()

            // The "no topics" text and the scroll area are exact opposites: the text shows only
            // when both sources are empty.
            layoutManageAll.noTopicText.isVisible = allTopicsEmpty && myTopicsEmpty
            layoutManageAll.allTopicsScroll.isVisible = !allTopicsEmpty || !myTopicsEmpty

            layoutManageAll.moreTopicsList.isVisible = !allTopicsEmpty
            layoutManageAll.emptyMoreTopicsText.isVisible = allTopicsEmpty

            layoutManageAll.trendingTopicsList.isVisible = !myTopicsEmpty
            layoutManageAll.emptyTrendingTopicsText.isVisible = myTopicsEmpty
        }
    }

    /**
     * Handles the display of loading state based on resource status.
     * Shows the progress indicator during loading.
     *
     * @param result The resource containing the loading status
     */
    private fun handleResource(result: Resource<*>) {
        handleStatus(result.status, result.error)
    }

    private fun handleNavigationEvent(event: AuthState) {
        if (event !is LoggedInState) {
            navigateBack()
        }
    }

    /**
     * Centralized status updates including error handling.
     *
     * @param status Current loading status
     * @param error Optional error that provides details about failures
     */
    private fun handleStatus(status: Status, error: Throwable? = null) {
        // The progress bar is visible only for LOADING and hidden for every other status,
        // including ERROR.
        viewBinding?.progressView?.progressBar?.isVisible = status == Status.LOADING
        when (status) {
            Status.ERROR -> {
                // The retry lambda refetches every topic list through loadTopics.
                onError(error, false) {
                    retryLoad()
                }
            }

            else -> {}
        }
    }

    private fun retryLoad() {
        loadTopics()
    }

    /**
     * Shares progress and error handling with the load status, then also handles the save result.
     */
    private fun handleSaveStatus(status: Status) {
        // Show loading indicator during save operation
        handleStatus(status)
        // Navigate up when save completes successfully
        if (status == Status.SUCCESS && savePending) {
            // Runs only when the save completed with savePending set, then leaves the screen and
            // reports the saved topic names.
            myFeedViewModel.updateSelectedTopicsStatus()
            navigateBack()
            submitSelectionSuccess(interestDataViewModel.topicNames)
        }
    }

    private fun onDiscardChangesEvent(
        viewModel: InterestDataViewModel, event: Boolean
    ) {
        // The else binds to the inner if. With event true, an unchanged selection navigates back
        // and a changed one only has its flag reset. With event false, nothing happens.
        if (event) if (!viewModel.changed) navigateBack()
        else viewModel.changed = false
    }

    private fun onCancelEvent(
        viewModel: InterestDataViewModel, event: Boolean
    ) {
        // Same branching as onDiscardChangesEvent, applied to the cancel event from the
        // save-preference dialog.
        if (event) if (!viewModel.changed) navigateBack()
        else viewModel.changed = false
    }

    private fun updateSaveButtonFromTrending(
        viewModel: InterestDataViewModel, item: List<Topic>
    ) {
        viewBinding?.run {
            // Enabled when either the trending selection or the subscription list is non-empty. A
            // null list in the other LiveData counts as empty.
            btnSave.isEnabled = when {
                item.isNotEmpty() -> true
                !viewModel.topicItemsLiveData.value.isNullOrEmpty() -> true
                else -> false
            }
        }
    }

    private fun updateSaveButtonState(
        viewModel: InterestDataViewModel, item: List<Subscription>
    ) {
        viewBinding?.run {
            btnSave.isEnabled = when {
                item.isNotEmpty() -> true
                !viewModel.selectedTopicsLiveData.value.isNullOrEmpty() -> true
                else -> false
            }
        }
    }

    //--------- Lifecycle Methods----------//

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_manage_topics, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Refetches on every resume, for example after returning from settings or search. Every
        // resume also resets the save state.
        loadTopics()
        // The fragment's own code never reads selectedIndex.
        interestDataViewModel.selectedIndex = 1
        savePending = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("is_my_topics_selected", isMyTopicsSelected)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restored before setupRecyclerViews so that setMyTopicsSelected applies the saved tab to
        // the views.
        savedInstanceState?.let { isMyTopicsSelected = it.getBoolean("is_my_topics_selected") }
        setupRecyclerViews()
        observeViewModels()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.run {
            // Runs after onViewCreated and sets only the field, without restyling the tabs.
            isMyTopicsSelected = getBoolean("is_my_topics_selected")
        }
    }

    private fun loadTopics() {
        manageTopicsViewModel.fetchData()
    }

    fun commitSelection() {
        interestDataViewModel.run {
            // If nothing selected at all, just clear changed flag and return
            if (topicItems.isEmpty() && selectedTopics.isEmpty()) {
                changed = false
                return
            }
        }
        // Otherwise the view model decides about the confirmation dialog, given the login state;
        // its answer comes back through the discard and cancel events.
        interestDataViewModel.requestToShowTopicsConfirmationDialog(
            isLoggedIn
        )
    }

    private fun listenNotificationTrigger() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The observers are attached on each entry into RESUMED and removed in the finally
            // block when the lifecycle drops below it, so repeated resumes do not stack observers.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                messageCenterViewModel.unreadCount.observe(viewLifecycleOwner) {
                    // A null count is treated as unread: 0 clears the badge, while 3 or null sets
                    // it.
                    viewBinding?.toolbar?.ivNotification?.setUnread(it == null || it != 0)
                }
                messageCenterViewModel.mcInboxFlag.observe(viewLifecycleOwner) {
                    with(messageCenterViewModel) {
                        if (it) {
                            // When the inbox flag is true, the unread count is fetched again and
                            // the icon is reset.
                            fetchUnreadMessage()
                            viewBinding?.toolbar?.ivNotification?.reset()
                        }
                    }
                }
                try {
                    // Suspends until the lifecycle leaves RESUMED, which cancels this block and
                    // runs the cleanup below.
                    awaitCancellation()
                } finally {
                    messageCenterViewModel.unreadCount.removeObservers(viewLifecycleOwner)
                    messageCenterViewModel.mcInboxFlag.removeObservers(viewLifecycleOwner)
                }
            }
        }
    }
}
