/*
 * Lets the user choose topics of interest from a trending-topics grid and a grouped list of more
 * topics, then save them. Taps in both lists go to the fragment-scoped view model, whose LiveData
 * fill the lists, drive the progress bar and enable the save button. A successful save either
 * posts a pending action while logged out, or tells the activity-scoped feed view model and pops
 * back. The flags hasUnsavedChanges, pendingActionHandled and navigateBackPending are shared by
 * the observers, onPause and the dialog callbacks, and decide whether leaving prompts to save or
 * discard.
 */
package com.zennoren.ui.main.tab.my_feed.personalize_interests

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.zennoren.R
import com.zennoren.model.EventObserver
import com.zennoren.model.Resource.Companion.isError
import com.zennoren.model.Resource.Companion.isLoading
import com.zennoren.model.Resource.Companion.isSuccess
import com.zennoren.model.Status
import com.zennoren.ui.PendingAction
import com.zennoren.ui.main.tab.BaseTabFragment
import com.zennoren.ui.main.tab.my_feed.MyFeedViewModel
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import app.binding.TopicSelectionBinding
import databinding.ToolbarBinding
import app.topics3.MoreTopicsAdapter
import app.topics3.OnboardingTopicAdapter
import dialog.showDialog
import app.drawable.ScreenUtils
import navigation.PersonalizeInterestsFragmentDirections
import analytics2.FeatureDrivenActionEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PersonalizeInterestsFragment : BaseTabFragment<TopicSelectionBinding>(
    fullscreen = true,
    showToolbar = false,
    showBottomNavigation = false
) {

    /**
     * Scoped to this fragment, so selection state lasts only as long as this screen.
     */
    private val personalizeInterestsViewModel: PersonalizeInterestsViewModel by viewModels(factoryProducer = this::viewModelFactory)
    /**
     * Activity-scoped, so the feed screen sees the same instance and its following-changed and
     * refresh calls.
     */
    private val myFeedViewModel: MyFeedViewModel by activityViewModels(factoryProducer = this::viewModelFactory)

    private lateinit var topicsAdapter: OnboardingTopicAdapter
    private lateinit var moreTopicsAdapter: MoreTopicsAdapter
    /**
     * Cleared once navigationLiveData has popped back; after that, selectedTopicsStatusLiveData
     * emissions no longer call onTopicFollowingChanged.
     */
    private var navigateBackPending = true
    /**
     * Set after a logged-out save posts PendingAction(7) and cleared when actionEvents delivers
     * request code 7; while set, onPause skips the save/discard dialog.
     */
    private var pendingActionHandled = false
    /**
     * Set by every setSaveEnabled call; cleared by either save path or by a request-code-7 event.
     */
    private var hasUnsavedChanges = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_personalize_interests, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fetch starts before the adapters exist; its results reach the observers registered
        // further down.
        personalizeInterestsViewModel.fetchTrendingTopics()

        // Setup adapters with callbacks that directly call ViewModel
        topicsAdapter = OnboardingTopicAdapter(object : OnboardingTopicAdapter.OnboardingTopicClickListener {
            // Both adapters send taps to the same toggle, so a topic picked in either list changes
            // one shared selection.
            override fun onTopicClicked(topic: OnboardingTopicAdapter.TopicSelection) {
                personalizeInterestsViewModel.toggleTopicSelection(topic)
            }
        }, isPersonalized = true)

        moreTopicsAdapter = MoreTopicsAdapter(object : MoreTopicsAdapter.MoreTopicsClickListener {
            override fun onTopicClicked(topic: OnboardingTopicAdapter.TopicSelection) {
                personalizeInterestsViewModel.toggleTopicSelection(topic)
            }
        }, isPersonalized = true)

        binding?.apply {
            // Tablets wrap chips left-aligned with flexbox; phones get a staggered grid of 3 rows
            // that scrolls sideways.
            val layoutManager = if (ScreenUtils.isTablet(requireContext())) {
                FlexboxLayoutManager(requireContext()).apply { justifyContent = JustifyContent.FLEX_START }
            } else {
                StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.HORIZONTAL)
            }

            rvTrendingTopics.layoutManager = layoutManager
            rvTrendingTopics.adapter = topicsAdapter

            rvMoreTopics.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            rvMoreTopics.adapter = moreTopicsAdapter

            btnSave.setOnClickListener { onSaveButtonClicked(it) }
        }

        with(personalizeInterestsViewModel) {
            selectedTopics.observe(viewLifecycleOwner) { selectedTopics ->
                if (!selectedTopics.isNullOrEmpty()) {
                    // Shows at most ten topics: 25 selected gives subList(0, 10), 4 gives
                    // subList(0, 4); an empty or null list leaves the adapter as it was.
                    topicsAdapter.submitTopics(selectedTopics.subList(0, 10.coerceAtMost(selectedTopics.size)))
                }
            }

            // Groups topics by category, keeping the order in which each category first appears,
            // for the sectioned list.
            moreTrendingTopics.observe(viewLifecycleOwner) { moreTopics ->
                val topicsMap = moreTopics!!.groupBy { it.topicCategory!! }
                moreTopicsAdapter.submitTopicGroups(topicsMap)
            }

            // Handle update status for save button
            updateStatus.observe(viewLifecycleOwner) { status ->
                when (status) {
                    // This first when only shows or hides the progress bar; SUCCESS leaves it to
                    // the second when below.
                    Status.LOADING -> binding?.progressView?.progressBar?.isVisible = true
                    Status.SUCCESS -> {} // Hide progress handled below
                    Status.ERROR -> binding?.progressView?.progressBar?.isVisible = false
                    else -> {}
                }

                when (status) {
                    Status.LOADING -> {
                        // Progress already shown above
                    }

                    Status.SUCCESS -> {
                        // Run in lifecycleScope so the 400 ms delay does not block the main thread
                        // and stops if the lifecycle ends.
                        lifecycleScope.launch {
                            // When logged out there is no pop-back here; control continues in the
                            // actionEvents observer that matches request code 7.
                            if (!isLoggedIn) {
                                if (!pendingActionHandled) {
                                    // pendingActionHandled keeps a repeated SUCCESS while logged
                                    // out from posting the pending action twice.
                                    // 7 is the request code matched by the actionEvents observer below
                                    navigationViewModel.postSecondaryPendingAction(PendingAction(7))
                                    pendingActionHandled = true
                                }
                                return@launch
                            }

                            // When logged in, the feed is told its followed topics changed, the
                            // bar is hidden, and after 400 ms the screen pops back.
                            myFeedViewModel.onTopicFollowingChanged()
                            binding?.progressView?.progressBar?.isVisible = false
                            delay(400)
                            findNavController().navigate(PersonalizeInterestsFragmentDirections.actionPopBack())
                        }
                    }

                    Status.ERROR -> {
                        // Progress already hidden above
                    }

                    else -> {}
                }
            }

            // A finished fetch re-sends whatever both adapters currently show to
            // updateFollowingTopics.
            trendingTopics.observe(viewLifecycleOwner, EventObserver { loadingResource ->
                when (loadingResource.status) {
                    Status.LOADING -> {
                        binding?.progressView?.progressBar?.isVisible = true
                    }

                    Status.SUCCESS -> {
                        binding?.progressView?.progressBar?.isVisible = false
                        updateFollowingTopics(topicsAdapter.currentList, moreTopicsAdapter.currentList)
                    }

                    Status.ERROR -> {
                        // The callback passed to showError is what hides the progress bar on
                        // failure.
                        showError(loadingResource.error, true) {
                            binding?.progressView?.progressBar?.isVisible = false
                        }
                    }

                    else -> {}
                }
            })

            // Independent ifs rather than a when, so each status check is made on its own.
            moreTopicsStatus.observe(viewLifecycleOwner, EventObserver { loadingResource ->
                if (loadingResource.isError) showError(loadingResource.error, true) {
                    binding?.progressView?.progressBar?.isVisible = false
                }
                if (loadingResource.isLoading) {
                    binding?.progressView?.progressBar?.isVisible = true
                }
                if (loadingResource.isSuccess) {
                    binding?.progressView?.progressBar?.isVisible = false
                }
            })

            // Update save button state based on the current selection
            selectedTopicsStatusFlow.observe(viewLifecycleOwner) { selectedTopics ->
                setSaveEnabled(!selectedTopics.isNullOrEmpty())
            }
        }

        with(myFeedViewModel) {
            selectedTopicsStatusLiveData.observe(viewLifecycleOwner) { resource ->
                if (binding != null) {
                    // Any emission counts, whatever its content, but only while the pop-back has
                    // not happened and onboarding is completed.
                    if (navigateBackPending && myFeedViewModel.isOnboardingCompleted) {
                        myFeedViewModel.onTopicFollowingChanged()
                    }
                }
            }

            navigationLiveData.observe(viewLifecycleOwner) { event ->
                if (binding != null) {
                    // Non-empty content while logged in pops back and clears navigateBackPending,
                    // which stops the refresh calls above.
                    if (event.peekContent().isNotEmpty() && isLoggedIn) {
                        findNavController().navigate(PersonalizeInterestsFragmentDirections.actionPopBack())
                        navigateBackPending = false
                    }
                }
            }
        }

        // Stored preferences are loaded only before onboarding is completed.
        loadPreferencesIfNeeded()
        navigationViewModel.apply {

            // Request code 7 pairs with the PendingAction posted on a logged-out save; both flags
            // are reset even if the event was already consumed, but the refresh step runs only
            // when getContentIfNotHandled returns content.
            actionEvents.observe(viewLifecycleOwner) { event ->
                if (event.peekContent().requestCode == 7) {
                    pendingActionHandled = false
                    hasUnsavedChanges = false
                    event.getContentIfNotHandled()?.apply {
                        // result code 2 skips the refresh
                        if (resultCode != 2) {
                            myFeedViewModel.postRefresh()
                        }
                    }
                }
            }

            myFeedClickedEvents.observe(viewLifecycleOwner, EventObserver {
                // Tapping My Feed saves the current selection, but only after onboarding is
                // completed.
                if (myFeedViewModel.isOnboardingCompleted) savePreferences()
            })
        }
    }

    /**
     * navigateToRoot is called inside a lifecycleScope coroutine rather than directly.
     */
    private fun navigateBack() {
        lifecycleScope.launch {
            navigateToRoot()
        }
    }

    /**
     * Leaving the screen asks to save or discard only when save is enabled, changes are unsaved
     * and no pending action is open; e.g. enabled, unsaved, no pending action shows the dialog,
     * while any other mix navigates straight back.
     */
    override fun onPause() {
        if (binding?.btnSave?.isEnabled == true) {
            if (hasUnsavedChanges && !pendingActionHandled) {
                showDialog(
                    title = getString(R.string.manage_interest_dialog_title),
                    message = getString(R.string.manage_interest_dialog_subtitle),
                    positiveActionText = getString(R.string.save_preferences),
                    negativeActionText = getString(R.string.discard),
                    positiveAction = ::onSavePreferencesClicked,
                    negativeAction = ::onDiscardPreferencesClicked
                ).show()
            } else {
                navigateBack()
            }
        } else {
            navigateBack()
        }
        super.onPause()
    }

    /**
     * Logs the same analytics event as the save button; the flag is cleared after savePreferences
     * has been called.
     */
    private fun onSavePreferencesClicked() {
        savePreferences()
        hasUnsavedChanges = false // Clear unsaved changes flag after saving
        analyticsManager.trackAction(
            FeatureDrivenActionEvent("my_feed_save_preferences", "cna", emptyList(), emptyMap())
        )
    }

    /**
     * Discarding saves nothing and goes back to the root.
     */
    private fun onDiscardPreferencesClicked() {
        analyticsManager.trackAction(
            FeatureDrivenActionEvent(
                "my_feed_manage_feed_discard_preferences",
                "cna",
                emptyList(),
                emptyMap()
            )
        )
        navigateBack()
    }

    override fun createBinding(): ToolbarBinding? = binding?.toolbar

    /**
     * Only the trending list is reported, not rvMoreTopics.
     */
    override fun recyclerViews(): List<RecyclerView>? = binding?.let { listOf(it.rvTrendingTopics) }

    override fun bindView(view: View): TopicSelectionBinding {
        return TopicSelectionBinding.bind(view)
    }

    private fun loadPreferencesIfNeeded() {
        if (!myFeedViewModel.isOnboardingCompleted) {
            personalizeInterestsViewModel.loadPreferences()
        }
    }

    /**
     * Clears the unsaved flag before saving so a later onPause does not prompt again.
     */
    private fun onSaveButtonClicked(view: View?) {
        hasUnsavedChanges = false
        savePreferences()
        analyticsManager.trackAction(
            FeatureDrivenActionEvent("my_feed_save_preferences", "cna", emptyList(), emptyMap())
        )
    }

    private fun savePreferences() {
        // Logged in, the view model saves from its own state; logged out, both adapters' current
        // lists are handed to it.
        if (isLoggedIn) {
            personalizeInterestsViewModel.saveFollowingTopics()
        } else {
            personalizeInterestsViewModel.updateFollowingTopics(topicsAdapter.currentList, moreTopicsAdapter.currentList)
        }
    }

    /**
     * Every call marks changes as unsaved, even when the button is being disabled because the
     * selection is empty.
     */
    private fun setSaveEnabled(enabled: Boolean) {
        binding?.apply {
            btnSave.isEnabled = enabled
            hasUnsavedChanges = true // Mark that there are unsaved changes
        }
    }
}
