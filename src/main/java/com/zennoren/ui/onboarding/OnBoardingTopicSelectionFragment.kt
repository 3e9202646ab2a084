/*
 * Shows an onboarding screen where the user picks topics from a trending grid and from grouped
 * "more" topics, all in one RecyclerView built from a ConcatAdapter. Clicks in either list go to
 * the activity-scoped view model's updateSelectedTopics, and the selected-topics LiveData turns
 * the save button on or off. Saving stores the selection locally, sends analytics and posts a
 * pending action with request code 7. When that event comes back, or the auth state becomes logged
 * in while the action is still held, the fragment saves remotely and navigates to the main screen.
 */
package com.zennoren.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.delay
import auth.LoggedInState
import auth.LoggedOutState
import auth.AuthState
import com.zennoren.R
import com.zennoren.analytics.AppOnboardingMyFeed
import com.zennoren.analytics.PageLoadsEvent
import com.zennoren.analytics.domain.MixPanelKeys
import com.zennoren.analytics.domain.SectionEvent
import com.zennoren.content.model.MoreTopic
import com.zennoren.content.model.Topic
import com.zennoren.model.Event
import com.zennoren.model.Status
import com.zennoren.ui.BaseFragment
import com.zennoren.ui.PendingAction
import app.binding.TrendingTopicsBinding
import ui.onboarding.MainNavigation
import app.topics.ui.MoreTopicAdapter
import app.topics.ui.SectionTitleAdapter
import app.topics.ui.TrendingTopicsAdapter
import analytics2.FeatureDrivenActionEvent

class OnBoardingTopicSelectionFragment : BaseFragment<TrendingTopicsBinding>() {

    /**
     * Scoped to the activity, so the selection and fetched lists are shared with the activity and
     * outlive this fragment's view.
     */
    private val viewModel: OnBoardingTopicSelectionViewModel by activityViewModels { viewModelFactory }
    private val concatAdapter = ConcatAdapter()

    private val trendingHeaderAdapter = SectionTitleAdapter().apply {
        submitList(listOf("Trending Topics"))
    }
    private val topicAdapter = TrendingTopicsAdapter(object : TrendingTopicsAdapter.OnTrendingTopicClickListener {
        override fun onTopicClick(topic: Topic) {
            viewModel.updateSelectedTopics(topic)
        }
    })

    private val moreHeaderAdapter = SectionTitleAdapter().apply {
        submitList(listOf("More Topics"))
    }
    /**
     * Built in setupAdapters rather than at declaration, because its click listener refers back to
     * this same instance.
     */
    private lateinit var moreTopicsAdapter: MoreTopicAdapter

    override fun createViewBinding(view: View) = TrendingTopicsBinding.bind(view)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_onboarding_topic_selection, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAdapters()
        observeData()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the topic lists are fetched again each time the screen comes
        // back, but only once the fragment is started.
        lifecycleScope.launchWhenStarted {
            viewModel.fetchTrendingTopics()
        }
        // The page view is tracked only for users who are not logged in.
        if(!isLoggedIn)
            analyticsManager.trackPage(SectionEvent("", "", null, "/topic-selection", "cna", LinkedHashMap()))

    }

    private fun setupAdapters() {
        // Without a binding no adapters are attached and the save button gets no listener.
        val binding = (viewBinding as? TrendingTopicsBinding) ?: return
        // On view recreation the old more-topics adapter is taken out of the chain before a new
        // one replaces it.
        if (this::moreTopicsAdapter.isInitialized) concatAdapter.removeAdapter(moreTopicsAdapter)
        moreTopicsAdapter = MoreTopicAdapter(object : MoreTopicAdapter.OnMoreTopicClickListener {
            override fun onTopicClick(
                clickedTopic: Topic,
                groupIndex: Int,
                topicIndex: Int
            ) {
                // The layout manager is null when the binding is gone or the manager is not a
                // LinearLayoutManager; syncSelection receives it either way.
                val layoutManager = bindingOf()?.rvTrendingTopics?.layoutManager
                moreTopicsAdapter.syncSelection(
                    topics = clickedTopic,
                    position = groupIndex,
                    manager = layoutManager as? LinearLayoutManager,
                    offset = 3
                )
                viewModel.updateSelectedTopics(clickedTopic)
            }
        })

        // Drops view holders cached for the previous adapter setup before the chain is attached
        // again.
        binding.rvTrendingTopics.recycledViewPool.clear()
        // Adding order is display order: trending header, trending grid, more header, then the
        // topic groups.
        concatAdapter.addAdapter(trendingHeaderAdapter)
        concatAdapter.addAdapter(topicAdapter)
        concatAdapter.addAdapter(moreHeaderAdapter)
        concatAdapter.addAdapter(moreTopicsAdapter)
        binding.rvTrendingTopics.adapter = concatAdapter
        binding.btnSave.setOnClickListener {
            viewModel.saveToLocal()
            // Track analytics
            val trackAction = FeatureDrivenActionEvent(
                actionNameKey = "my_feed_save_preferences",
                site = "cna",
                actionNameArgs = emptyList(),
                dynamicContextValues = emptyMap()
            )
            analyticsManager.trackAction(trackAction)
            mixPanelViewModel.launchTrackMixPanelEvents(
                AppOnboardingMyFeed(
                    preferences = viewModel.getSelectedTopics().value?.mapNotNull { it.name }
                        ?.toList() ?: emptyList()
                )
            )
            mixPanelViewModel.launchTrackMixPanelEvents(
                PageLoadsEvent(
                    pageType = MixPanelKeys.PageType.LOGIN_PAGE.type,
                    pageName = MixPanelKeys.PageName.LOGIN_PAGE.pageName,
                    navigationType = navigationViewModel.previousPageType,
                    loginSourceAction = "app onboarding",
                    loginSourcePage = MixPanelKeys.PageType.ONBOARDING_PAGE
                )
            )
            // Request code 7 links this action to handlePendingEvent and handleUiEvent, which both
            // act only on code 7; the field also keeps it for the login path.
            pendingAction = PendingAction(
                requestCode = 7
            )
            navigationViewModel.postSecondaryPendingAction(pendingAction!!)
        }
    }

    /**
     * Returns null when no binding is available, otherwise the single topic list.
     */
    override fun getRecyclerViews(): List<RecyclerView>? {
        val binding = viewBinding as? TrendingTopicsBinding ?: return null
        return listOf(binding.rvTrendingTopics)
    }

    private fun observeData() {
        // These observers are registered once the fragment reaches the started state and are bound
        // to the view lifecycle.
        lifecycleScope.launchWhenStarted {
            viewModel.getStatus().observe(viewLifecycleOwner) { handleStatus(it) }
            viewModel.getTrendingTopics().observe(viewLifecycleOwner) { updateTopics(it) }
            viewModel.getMoreTopics().observe(viewLifecycleOwner) { updateMoreTopics(it) }
            viewModel.getSelectedTopics().observe(viewLifecycleOwner) { selectedTopics ->
                updateContinueButton(selectedTopics)
            }
        }
        navigationViewModel.secondaryActionEvents.observe(viewLifecycleOwner) { event ->
            handlePendingEvent(event)
        }

        authenticationViewModel.authState.observe(viewLifecycleOwner) { state ->
            handleUiEvent(viewBinding, state)
        }

    }

    /**
     * LOADING shows the progress bar; ERROR hides it and hands retryLoad to onError as the retry
     * action.
     */
    private fun handleStatus(statusPair: Pair<Status, Throwable?>) {
        when (statusPair.first) {
            Status.LOADING -> bindingOf()?.progressView?.progressBar?.visibility = View.VISIBLE
            Status.SUCCESS -> hideProgress()
            Status.ERROR -> {
                hideProgress()
                onError(statusPair.second, true, errorAction = ::retryLoad)
            }

            else -> Unit
        }
    }

    private fun retryLoad() {
        hideProgress()
        viewModel.fetchTrendingTopics()
    }

    /**
     * Marks each topic selected when its id is among the view model's selected ids, changing the
     * topic objects in place so a re-fetch keeps checks. Only the first ten go into the grid: 14
     * topics give subList(0, 10), 4 topics give all 4. An empty list returns early, so the
     * previous grid stays.
     */
    private fun updateTopics(topics: List<Topic>?) {
        if (topics == null) return
        val selectedTopicIds = viewModel.getSelectedTopicIds()
        val synced = topics.map { topic ->
            topic.apply { isSelected = selectedTopicIds.contains(topic.id) }
        }
        val trendingItem = if (synced.isNotEmpty()) {
            TrendingTopicsAdapter.TrendingTopicsGridItem(synced.subList(0, minOf(10, synced.size)))
        } else return
        topicAdapter.submitList(listOf(trendingItem))
    }

    /**
     * Same selection sync as updateTopics, applied to every topic in every group; the group
     * objects are changed in place and then submitted.
     */
    private fun updateMoreTopics(groups: List<MoreTopic>?) {
        if (groups == null) return
        val selectedTopicIds = viewModel.getSelectedTopicIds()
        val synced = groups.map { group ->
            val syncedTopics: List<Topic> = group.topics.map { topic ->
                topic.apply { isSelected = selectedTopicIds.contains(topic.id) }
            }
            group.topics = syncedTopics
            group
        }
        moreTopicsAdapter.submitList(synced)
    }

    private fun bindingOf(): TrendingTopicsBinding? = viewBinding as? TrendingTopicsBinding

    private fun hideProgress() {
        bindingOf()?.progressView?.progressBar?.visibility = View.GONE
    }

    /**
     * A null or empty selection disables the save button.
     */
    private fun updateContinueButton(selectedTopics: List<Topic>?) {
        bindingOf()?.btnSave?.isEnabled = !selectedTopics.isNullOrEmpty()
    }

    private fun handlePendingEvent(event: Event<PendingAction>) {
        // peekContent reads without consuming, so events with another request code stay unhandled
        // for other observers; only a code-7 event is consumed.
        val requestCode = event.peekContent().requestCode
        if (7 != requestCode || event.getContentIfNotHandled() == null) {
            return
        }
        // Using the view lifecycle scope cancels the remote save and navigation if the view is
        // destroyed during the 800 ms wait.
        viewLifecycleOwner.lifecycleScope.let { scope ->
            scope.launchWhenStarted {
                viewModel.saveToRemote()
                // Navigate to the main screen after a short delay
                delay(800L)
                navigateToMain()
            }
        }
    }

    private fun navigateToMain() {
        findNavController().navigate(MainNavigation.openMain())
    }

    /**
     * When the user is logged in and a code-7 action is still held, this saves remotely and
     * navigates to the main screen immediately. It then clears pendingAction so a later auth
     * update does not repeat it.
     */
    private fun handleUiEvent(binding: ViewBinding?, state: AuthState) {
        if (binding == null) return
        when (state) {
            is LoggedInState -> {
                bookmarkEnabled = true
                pendingAction?.let {
                    if (it.requestCode == 7) {
                        viewModel.saveToRemote()
                        findNavController().navigate(MainNavigation.openMain())
                        pendingAction = null
                    }
                }
            }
            // A logged-out state turns bookmarking off; any other state leaves it unchanged.
            LoggedOutState -> {
                bookmarkEnabled = false
            }

            else -> {}
        }
    }

}
