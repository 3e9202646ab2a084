/*
 * Shows the final registration screen, which confirms the account was created. It tracks the
 * success page and hides the toolbar's cancel button. Both the confirmation button and the system
 * back action go through navigateToSignIn, which carries the pendingAction received in the nav
 * args on to sign-in.
 */
package com.zennoren.ui.authentication.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.binding.AccountCreatedBinding
import app.navargs.SuccessFragmentArgs
import com.zennoren.R
import com.zennoren.analytics.domain.SectionEvent
import com.zennoren.ui.BaseFragment
import java.util.LinkedHashMap

class SuccessFragment : BaseFragment<AccountCreatedBinding>() {

    /**
     * Despite its name, this holds the navigation arguments, not a view model.
     */
    private val viewModelLazy: SuccessFragmentArgs by navArgs()

    override fun createViewBinding(view: View): AccountCreatedBinding =
        AccountCreatedBinding.bind(view)

    fun getViewModel() = viewModelLazy

    override fun getRecyclerViews(): List<RecyclerView>? {
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_success, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analyticsManager.trackPage(
            SectionEvent("", "", null, "/signup:success", "cna", LinkedHashMap())
        )

        viewBinding?.apply {

            toolbar.btnCancel.apply {
                visibility = View.GONE
            }

            btnAccountCreated.setOnClickListener {
                navigateToSignIn()
            }

            // The callback is enabled from the start and tied to viewLifecycleOwner, so while this
            // view exists, back goes to sign-in instead of the previous destination.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateToSignIn()
                }
            })
        }
    }

    private fun navigateToSignIn() {
        // Navigates forward to sign-in, passing pendingAction along unchanged.
        val direction = DefaultSignInDirections.actionDefaultSignInFragment(getViewModel().pendingAction)
        findNavController().navigate(direction)
    }
}
