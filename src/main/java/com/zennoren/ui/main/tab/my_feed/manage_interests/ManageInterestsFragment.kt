/*
 * Lets the user edit which topics they follow, on two pager pages (my topics and all topics), and
 * then save or discard the edits. onViewCreated wires the tab rows, the pager and the back button,
 * and registers observers on activity-scoped view models before it calls fetch. Saving runs from
 * savePreferences into the view model's saveSubscriptions. A successful updateSubscriptionsStatus
 * then calls saveSubscriptionsIntoDB. A successful updateTrendingTopicStatus may pop the screen
 * and notify the feed. The flags hasUnsavedChanges and isSaveRequested decide whether a success
 * pops the screen and whether leaving shows the save-or-discard dialog.
 */
package com.zennoren.ui.main.tab.my_feed.manage_interests

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import binding.FragmentManageInterestsBinding
import app.util.createFragmentTwoButtonDialog
import app.util.resolveThemeAttr
import com.zennoren.R
import com.zennoren.analytics.domain.SectionEvent
import com.zennoren.model.EventObserver
import com.zennoren.model.Resource
import com.zennoren.model.Resource.Companion.isError
import com.zennoren.model.Resource.Companion.isLoading
import com.zennoren.model.Resource.Companion.isSuccess
import com.zennoren.ui.main.tab.BaseTabFragment
import com.zennoren.ui.main.tab.my_feed.MyFeedViewModel
import analytics2.FeatureDrivenActionEvent
import java.util.LinkedHashMap

/**
 * Both view models come from activityViewModels, so their state and status LiveData belong to the
 * activity and outlive this fragment.
 */
class ManageInterestsFragment : BaseTabFragment<FragmentManageInterestsBinding>(true, false, false) {

    val manageInterestsViewModel: ManageInterestsViewModel by activityViewModels {
        viewModelFactory
    }
    private val myFeedViewModel: MyFeedViewModel by activityViewModels {
        viewModelFactory
    }
    /**
     * Starts true, and setSaveEnabled sets it back to true on every subscription list success.
     * Only the dialog's save and discard actions, or a save that completes and pops, clear it.
     */
    private var hasUnsavedChanges = true

    /**
     * Set only by the Save button. It lets a trending-topic success pop the screen even while
     * hasUnsavedChanges is still true, and it is reset after that pop.
     */
    private var isSaveRequested:Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_manage_interests, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.apply {
            btnSave.setOnClickListener {
                isSaveRequested = true
                savePreferences()
            }
            // Without completed onboarding the screen returns to mainFragment, which stays on the
            // stack because inclusive is false. The remaining setup below still runs.
            if (myFeedViewModel.isOnboardingCompleted()) {
                selectTopicTab(true)
            } else {
                findNavController().popBackStack(R.id.mainFragment, false)
            }
            llMyTopic.setOnClickListener { selectTopicTab(true) }
            llAllTopic.setOnClickListener { selectTopicTab(false) }
            // Swiping is turned off, so only the two tab rows change pages. An offscreen limit
            // equal to the item count keeps every page alive while the user switches tabs.
            val pagerAdapter = ManageInterestsPagerAdapter(this@ManageInterestsFragment)
            vpMyFeed.apply {
                adapter = pagerAdapter
                isUserInputEnabled = false
                offscreenPageLimit = pagerAdapter.itemCount
            }
            toolbar.ivBack.apply {
                isVisible = true
                setOnClickListener { // user may want to save interests prior to exit
                    // An enabled Save button is the sign of pending edits. Discard clears
                    // hasUnsavedChanges before popping, so the onPause check does not raise a
                    // second dialog.
                    if (viewBinding?.btnSave?.isEnabled == true) {
                        val discardDialog = createFragmentTwoButtonDialog(
                                title = getString(R.string.manage_interest_dialog_title),
                                message = getString(R.string.manage_interest_dialog_subtitle),
                                button1Text = getString(R.string.save_preferences),
                                button2Text = getString(R.string.discard),
                                action1 = {
                                    savePreferences()
                                    hasUnsavedChanges = false
                                },
                                action2 = {
                                    hasUnsavedChanges = false
                                    analyticsManager.trackAction(
                                            FeatureDrivenActionEvent(
                                                "my_feed_manage_feed_discard_preferences",
                                                "cna",
                                                emptyList(),
                                                emptyMap()
                                            )
                                        )
                                    findNavController().popBackStack()
                                }
                            )
                        discardDialog.show()
                    } else {
                        findNavController().popBackStack()
                    }
                }
            }
        }

        // setupObservers
        manageInterestsViewModel.apply {
            updateTrendingTopicStatus.observe(
                viewLifecycleOwner
            ) { result ->
                if (result.isSuccess()) {
                    // notify subscriptions changed to my feed for updating after preferences changed
                    viewBinding?.progressView?.progressBar?.isVisible = false
                    // Example: tapping Save sets isSaveRequested while hasUnsavedChanges is still
                    // true, so the condition holds and the screen pops. The dialog's save clears
                    // hasUnsavedChanges, which also passes. A success with neither flag set that
                    // way keeps the user here.
                    if (isSaveRequested || !hasUnsavedChanges) {
                        findNavController().popBackStack()
                        // The feed is told that followed topics changed right after this screen is
                        // popped, and both flags are then reset.
                        myFeedViewModel.onTopicFollowingChanged()
                        isSaveRequested = false
                        hasUnsavedChanges = false
                    }
                } else if (result.isError()) {
                    viewBinding?.progressView?.progressBar?.isVisible = false
                    // The retry action given to onError is empty here, so this error offers
                    // nothing to re-run.
                    onError(result.error, false) {
                        // no operation
                    }
                } else if (result.isLoading()) {
                    viewBinding?.progressView?.progressBar?.isVisible = true
                }
            }
            updateSubscriptionsStatus.observe(viewLifecycleOwner) {
                when {
                    it.isSuccess() -> {
                        viewBinding?.progressView?.progressBar?.isVisible = false
                        // Once the subscription update succeeds, the same subscriptions are
                        // written to the local store through the view model.
                        manageInterestsViewModel.saveSubscriptionsIntoDB()
                    }
                    it.isError() -> {
                        viewBinding?.progressView?.progressBar?.isVisible = false
                        // Inside the apply block, saveSubscriptions resolves to the view model's
                        // method, so the retry repeats the server save without logging the
                        // analytics event.
                        onError(it.error, false) {
                            saveSubscriptions()
                        }
                    }
                    it.isLoading() -> {
                        viewBinding?.progressView?.progressBar?.isVisible = true
                    }
                }
            }
            subscriptionListLiveData.observe(viewLifecycleOwner) {
                when {
                    it.isSuccess() -> {
                        viewBinding?.progressView?.progressBar?.isVisible = false
                        // A non-empty list enables Save, while a null or empty one disables it.
                        // Either way setSaveEnabled marks hasUnsavedChanges true.
                        if (!it.data.isNullOrEmpty()) {
                            setSaveEnabled(true)
                        } else setSaveEnabled(false)
                    }

                    it.isError() -> {
                        viewBinding?.progressView?.progressBar?.isVisible = false
                        // The retry here also calls saveSubscriptions, as in
                        // updateSubscriptionsStatus, not fetch.
                        onError(it.error, false) {
                            saveSubscriptions()
                        }
                    }

                    it.isLoading() -> {
                        viewBinding?.progressView?.progressBar?.isVisible = true
                    }
                }
            }
        }
        myFeedViewModel.authenticationResultLiveData.observe(
            viewLifecycleOwner,
            EventObserver {
                // A false authentication result drops the selected preferences and returns to
                // mainFragment without saving.
                if (!it) {
                    myFeedViewModel.clearSelectedPreferences()
                    findNavController().popBackStack(R.id.mainFragment, false)
                }
            }
        )

        fetchInterests()
    }

    private fun fetchInterests() {
        manageInterestsViewModel.fetch()
    }

    /**
     * Logs the save event and then starts the server save. Callers set the flags that decide
     * whether the later success pops the screen.
     */
    private fun savePreferences() {
        analyticsManager.trackAction(
            FeatureDrivenActionEvent(
                "my_feed_manage_feed_save_preferences",
                "cna",
                emptyList(),
                emptyMap()
            )
        )
        manageInterestsViewModel.saveSubscriptions()
    }

    /**
     * hasUnsavedChanges becomes true even when disabling. If the binding is null, neither the
     * button nor the flag changes.
     */
    fun setSaveEnabled(enable: Boolean) {
        viewBinding?.apply {
            btnSave.isEnabled = enable
            hasUnsavedChanges = true
        }
    }

    /**
     * Highlights the chosen tab row and moves the pager without animation. Page indices come from
     * ManageInterestPage ordinals, so the enum order has to match the adapter's page order.
     */
    fun selectTopicTab(isMyTopic: Boolean) {
        viewBinding?.apply {
            if (isMyTopic) {
                llMyTopic.setBackgroundResource(R.drawable.bg_light_grey_round_border)
                llAllTopic.setBackgroundResource(R.drawable.bg_light_grey_round_without_border)
                tvMyTopic.setTextColor(tvMyTopic.resolveThemeAttr(R.attr.colorRedWhite))
                tvAllTopic.setTextColor(
                    tvAllTopic.resolveThemeAttr(R.attr.colorManageFeedHeader)
                )
                vpMyFeed.setCurrentItem(ManageInterestPage.MY_TOPICS.ordinal, false)
            } else {
                llMyTopic.setBackgroundResource(R.drawable.bg_light_grey_round_without_border)
                llAllTopic.setBackgroundResource(R.drawable.bg_light_grey_round_border)
                tvMyTopic.setTextColor(
                    tvMyTopic.resolveThemeAttr(R.attr.colorManageFeedHeader)
                )
                tvAllTopic.setTextColor(tvAllTopic.resolveThemeAttr(R.attr.colorRedWhite))
                vpMyFeed.setCurrentItem(ManageInterestPage.ALL_TOPICS.ordinal, false)
            }
        }
    }

    override fun onPause() {
        // Both the back-button discard and the dialog's save clear hasUnsavedChanges, so the pause
        // caused by their own pop-back does not raise this dialog a second time. Any other pause
        // that removes this screen leaves it, either through the dialog or straight away.
        if (isRemoving && viewBinding?.btnSave?.isEnabled == true && hasUnsavedChanges) {
            // This dialog appears only while the fragment is being removed. Its discard path
            // defers the pop through navigateBack instead of popping directly from onPause.
            val discardDialog = createFragmentTwoButtonDialog(
                title = getString(R.string.manage_interest_dialog_title),
                message = getString(R.string.manage_interest_dialog_subtitle),
                button1Text = getString(R.string.save_preferences),
                button2Text = getString(R.string.discard),
                action1 = {
                    savePreferences()
                    hasUnsavedChanges = false
                },
                action2 = {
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
            )
            discardDialog.show()
        } else if (isRemoving) {
            navigateBack()
        }
        super.onPause()
    }

    private fun navigateBack() {
        // launchWhenResumed suspends the pop until the lifecycle is resumed again, because onPause
        // runs while the fragment is not resumed. If the fragment is destroyed first, the block is
        // cancelled and never pops.
        lifecycleScope.launchWhenResumed {
            findNavController().popBackStack()
        }
    }

    override fun onResume() {
        super.onResume()
        // A page view is logged on every resume, so each return to this screen counts again.
        analyticsManager.trackPage(
            SectionEvent(
                "",
                "",
                null,
                "/profile/myfeed/manage-interests",
                "cna",
                LinkedHashMap()
            )
        )
    }

    override fun getToolbarBinding(): ViewBinding? {
        // Hands the toolbar binding to the base class; it is null when the view binding does not
        // exist.
        return viewBinding?.toolbar
    }

    override fun getRecyclerViews(): List<RecyclerView>? {
        // Returning null hands no RecyclerViews from this screen to the base class.
        return null
    }

    override fun createViewBinding(view: View): FragmentManageInterestsBinding {
        // Binds to the view inflated in onCreateView from fragment_manage_interests.
        return FragmentManageInterestsBinding.bind(view)
    }

}
