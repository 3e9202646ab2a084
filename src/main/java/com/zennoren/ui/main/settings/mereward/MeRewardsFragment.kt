/*
 * Shows the user's rewards summary as three rows (cashback, coupons and surveys) in a list, with
 * pull-to-refresh and a progress bar. A fetch starts in onCreate and again on each swipe. Results
 * come back through two LiveData streams on an activity-scoped view model, observed for the
 * lifetime of the view. The rewards stream rebuilds the adapter, the status stream toggles the
 * spinner, and both end the swipe indicator.
 */
package com.zennoren.ui.main.settings.mereward

import app.ui.rewards.RewardAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.binding.MeRewardsBinding
import com.zennoren.R
import com.zennoren.account.network.response.UserMeRewards
import com.zennoren.account.network.response.UserReward
import com.zennoren.analytics.domain.SectionEvent
import com.zennoren.model.Status
import com.zennoren.ui.BaseFragment
import com.newrelic.agent.android.instrumentation.Instrumented
import reward.MeReward

@Instrumented
class MeRewardsFragment : BaseFragment<MeRewardsBinding>() {

    /**
     * Scoped to the activity, so the fetched data outlives this fragment's view and is shared with
     * other fragments of the same activity.
     */
    private val viewModelDelegate: Lazy<MeRewardViewModel> = activityViewModels { viewModelFactory }

    private val viewModel: MeRewardViewModel
        get() = viewModelDelegate.value

    /**
     * Null whenever no binding exists; otherwise the single rewards list.
     */
    override fun getRecyclerViews(): List<RecyclerView>? = viewBinding?.rvRewards?.let { listOf(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fetching here rather than in onViewCreated means a view recreated from the back stack
        // does not refetch; the observers registered later redeliver the last value instead.
        viewModel.fetchMeReward()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_me_rewards, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so returning to this screen logs another page view.
        analyticsManager.trackPage(
            SectionEvent("", "", null, "/me-reward", "cna", LinkedHashMap())
        )

        viewBinding?.apply {
            layoutToolbar.tvName.text = getString(R.string.me_rewards)
            layoutToolbar.ivBack.setOnClickListener(::onBackClick)

            swipeRefresh.setOnRefreshListener {
                refreshRewards()
            }
        }

        // Binding to viewLifecycleOwner drops these observers when the view is destroyed, so a
        // recreated view does not stack duplicates.
        viewModel.rewards.observe(viewLifecycleOwner, ::onRewardsLoaded)

        viewModel.status.observe(viewLifecycleOwner, ::onLoadingStatusChanged)
    }

    override fun createViewBinding(view: View): MeRewardsBinding = MeRewardsBinding.bind(view)

    private fun onBackClick(view: View) {
        findNavController().popBackStack()
    }

    private fun refreshRewards() {
        viewModel.fetchMeReward()
    }

    private fun onRewardsLoaded(rewards: UserMeRewards?) {
        // Cleared here and on status changes, so whichever arrives first stops the swipe spinner.
        viewBinding?.apply { swipeRefresh?.isRefreshing = false }

        // A null result or null userReward keeps whatever adapter was already set.
        rewards?.userReward?.let { userReward ->
            viewBinding?.rvRewards?.adapter =
                RewardAdapter(requireContext(), userReward.buildRewardItems())
        }
    }

    private fun onLoadingStatusChanged(status: Status?) {
        viewBinding?.apply {
            swipeRefresh?.isRefreshing = false
            // Only Status.LOADING shows the bar; any other value, null included, hides it.
            progressBar?.isVisible = status == Status.LOADING
        }
    }

    /**
     * Rows always come in this order: cashback, coupons, surveys, each pairing a formatted label
     * with the matching android-prefixed field.
     */
    private fun UserReward.buildRewardItems(): List<MeReward> = listOf(
        MeReward(
            getString(R.string.me_rewards_cash_back, cashbackEarned),
            androidProfileCashback
        ),
        MeReward(
            getString(R.string.me_rewards_coupons, couponCount),
            androidCoupons
        ),
        MeReward(
            getString(R.string.me_rewards_surveys, surveyCount),
            androidSurvey
        )
    )
}
