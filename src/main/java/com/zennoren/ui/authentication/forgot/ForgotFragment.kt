/*
 * Runs a password-reset screen. It pre-fills the email field from the navigation arguments and
 * sends the entered text to ForgotViewModel on submit. It then reacts to two LiveData streams from
 * that view model: SSO results show a success panel, a deleted-account dialog or an inline error,
 * while validation results toggle the progress bar and show field or network errors. Back press,
 * the cancel button and the sign-in button all leave through the navigation controller. Listeners
 * and observers are tied to the view lifecycle, so they are attached again whenever the view is
 * recreated.
 */
package com.zennoren.ui.authentication.forgot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.zennoren.R
import com.zennoren.analytics.ForgotPasswordEvent
import com.zennoren.analytics.PageLoadsEvent
import com.zennoren.analytics.domain.MixPanelKeys
import com.zennoren.analytics.domain.SectionEvent
import com.zennoren.content.model.SSOResult
import com.zennoren.model.Event
import com.zennoren.model.Validation
import com.zennoren.model.ValidationStatus
import com.zennoren.ui.BaseFragment
import com.zennoren.ui.PendingAction
import com.valnedor.mobilesso.MCMobileSSOAuthStatus
import com.newrelic.agent.android.instrumentation.Instrumented
import app.binding.ForgotPasswordBinding
import navigation.ForgotFragmentArgs
import app.util.createFragmentSingleButtonDialog
import app.util.hideFragmentKeyboard

@Instrumented
class ForgotFragment : BaseFragment<ForgotPasswordBinding>() {
    /**
     * Scoped to the fragment, not its view, so pending reset results outlive a view recreation;
     * built through the inherited viewModelFactory.
     */
    private val viewModel: ForgotViewModel by viewModels { viewModelFactory }
    private val args: ForgotFragmentArgs by navArgs()

    override fun getRecyclerViews(): List<RecyclerView>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_forgot, container, false)

    override fun createViewBinding(view: View): ForgotPasswordBinding {
        return ForgotPasswordBinding.bind(view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analyticsManager.trackPage(SectionEvent("", "", null, "/reset-password", "cna", mutableMapOf()))
        mixPanelViewModel.track(
            PageLoadsEvent(
                pageUrl = "",
                pageName = MixPanelKeys.PageName.FORGOT_PASSWORD.pageName,
                navigationType = navigationViewModel.previousPageType
            )
        )

        // Runs only while the binding exists; no listener is attached if viewBinding is null.
        viewBinding?.apply {
            tilForgotPassword.clearInput()
            // Re-applied on every view creation, so the field shows args.forgotEmail again after
            // the view is rebuilt.
            tilForgotPassword.setText(args.forgotEmail)
            tilForgotPassword.enableSecureInput()
            toolbar.tvCancel.setOnClickListener {
                onBackClick(it)
            }

            btnForgotSubmit.setOnClickListener {
                onSubmitClick(this, it)
            }

            buttonOkSend.setOnClickListener {
                onSignInClick(it)
            }

            // Bound to viewLifecycleOwner so the callback is removed with the view and not stacked
            // on recreation; being enabled, it routes the system back through navigateBack instead
            // of the default pop.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        handleBackPressed()
                    }
                })
        }

        // Results arrive wrapped in Event, so peekContent reads a value without consuming it and
        // getContentIfNotHandled returns it only once; this keeps a re-observed value from
        // replaying a dialog or success panel.
        viewModel.getSsoResults().observe(viewLifecycleOwner) { result ->
            handleSsoResult(result)
        }

        viewModel.getValidationResults().observe(viewLifecycleOwner) { result ->
            handleValidationResult(result)
        }
    }

    private fun handleBackPressed() {
        navigateBack()
    }

    private fun onBackClick(view: View) {
        navigateBack()
    }

    /**
     * Clears focus and any earlier error state before the request; the outcome comes back only
     * through the two observers.
     */
    private fun onSubmitClick(binding: ForgotPasswordBinding, view: View) {
        hideFragmentKeyboard()
        binding.tilForgotPassword.clearFocus()
        binding.tilForgotPassword.showNormalState()
        viewModel.requestPasswordReset(binding.tilForgotPassword.text)
        mixPanelViewModel.track(ForgotPasswordEvent())
    }

    private fun onSignInClick(view: View) {
        // Uses the same destination and PendingAction as the logout branch of navigateBack.
        findNavController().navigate(ForgotDirections.toDefaultSignIn(PendingAction(2)))
    }

    private fun handleSsoResult(event: Event<*>) {
        // The result is peeked here so the type check leaves the event unconsumed; each branch
        // decides whether to consume it.
        when (val sso = event.peekContent() as SSOResult) {
            is SSOResult -> when (sso.mCMobileSSOAuthStatus) {
                MCMobileSSOAuthStatus.ForgetPasswordEmailSent -> {
                    // Consumed here, so a redelivered email-sent result does not rebuild the
                    // success panel.
                    if (event.getContentIfNotHandled() != null) {
                        showResetSuccess()
                    }
                }
                MCMobileSSOAuthStatus.ForgetPasswordError -> {
                    // Case-insensitive match: a title such as "Account Deleted" opens the dialog,
                    // while "Email not found" or a null title, treated as empty, falls to the
                    // inline error.
                    if ((event.peekContent() as SSOResult).title.orEmpty().contains(
                            "deleted",
                            true
                        )
                    ) {
                        if (event.getContentIfNotHandled() != null) createFragmentSingleButtonDialog(
                            getString(R.string.acct_deleted_header),
                            getString(R.string.acct_deleted_msg),
                            getString(R.string.ok),
                            { onSsoDialogDismissed() }).show()
                    } else {
                        if (event.getContentIfNotHandled() != null) {
                            viewBinding!!.tilForgotPassword.setErrorText((event.peekContent() as SSOResult).title)
                        }
                    }
                }
                else -> {
                    // Shows the result's toString text.
                    Toast.makeText(requireContext(), sso.toString(), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Passed as the dialog's button action; its body is empty, so the form stays as it was after
     * the dialog closes.
     */
    private fun onSsoDialogDismissed() {
        // Dismiss acct delete
    }

    private fun handleValidationResult(event: Event<*>) {
        // Consumed at once; a null means already handled, or content that is absent or not a
        // Validation, and nothing changes.
        val validationResult = event.getContentIfNotHandled() as Validation<*>?
        validationResult?.let { regs ->
            when (regs.status) {
                ValidationStatus.EMPTY_EMAIL, ValidationStatus.INVALID_EMAIL -> {
                    viewBinding?.tilForgotPassword?.setErrorText(regs.message.toString())
                }
                ValidationStatus.LOADING_SHOW -> {
                    viewBinding?.progressBar?.progressBar?.visibility = View.VISIBLE
                }
                ValidationStatus.LOADING_HIDE -> {
                    viewBinding?.progressBar?.progressBar?.visibility = View.GONE
                }
                ValidationStatus.NETWORK_ERROR -> {
                    // Network failures are shown on clResultLayout, not the email field, as an
                    // Error-status SSOResult built from string resources.
                    viewBinding?.clResultLayout?.setErrorText(SSOResult(
                            MCMobileSSOAuthStatus.Error,
                            getString(R.string.internet_connection_error),
                            getString(R.string.sso_please_try_again_later)
                    ))
                }
                else -> {
                    // Any other status shows a toast only when it carries a message.
                    if (regs.message != null) {
                        Toast.makeText(requireContext(), regs.message.toString(), Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }
        }
    }

    private fun navigateBack() {
        // From logout, goes forward to sign-in; otherwise pops one step up the back stack.
        if (args.isFromLogout) {
            findNavController().navigate(ForgotDirections.toDefaultSignIn(PendingAction(2)))
        } else {
            findNavController().navigateUp()
        }
    }

    /**
     * Swaps the form for the success panel and copies the field's current text into tvEmail.
     * Cancel is hidden, leaving buttonOkSend and system back as exits.
     */
    private fun showResetSuccess() {
        viewBinding?.apply {
            clForgotPassword.visibility = View.GONE
            clEmailSendSuccess.visibility = View.VISIBLE
            tvEmail.text = tilForgotPassword.text
            toolbar.tvCancel.visibility = View.GONE
        }
    }
}
