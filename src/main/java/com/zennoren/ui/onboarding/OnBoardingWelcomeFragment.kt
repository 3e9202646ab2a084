/*
 * Runs the onboarding welcome screen: it inflates and binds the layout, records a page view, then
 * wires two buttons. Continue goes straight to personalisation selection, while "do it later"
 * opens a confirm dialog whose yes path skips onboarding and opens the main screen and whose no
 * path acts like Continue. Every navigating route marks onboarding complete on the view model
 * first, then sends the welcome analytics event.
 */
package com.zennoren.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.zennoren.R
import com.zennoren.analytics.AppOnboardingWelcome
import com.zennoren.ui.BaseFragment
import databinding.FragmentOnboardingWelcomeBinding
import dialogs.ConfirmDialog
import onboarding.OnBoardingDirections
import onboarding.OnBoardingViewModel

class OnBoardingWelcomeFragment : BaseFragment<FragmentOnboardingWelcomeBinding>() {
    private val viewModel: OnBoardingViewModel by viewModels { getViewModelFactory() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_onboarding_welcome, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getTracker().trackPage("/welcome", "cna")

        // When the binding is null, no click listeners are attached and both buttons do nothing.
        getBinding()?.apply {
            doItLaterButton.setOnClickListener {
                showConfirmDialog()
            }

            continueButton.setOnClickListener {
                navigateToPersonalisation()
                trackOnBoardingWelcome()
            }
        }
    }

    override fun getRecyclerViews(): List<RecyclerView>? = null

    override fun createBinding(view: View): FragmentOnboardingWelcomeBinding {
        return FragmentOnboardingWelcomeBinding.bind(view)
    }

    private fun showConfirmDialog() {
        getTracker().trackAction("Do it Later | Welcome")
        // The yes path calls skipOnboarding and then, through navigateToMain, completeOnboarding
        // too, so both view model calls run in that order before the main screen opens.
        ConfirmDialog.create(
            this@OnBoardingWelcomeFragment,
            getString(R.string.confirm_dialog_title),
            getString(R.string.confirm_dialog_message),
            getString(R.string.confirm_dialog_yes),
            getString(R.string.confirm_dialog_no),
            onConfirmClicked = {
                viewModel.skipOnboarding()
                getTracker().trackAction("Yes, I’ll do it later | Welcome Pop up")
                navigateToMain()
                trackOnBoardingWelcome()
            },
            onNegativeClicked = {
                getTracker().trackAction("No, I’ll continue | Welcome Pop up")
                navigateToPersonalisation()
                trackOnBoardingWelcome()
            },
        ).show()
    }

    /**
     * Completes onboarding even when reached from the skip path, so the flag is set either way.
     */
    private fun navigateToMain() {
        viewModel.completeOnboarding()
        findNavController().navigate(OnBoardingDirections.openMain())
    }

    /**
     * Shared by the Continue button and the dialog's no action, so both routes complete onboarding
     * identically.
     */
    fun navigateToPersonalisation() {
        viewModel.completeOnboarding()
        findNavController().navigate(OnBoardingDirections.openPersonalisationSelection())
    }

    fun trackOnBoardingWelcome() {
        getAnalyticsManager().track(AppOnboardingWelcome())
    }
}
