/*
 * Shows a screen where the user picks feed topics from two lists: a horizontal staggered grid of
 * trending topics and a vertical list of more topics. Each tap updates its adapter's selection and
 * the activity-scoped InterestDataViewModel, which owns the selected set and drives the Save
 * button's enabled state. Save persists the selection; a success status either returns to the
 * previous destination for logged-in users or posts pending action 7 for others, and a later
 * action event with that code pops back. The bottom navigation is hidden while the screen is
 * resumed and shown again on destroy or fallback navigation. A delayed runnable reports an
 * empty-selection page view only after two seconds on screen.
 */
package com.zennoren.ui.main.tab.my_feed.interests

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import userinfo.Subscription
import auth.LoggedInState
import androidx.viewbinding.ViewBinding
import app.binding.TopicSelectionBinding
import com.zennoren.R
import com.zennoren.analytics.MyFeedSetupSubmit
import com.zennoren.analytics.MyFeedSetupSuccess
import com.zennoren.analytics.MyFeedSetupViewEvent
import com.zennoren.analytics.domain.MixPanelKeys
import com.zennoren.analytics.domain.SectionEvent
import com.zennoren.content.model.Topic
import com.zennoren.model.EventObserver
import com.zennoren.model.Status
import com.zennoren.ui.PendingAction
import com.zennoren.ui.main.tab.BaseTabFragment
import com.zennoren.ui.main.tab.my_feed.MyFeedViewModel
import app.util.isTablet
import app.topics.ui.MoreTopicAdapter
import app.topics.ui.TopicAdapter
import analytics2.FeatureDrivenActionEvent
import app.util.deobfuscateText
import app.util.pickByTablet
import java.util.LinkedHashMap

class SelectInterestFragment : BaseTabFragment<TopicSelectionBinding>(backButtonShown = true) {

    /**
     * Fragment-scoped, so its fetched topic lists are rebuilt each time this screen is created,
     * unlike the two activity-scoped models below.
     */
    val selectInterestViewModel by viewModels<SelectInterestViewModel> { viewModelFactory }

    private val myFeedViewModel by activityViewModels<MyFeedViewModel> { viewModelFactory }

    /**
     * Shared with the activity, so the selected topics, topic names and dialogEnabled flag outlive
     * this fragment.
     */
    private val interestDataViewModel by activityViewModels<InterestDataViewModel> { viewModelFactory }

    private lateinit var topicsAdapter: TopicAdapter

    private lateinit var moreTopicsAdapter: MoreTopicAdapter

    /**
     * Reset to false on every resume; while false, onDestroy makes the bottom navigation visible
     * again.
     */
    private var backHandled = false

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Posted in onResume and removed in onPause, so the page view is tracked only if the screen
     * stays resumed for the full delay.
     */
    private val trackRunnable = Runnable { trackEmptyTopicSelection() }

    /**
     * Mirrors the latest list from MyFeedViewModel; an empty list lets trackEmptyTopicSelection
     * fire for logged-in users.
     */
    private var selectedInterests : List<Subscription> = emptyList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_select_interest, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModels()
    }

    override fun onDestroy() {
        if (!backHandled) {
            mainUiViewModel.setNavigationVisible(true)
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // The system back callback is active only while resumed, so a paused or covered screen
        // does not intercept back presses.
        onBackPressedCallback.isEnabled = false
        handler.removeCallbacks(trackRunnable)
    }

    override fun onResume() {
        super.onResume()
        backHandled = false
        // Each resume hides the bottom navigation and reloads both topic lists and the saved
        // selection.
        mainUiViewModel.setNavigationVisible(false)
        refreshSelections()
        onBackPressedCallback.isEnabled = true
        // The selected index is reset to 0 on every resume.
        interestDataViewModel.selectedIndex = 0
        handler.removeCallbacks(trackRunnable)
        // Any earlier post is removed first, so repeated resumes leave at most one pending
        // tracking call.
        handler.postDelayed(trackRunnable, 2000)
    }

    /**
     * Created disabled; onResume enables it after the dispatcher registration in setupViews.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            backToMyFeed()
        }
    }

    private fun navigateBack() {
        // Runs only once the lifecycle is at least STARTED, so status is refreshed and the back
        // stack popped while the fragment is visible.
        lifecycleScope.launchWhenStarted {
            myFeedViewModel.updateSelectedTopicsStatus()
            val navController = findNavController()
            if (!navController.popBackStack()) {
                // Nothing left to pop, so navigate to the graph instead
                mainUiViewModel.setNavigationVisible(true)
                findNavController().navigate(findNavController().graph.id)
            }
        }
    }

    private fun backToMyFeed() {
        // Records the back arrow as the trigger before leaving, for the analytics read on the next
        // setup view.
        navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.BACK_ARROW)
        openMyFeed()
    }

    override fun createViewBinding(view: View): TopicSelectionBinding {
        return TopicSelectionBinding.bind(view)
    }

    override fun getRecyclerViews(): List<RecyclerView>? {
        return viewBinding?.let { listOf(it.rvMoreTopics, it.rvTrendingTopics) }
    }

    override fun getToolbarBinding(): ViewBinding? {
        return viewBinding?.toolbar
    }

    fun getRetryViews(): Array<View?> {
        return arrayOf(viewBinding?.svView, viewBinding?.llSave)
    }

    private fun setupViews() {
        // Both adapters are built before the views below use them; each click toggles the
        // adapter's copy first, then the shared selection.
        topicsAdapter = TopicAdapter(object : TopicAdapter.OnTopicClickListener {
            override fun onTopicClick(topic: Topic, position: Int) {
                topicsAdapter.updateSameTopic(topic, position)
                interestDataViewModel.updateSelectedTopics(topic)
            }
        })

        moreTopicsAdapter = MoreTopicAdapter(object : MoreTopicAdapter.OnMoreTopicClickListener {
            override fun onTopicClick(topic: Topic, position: Int, secondPosition: Int) {
                moreTopicsAdapter.syncSelection(
                    topic, position,
                    viewBinding?.rvMoreTopics?.layoutManager as? LinearLayoutManager
                )
                interestDataViewModel.updateSelectedTopics(topic)
            }
        })

        viewBinding?.apply {
            // The initial span count is 3 on phones and 4 on tablets; updateColumnCount replaces
            // it once the trending list arrives.
            rvTrendingTopics.layoutManager =
                StaggeredGridLayoutManager(
                    root.context.pickByTablet(3, 4),
                    RecyclerView.HORIZONTAL
                )
            rvTrendingTopics.adapter = topicsAdapter

            rvMoreTopics.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            rvMoreTopics.adapter = moreTopicsAdapter

            btnSave.setOnClickListener {
                saveSelections()
                trackSubmit(interestDataViewModel.selectedTopics, interestDataViewModel.topicItems)
            }

            toolbar.ivBack.setOnClickListener {
                backToMyFeed()
            }
        }

        // Registered with the view lifecycle, so the callback is dropped when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }

    fun saveSelections() {
        interestDataViewModel.saveSelectedTopics(true, isLoggedIn)

        this.analyticsManager.trackAction(
            FeatureDrivenActionEvent("my_feed_save_preferences", "cna", listOf(), mapOf())
        )
    }

    fun updateColumnCount(topicCount: Int) {
        // For example, 6 topics give 3 columns on both phone and tablet, while 9 give 4 on a
        // tablet and still 3 on a phone.
        val tabletColumns = if (topicCount > 8) 4
        else if (topicCount > 5) 3
        else if (topicCount > 2) 2
        else 1

        val phoneColumns = if (topicCount > 5) 3
        else if (topicCount > 2) 2
        else 1

        viewBinding?.let {
            (it.rvTrendingTopics.layoutManager as? StaggeredGridLayoutManager)?.apply {
                // Only applies if the grid still uses a StaggeredGridLayoutManager; otherwise
                // nothing changes.
                spanCount = if (!it.root.context.isTablet()) phoneColumns else tabletColumns
            }
        }
    }

    private fun refreshSelections() {
        selectInterestViewModel.fetchData()
        interestDataViewModel.refreshSelectedData()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun observeViewModels() {
        selectInterestViewModel.apply {
            moreTopicsData.observe(viewLifecycleOwner) {
                it?.let {
                    // An equal list submitted to a ListAdapter yields no item changes, so a full
                    // rebind is forced to redraw selection states.
                    val isSameData = it == moreTopicsAdapter.currentList
                    moreTopicsAdapter.submitList(it)
                    if (isSameData) {
                        moreTopicsAdapter.notifyDataSetChanged()
                    }
                }
            }
            trendingTopicsData.observe(viewLifecycleOwner) {
                it?.let {
                    // Columns are set before the list is submitted, so the grid lays out with the
                    // span count matching its size.
                    updateColumnCount(it.size)
                    val isSameData = it == topicsAdapter.currentList
                    topicsAdapter.submitList(it)
                    if (isSameData) {
                        topicsAdapter.notifyDataSetChanged()
                    }
                }
            }
            loading.observe(viewLifecycleOwner) {
                showState(it.status, it.error)
            }
        }
        interestDataViewModel.apply {
            selectedTopicsLiveData.observe(viewLifecycleOwner) {
                // Save stays disabled until at least one topic is selected.
                viewBinding?.btnSave?.isEnabled = it!!.isNotEmpty()
            }
            selectedTopicsEventLiveData.observe(viewLifecycleOwner, EventObserver {
                // Applies the event's topics to the fetched lists first, then to the shared
                // selection, keeping both in step.
                selectInterestViewModel.updateSelectedList(it)
                interestDataViewModel.updateSelectedTopics(it)
            })
            statusEventLiveData.observe(viewLifecycleOwner, EventObserver {
                showState(it)
                if (it == Status.SUCCESS) {
                    // Logged-in users leave immediately and send the success event; other users
                    // get pending action 7, which the actionEvents observer below handles.
                    if (isLoggedIn) {
                        navigateBack()
                        trackSuccess(interestDataViewModel.topicNames)
                    } else {
                        navigationViewModel.postSecondaryPendingAction(
                            PendingAction(
                                requestCode = 7
                            )
                        )
                    }
                }
            })
            discardEventLiveData.observe(viewLifecycleOwner, EventObserver {
                // A false discard value forces both adapters to rebind once started, redrawing
                // their selection states.
                if (!it) {
                    lifecycleScope.launchWhenStarted {
                        moreTopicsAdapter.notifyDataSetChanged()
                        topicsAdapter.notifyDataSetChanged()
                    }
                }
            })
        }
        myFeedViewModel.apply {
            selectedTopicsLiveData.observe(viewLifecycleOwner) {
                selectedInterests = it.peekContent()
                // A logged-in user who already has subscriptions is sent back, both on first
                // observe and on later updates.
                if (isLoggedIn && it.peekContent().isNotEmpty()) {
                    navigateBack()
                }
            }
        }
        navigationViewModel.apply {
            actionEvents.observe(viewLifecycleOwner) {
                // peekContent checks the code without consuming the event, so actions meant for
                // other screens stay unhandled for them.
                if (it.peekContent().requestCode == 7) {
                    it.contentIfNotHandled?.let { action ->
                        if (action.resultCode != 2) {
                            navigateBack()
                        }
                    }
                }
            }
        }
        authenticationViewModel.authState.observe(viewLifecycleOwner) { authState ->
            if (authState is LoggedInState) {
                myFeedViewModel.onTopicFollowingChanged()
            }
        }
    }

    fun showState(status: Status, e: Throwable? = null) {
        // The progress bar is visible only while loading and hidden for every other status.
        viewBinding?.progressView?.progressBar?.visibility =
            if (status == Status.LOADING) View.VISIBLE else View.GONE

        when (status) {
            Status.ERROR -> {
                // The retry action reloads both lists and the saved selection.
                onError(e, false) {
                    refreshSelections()
                }
            }

            Status.SUCCESS -> {
                // Reveals the scroll view and save bar only after a successful load.
                getRetryViews().forEach { it?.visibility = View.VISIBLE }
            }

            else -> Unit
        }
    }

    fun trackSubmit(selectedTopics: List<Topic>, selectedInterests: List<Subscription>) {
        val topics = selectedTopics.map {
            deobfuscateText(it.name)
        }.filterNotNull()
        val interests = selectedInterests.map {
            deobfuscateText(it.name)
        }.filterNotNull()
        mixPanelViewModel.track(
            MyFeedSetupSubmit(
                preferences = topics + interests
            )
        )
    }

    fun trackSuccess(items: Set<String>) {
        // The names are cleared only after a non-empty report, so the same success is not sent
        // twice; an empty set sends nothing.
        if (items.isNotEmpty()) {
            mixPanelViewModel.track(
                MyFeedSetupSuccess(
                    myFeedTopics = items.toList()
                )
            )
            interestDataViewModel.clearTopicNames()
        }
    }

    private fun trackEmptyTopicSelection() {
        // Fires only while attached, when the previous path is not this page, the dialog is
        // enabled, and the user is logged out or has no subscriptions.
        if (isAdded && analyticsManager.getPreviousPath() != "/profile/myfeed/topic-selection" && interestDataViewModel.dialogEnabled && (!isLoggedIn || selectedInterests.isEmpty())) {
            analyticsManager.trackPage(
                SectionEvent("", "", null, "/profile/myfeed/topic-selection", "cna", LinkedHashMap())
            )

            mixPanelViewModel.track(
                MyFeedSetupViewEvent(
                    triggerAction = navigationViewModel.triggerAction
                )
            )

            // Clears the trigger after use, so a later view event without a new trigger does not
            // reuse it.
            navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.EMPTY)
        }
    }

    companion object
}
