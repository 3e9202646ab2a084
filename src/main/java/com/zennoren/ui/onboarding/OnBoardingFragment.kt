/*
 * Runs the onboarding pager. The view model supplies the page list, which goes to the ViewPager2
 * adapter. Each page selection rebuilds the dot indicator and reports the position back to the
 * view model, which answers with a last-page flag that toggles the buttons. The skip button opens
 * main directly, while sign-in, login and register go to sign-in with PendingAction(2); both
 * routes first mark onboarding complete. A type-2 pending action from mainViewModel later leads to
 * main. currentPosition and paused are shared by the page callback and onResume so the page seen
 * before a pause is restored.
 */
package com.zennoren.ui.onboarding

import adapter.IndicatorAdapter
import adapter.PageAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zennoren.R
import com.zennoren.model.Event
import com.zennoren.model.EventObserver
import com.zennoren.ui.BaseFragment
import com.zennoren.ui.PendingAction
import databinding.FragmentOnBoardingBinding
import model.IndicatorItem
import model.OnBoardingPage

class OnBoardingFragment : BaseFragment<FragmentOnBoardingBinding>() {

    private val viewModel: OnBoardingViewModel by viewModels { defaultFactory }
    private lateinit var pageAdapter: PageAdapter
    private lateinit var indicatorAdapter: IndicatorAdapter
    /**
     * Set in onPause and cleared by the next page selection, so that one selection is not stored
     * into currentPosition.
     */
    private var paused = false
    /**
     * -1 means no page chosen yet: createIndicatorItems then marks no dot active, and onResume
     * skips the scroll.
     */
    private var currentPosition: Int = -1

    /**
     * Builds one item per page with only the selected index active; e.g. 3 pages and selection 1
     * give inactive, active, inactive, while null or -1 leaves all inactive.
     */
    private fun createIndicatorItems(selectedPosition: Int?, pagesCount: Int): List<IndicatorItem> {
        val newList = mutableListOf<IndicatorItem>()
        repeat(pagesCount) { position ->
            newList.add(
                IndicatorItem(
                    active = selectedPosition != null && position == selectedPosition
                )
            )
        }
        return newList
    }

    /**
     * Completion is recorded before navigating, as in openMain, so both exits persist it.
     */
    private fun openSignIn() {
        viewModel.completeOnboarding()
        findNavController().navigate(
            OnBoardingFragmentDirections.openDefaultSignIn(
                PendingAction(2)
            )
        )
    }

    private fun openMain() {
        viewModel.completeOnboarding()
        findNavController().navigate(
            OnBoardingFragmentDirections.openMain()
        )
    }

    private fun observeViewModel() {
        viewModel.apply {
            pages.observe(viewLifecycleOwner, ::submitPages)
            navigationEvent.observe(viewLifecycleOwner, EventObserver(::updateButtonVisibility))
        }
    }

    private fun submitPages(pages: List<OnBoardingPage>) {
        pageAdapter.submitList(pages)
    }

    /**
     * Does nothing once the binding is gone; only the last page shows skip and sign-in, and on
     * other pages sign-in visibility is left as it was.
     */
    private fun updateButtonVisibility(
        isLastPage: Boolean
    ) = binding?.apply {
        if (isLastPage) {
            nextButton.visibility = View.GONE
            skipButton.visibility = View.VISIBLE
            signInButton.visibility = View.VISIBLE
        } else {
            skipButton.visibility = View.GONE
            nextButton.visibility = View.VISIBLE
        }
    }

    /**
     * Peeking first means actions of other types are not consumed here; for type 2, openMain runs
     * only if the content is still unhandled, and launchWhenStarted holds it until the view
     * lifecycle is started.
     */
    private fun handleNavigationEvent(event: Event<PendingAction>) {
        if (event.peekContent().type == 2
            && event.getContentIfNotHandled() != null
        ) {
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                openMain()
            }
        }
    }

    private fun scrollToCurrentPosition(
        viewBinding: FragmentOnBoardingBinding
    ) {
        viewBinding.viewPager.setCurrentItem(currentPosition, /* smoothScroll = */ false)
    }

    override fun bindView(view: View): FragmentOnBoardingBinding =
        FragmentOnBoardingBinding.bind(view)

    override fun getRecyclerViews(): List<RecyclerView>? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_on_boarding, container, /* attachToRoot = */ false)

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        // Posting defers the jump until the pager's queued work runs, then returns it without
        // animation to the page stored before the pause.
        binding?.also { viewBinding ->
            if (currentPosition != -1) {
                viewBinding.viewPager.post {
                    scrollToCurrentPosition(viewBinding)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tracker.trackPage("/onboarding", "cna")
        observeViewModel()
        binding?.apply {
            pageAdapter = PageAdapter()
            indicatorAdapter = IndicatorAdapter()

            viewPager.isUserInputEnabled = true
            viewPager.adapter = pageAdapter

            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(currentPosition)
                    // The first selection after a pause does not overwrite the stored position;
                    // e.g. paused on page 2, a reselection of 0 leaves currentPosition at 2 and
                    // onResume scrolls back.
                    if (paused) {
                        paused = false
                    } else {
                        currentPosition = position
                    }
                    // Indicator and view model receive the stored position, which can differ from
                    // position right after a pause.
                    indicatorAdapter.submitList(
                        createIndicatorItems(
                            currentPosition, pageAdapter.itemCount,
                        )
                    )
                    viewModel.updateCurrentPosition(currentPosition)
                }
            })

            skipButton.setOnClickListener {
                openMain()
            }

            nextButton.setOnClickListener {
                viewPager.currentItem = viewPager.currentItem + 1
            }

            signInButton.setOnClickListener {
                openSignIn()
            }

            loginButton.setOnClickListener {
                openSignIn()
            }

            registerButton.setOnClickListener {
                openSignIn()
            }

            // Initial indicator before any selection, so no dot is active while currentPosition is
            // -1.
            indicatorAdapter.submitList(
                createIndicatorItems(
                    currentPosition, pageAdapter.itemCount
                )
            )

            val layoutManager = LinearLayoutManager(
                /* context = */ context,
                /* orientation = */ LinearLayoutManager.HORIZONTAL,
                /* reverseLayout = */ false
            )

            indicatorRecyclerView.layoutManager = layoutManager
            indicatorRecyclerView.adapter = indicatorAdapter
        }
        // mainViewModel is shared beyond this screen; its pending actions can end onboarding by
        // opening main.
        mainViewModel.pendingActions.observe(viewLifecycleOwner) { event -> handleNavigationEvent(event) }

        // Called after the observers are registered, so the new list reaches submitPages.
        viewModel.loadPages()
    }
}
