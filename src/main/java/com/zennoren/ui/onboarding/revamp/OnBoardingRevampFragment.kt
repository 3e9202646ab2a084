/*
 * Runs a swipeable onboarding carousel: a ViewPager2 shows pages from OnboardingAdapter, and a
 * horizontal RecyclerView of IndicatorItem dots marks the selected page. Page items come from the
 * activity-scoped view model, and an error status swaps in its default items. Each page selection
 * rebuilds the indicators, reports the position to the view model and sends page and step
 * analytics. Skip, Continue and the two tap areas either move the pager or, past the last page,
 * complete onboarding and navigate to main or to the notification step, as chosen by
 * openMainOnFinish. currentPosition, pausedPosition and paused are shared between the page
 * callback and onPause/onResume so the page shown before a pause can be restored.
 */
package com.zennoren.ui.onboarding.revamp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.binding.OnboardingBinding
import app.onboarding.model.IndicatorItem
import app.util.getColorCompat
import app.util.isApi33OrLater
import app.util.setStatusBarColor2
import app.util.throttleClick
import com.zennoren.R
import com.zennoren.analytics.OnBoardingEvent
import com.zennoren.analytics.domain.SectionEvent
import com.zennoren.model.EventObserver
import com.zennoren.model.Status
import com.zennoren.ui.BaseFragment
import java.util.Locale
import onboarding.OnboardingAdapter
import onboarding.OnboardingIndicatorAdapter
import ui.onboarding.MainNavigation

class OnBoardingRevampFragment : BaseFragment<OnboardingBinding>() {

    private lateinit var onBoardingRevampAdapter: OnboardingAdapter
    private lateinit var indicatorAdapter: OnboardingIndicatorAdapter

    override fun getRecyclerViews(): List<RecyclerView>? = null

    override fun createViewBinding(view: View): OnboardingBinding {
        return OnboardingBinding.bind(view)
    }

    /**
     * Set in onPause and cleared by whichever runs first: the next page selection or the jump that
     * onResume posts. While it is set, a selection does not overwrite currentPosition.
     */
    private var paused: Boolean = false
    /**
     * Stays false until observeViewModel computes it, and every finish path (Skip, Continue on the
     * last page, right tap past the end) branches on it.
     */
    private var openMainOnFinish: Boolean = false

    /**
     * Produces one item per page with at most the selected index marked current; a null or
     * out-of-range selection, such as the initial -1, marks none, and an itemCount of 0 gives an
     * empty list. Example: selectedPosition 1 and itemCount 3 give false, true, false.
     */
    private fun createIndicators(
        selectedPosition: Int?,
        itemCount: Int
    ): List<IndicatorItem> {
        val result = mutableListOf<IndicatorItem>()

        for (position in 0 until itemCount) {
            if (selectedPosition != null && position == selectedPosition) {
                result += IndicatorItem(
                    isCurrent = true
                )
            } else {
                result += IndicatorItem(
                    isCurrent = false
                )
            }
        }

        return result
    }

    /**
     * Scoped to the activity, so its state outlives this fragment's view and is shared with other
     * fragments built from the same factory in that activity.
     */
    private val viewModel: OnBoardingRevampViewModel by activityViewModels { viewModelFactory }

    /**
     * -1 means no page has been selected yet; onResume then skips the restore jump, and Continue
     * compares against it to decide whether to advance or finish.
     */
    private var currentPosition = -1
    /**
     * Follows every selection, including the one after a pause, and is the page whose video holder
     * onPause and onResume look up.
     */
    private var pausedPosition = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_on_boarding_revamp, container, false)

    override fun onPause() {
        super.onPause()
        paused = true
        // Finds nothing while the pager has no bound holder at pausedPosition, including the
        // initial -1, so the video call is then skipped.
        getViewHolderAt(pausedPosition)?.let { viewHolder ->
            if (viewHolder is OnboardingAdapter.OnboardingViewHolder) {
                viewHolder.startVideo()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewBinding?.run {
            // The jump is posted so it runs after the pager handles the pending message queue.
            // Passing false jumps without a smooth scroll. Once the page is restored, selections
            // update currentPosition again.
            if (currentPosition != -1) {
                viewPagerOnBoard.post {
                    viewPagerOnBoard.setCurrentItem(currentPosition, false)
                    paused = false
                }
            }
        }
        // Runs at once, not inside the posted block, so it acts on the holder for pausedPosition
        // before any restore jump.
        getViewHolderAt(pausedPosition)?.let { viewHolder ->
            if (viewHolder is OnboardingAdapter.OnboardingViewHolder) {
                viewHolder.stopVideo()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStatusBarColor()
        setupViewPager()
        observeViewModel()
    }

    /**
     * Depends on ViewPager2's first child being its internal RecyclerView. It returns null when
     * the binding is gone, when that child is not a RecyclerView, when position is null, or when
     * no holder is currently bound at that adapter position.
     */
    private fun getViewHolderAt(position: Int?): RecyclerView.ViewHolder? {
        val recyclerView =
            viewBinding?.viewPagerOnBoard?.getChildAt(0) as? RecyclerView ?: return null
        if (position != null) {
            return recyclerView.findViewHolderForAdapterPosition(position)
        }
        return null
    }

    private fun setStatusBarColor() {
        requireActivity().setStatusBarColor2(
            requireContext().getColorCompat(R.color.status_bar_color)
        )
    }

    /**
     * Creates the lateinit adapters, so it must run before observeViewModel, which submits lists
     * to them; if the binding is null here, nothing is set up.
     */
    private fun setupViewPager() {
        viewBinding?.let { binding ->
            onBoardingRevampAdapter = OnboardingAdapter()
            indicatorAdapter = OnboardingIndicatorAdapter()
            binding.viewPagerOnBoard.isUserInputEnabled = true
            binding.viewPagerOnBoard.adapter = onBoardingRevampAdapter

            binding.viewPagerOnBoard.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(currentPosition)
                    pausedPosition = position
                    // The first selection after a pause, before onResume restores the page,
                    // leaves currentPosition unchanged, so onResume can restore the page shown
                    // before the pause. pausedPosition still follows every selection.
                    if (paused) {
                        paused = false
                    } else {
                        currentPosition = position
                    }
                    indicatorAdapter.submitList(
                        createIndicators(
                            currentPosition,
                            onBoardingRevampAdapter.itemCount
                        )
                    )

                    // Passes currentPosition, not position, so on the first selection after a
                    // pause the view model still gets the page from before the pause.
                    viewModel.updateCurrentPosition(currentPosition)

                    // The holder for a newly selected page may not be bound yet, in which case no
                    // video is stopped.
                    val viewHolder = getViewHolderAt(position)
                    if (viewHolder is OnboardingAdapter.OnboardingViewHolder) {
                        viewHolder.stopVideo()
                    }

                    trackPageAfterDelay(position)
                    trackEvent(
                        position = position,
                        type = OnBoardingEventType.ONBOARDING_STEP_VIEWED
                    )
                }
            })

            // Navigates first and then logs the skip with the pager's current item as the page it
            // was skipped from.
            binding.tvSkip.setOnClickListener {
                if (openMainOnFinish) {
                    navigateToMain()
                } else {
                    navigateToOnBoardingNotification()
                }
                trackEvent(
                    position = binding.viewPagerOnBoard.currentItem,
                    type = OnBoardingEventType.ONBOARDING_SKIPPED
                )
            }

            binding.btContinue.setOnClickListener {
                // Compares against currentPosition, which can lag the pager after a pause.
                // Example: with 3 pages, currentPosition 1 advances and 2 finishes; with no items,
                // -1 < -1 is false, so Continue finishes at once.
                if (currentPosition < onBoardingRevampAdapter.itemCount - 1) {
                    goToPage(binding.viewPagerOnBoard.currentItem + 1)
                    // The logged position is read after goToPage has asked the pager to move.
                    trackEvent(
                        position = binding.viewPagerOnBoard.currentItem,
                        type = OnBoardingEventType.ONBOARDING_CONTINUE_CLICKED
                    )
                } else {
                    if (openMainOnFinish) {
                        navigateToMain()
                    } else {
                        navigateToOnBoardingNotification()
                    }
                }
            }

            binding.btnLeftTap.setOnClickListener {
                // On the first page this asks for -1, which goToPage ignores.
                goToPage(binding.viewPagerOnBoard.currentItem - 1)
            }

            binding.btnRightTap.setOnClickListener {
                val nextItem = binding.viewPagerOnBoard.currentItem + 1
                // Tapping right on the last page finishes onboarding instead of moving.
                if (nextItem < onBoardingRevampAdapter.currentList.size) {
                    goToPage(binding.viewPagerOnBoard.currentItem + 1)
                } else {
                    if (openMainOnFinish) {
                        navigateToMain()
                    } else {
                        navigateToOnBoardingNotification()
                    }
                }
            }

            // Built while currentPosition is still -1, so no indicator is current until the first
            // page selection rebuilds the list.
            indicatorAdapter.submitList(
                createIndicators(
                    currentPosition,
                    onBoardingRevampAdapter.itemCount
                )
            )

            binding.rvIndicator.layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )

            binding.rvIndicator.adapter = indicatorAdapter
        }
    }

    /**
     * Out-of-range targets are ignored. setCurrentItem uses its default smooth scroll here, and
     * the resulting selection goes through onPageSelected like a swipe.
     */
    private fun goToPage(numb: Int) {
        if (numb < 0 || numb >= onBoardingRevampAdapter.currentList.size) {
            return
        }
        viewBinding?.viewPagerOnBoard?.setCurrentItem(numb)
    }

    private fun trackPageAfterDelay(position: Int) {
        viewBinding?.let { binding ->
            binding.root.throttleClick(1000) {
                // The page path is derived from mainText by turning spaces into hyphens and
                // lowercasing with the root locale, for example "Get Started" becomes
                // "/onboarding/get-started"; a null mainText tracks nothing.
                val name = onBoardingRevampAdapter.currentList[position]?.mainText
                if (name != null) {
                    val value =
                        "/onboarding/" + name.replace(" ", "-")
                            .lowercase(Locale.ROOT)
                    val section = SectionEvent(
                        id = "",
                        title = "",
                        uuid = null,
                        url = value,
                        site = "cna",
                        mutableMap = mutableMapOf()
                    )
                    analyticsManager.trackPage(section)
                }
            }
        }
    }

    /**
     * Ignores positions outside the current list and pages with a null mainText. pageNumber is
     * one-based. For the skipped event the page name goes into skipFromPage and pageName is null;
     * every other type does the reverse. Example: skipping at position 0 sends pageNumber "1" with
     * skipFromPage set.
     */
    private fun trackEvent(position: Int, type: OnBoardingEventType) {
        val list = onBoardingRevampAdapter.currentList
        if (position < 0 || position >= list.size) {
            return
        }

        val name = list[position]?.mainText
        if (name != null) {
            mixPanelViewModel.track(
                OnBoardingEvent(
                    eventName = type.eventName,
                    pageName = if (type.eventName == "onboarding_skipped") {
                        null
                    } else {
                        name
                    },
                    pageNumber = (position + 1).toString(),
                    skipFromPage = if (type.eventName == "onboarding_skipped") {
                        name
                    } else {
                        null
                    }
                )
            )
        }
    }

    private fun navigateToMain() {
        // navigate to main
        viewModel.completeOnboarding()
        findNavController().navigate(MainNavigation.openMain())
    }

    private fun navigateToOnBoardingNotification() {
        viewModel.completeOnboarding()
        findNavController().navigate(MainNavigation.openOnBoarding())
    }

    private fun observeViewModel() {
        viewModel.getLastPageEvent().observe(viewLifecycleOwner, EventObserver {

        })

        navigationViewModel.actionEvents.observe(viewLifecycleOwner) {
            // peekContent checks the request code without consuming the event, so other codes stay
            // available to other observers. getContentIfNotHandled then consumes it, so the event
            // triggers navigation only once even if it is delivered again.
            if (2 == it.peekContent().requestCode) {
                if (it.getContentIfNotHandled() != null) {
                    // Defers navigation until the view lifecycle is at least CREATED.
                    viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                        navigateToMain()
                    }
                }
            }
        }

        viewModel.getItems().observe(viewLifecycleOwner) {
            // A null item list is ignored and the current pages stay.
            it?.let { onBoardingItems ->
                onBoardingRevampAdapter.submitList(onBoardingItems)
            }
        }

        viewModel.getStatus().observe(viewLifecycleOwner, EventObserver { status ->
            if (status == Status.ERROR) {
                viewBinding?.run {
                    rvIndicator.visibility = View.GONE
                }
                onBoardingRevampAdapter.submitList(viewModel.getDefaultItems())
            }
        })

        // The notification step is shown only on API 33+ while notifications have not been asked for.
        // Otherwise finishing goes straight to main. The click handlers read this flag when
        // tapped, not when they are registered.
        openMainOnFinish = !isApi33OrLater || !mainUiViewModel.shouldRequestNotification()
    }

}
