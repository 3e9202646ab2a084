/*
 * Runs the third sign-up step, which collects a date of birth and three consent checkboxes and
 * hands them to ConsentsViewModel.submitDateOfBirth when the create-account button is tapped. The
 * fragment then reacts to three LiveData streams from the view model: validation events drive
 * field errors, the loading bar and toasts; SSO result events show snackbars or toasts; and auth
 * state finishes the flow. A LoggedInState or a SUCCESS validation leads to navigateToSuccess,
 * which clears SSOUser and forwards the pendingAction nav argument. The registrationHandled flag
 * survives recreation through the saved-state bundle, so a redelivered LoggedInState is acted on
 * only once.
 */
package com.zennoren.ui.authentication.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import auth.AuthState
import auth.LoggedInState
import binding.FragmentConsentsBinding
import com.zennoren.R
import com.zennoren.analytics.PageLoadsEvent
import com.zennoren.analytics.RegistrationCompleteEvent
import com.zennoren.analytics.RegistrationFailEvent
import com.zennoren.analytics.domain.CnaLoginEntrySource
import com.zennoren.analytics.domain.MixPanelKeys
import com.zennoren.analytics.domain.SectionEvent
import com.zennoren.content.model.SSOResult
import com.zennoren.content.model.SSOUser
import com.zennoren.model.Event
import com.zennoren.model.EventObserver
import com.zennoren.model.Validation
import com.zennoren.model.ValidationStatus
import com.zennoren.ui.BaseFragment
import com.google.android.material.snackbar.Snackbar
import com.valnedor.mobilesso.MCMobileSSOAuthStatus
import com.newrelic.agent.android.instrumentation.Instrumented
import app.navargs.ConsentsFragmentArgs
import app.util.createFragmentDialog
import app.util.hideFragmentKeyboard
import app.util.isFragmentActive

/**
 * Bundle key for registrationHandled, written in onSaveInstanceState and read back in
 * onViewCreated.
 */
private const val KEY_REGISTRATION_HANDLED = "registrationHandled"

@Instrumented
class ConsentsFragment : BaseFragment<FragmentConsentsBinding>() {

    /**
     * Guard for the LoggedInState path. It is only ever set to true, at restore time or on the
     * first handled login.
     */
    private var registrationHandled = false

    /**
     * Storing the flag lets a recreated fragment restore it before its observers attach, so it can
     * skip a LoggedInState it has already handled.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_REGISTRATION_HANDLED, registrationHandled)
    }

    /**
     * The layout is only inflated here, without attaching it to the container; createViewBinding
     * binds FragmentConsentsBinding to a view of this layout.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_consents, container, false)

    /**
     * The only argument read is pendingAction, which is passed on unchanged to the success screen.
     */
    val navArgs: ConsentsFragmentArgs by navArgs()

    override fun createViewBinding(view: View) = FragmentConsentsBinding.bind(view)

    /**
     * Scoped to this fragment and built with the inherited viewModelFactory.
     */
    val viewModel: ConsentsViewModel by viewModels { viewModelFactory }
    override fun getRecyclerViews(): List<RecyclerView>? = null

    fun hideBottomNavigation(): Boolean = true

    /**
     * The snackbar is only shown while isFragmentActive() returns true; otherwise the message is
     * dropped.
     */
    fun showSnackbar(s: String) {
        if (isFragmentActive()) {
            Snackbar.make(viewBinding!!.root, s, Snackbar.LENGTH_SHORT).show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before the observers below are attached, because observing a LiveData that
        // already holds LoggedInState delivers it at once. A missing key leaves the default false.
        if (savedInstanceState?.getBoolean(KEY_REGISTRATION_HANDLED) == true) registrationHandled = true

        // Analytics and MixPanel tracking
        analyticsManager.trackPage(
            SectionEvent("", "", null, "/signup:step_3", "cna", LinkedHashMap())
        )

        // Track page load event
        mixPanelViewModel.track(
            PageLoadsEvent(
                pageName = MixPanelKeys.PageName.REGISTRATION.pageName,
                navigationType = navigationViewModel.previousPageType,
                registrationPageView = MixPanelKeys.RegistrationStepValue.STEP_3.value
            )
        )

        // If viewBinding is null, no listeners are wired.
        viewBinding?.apply {
            idSSOHeader.ivBack.apply {
                setOnClickListener(this@ConsentsFragment::onCancelClicked)
            }

            // Only checking the box clears the error; unchecking does nothing, and the error
            // returns only through a NOT_AGREE_TERM_CONDITION validation.
            cbTermsConditions.setOnCheckedChangeListener { buttonView, isChecked ->
                onConsentChecked(this, buttonView, isChecked)
            }
            tvLoginHere.setOnClickListener(this@ConsentsFragment::onBackClicked)
            // The binding is passed in so the submit handler can read the date fields and
            // checkboxes directly.
            btnCreateAccount.setOnClickListener { onSubmitClicked(this, it) }
        }

        // SSO results are wrapped in events, so each is shown once even after the view is
        // recreated. The auth state is a plain LiveData value, so a stored LoggedInState is
        // delivered again on every new view, but it is acted on only once.
        viewModel.ssoResult.observe(viewLifecycleOwner, EventObserver(this::onSsoResult))
        viewModel.authState.observe(viewLifecycleOwner, this::onRegistrationResult)
        // Null values from the validation stream are skipped before they reach the handler.
        viewModel.getValidation().observe(viewLifecycleOwner) { event -> event?.let(::onValidationEvent) }
    }

    /**
     * Handles the cancel button click event with a confirmation dialog.
     */
    private fun onCancelClicked(view: View) {
        // The clicked view is not used; cancelling always goes through the confirmation dialog.
        showCancelDialog()
    }

    /**
     * Handles the consent checkbox state change event.
     */
    private fun onConsentChecked(binding: FragmentConsentsBinding, buttonView: CompoundButton, isChecked: Boolean) {
        // Reverses what NOT_AGREE_TERM_CONDITION sets: the error text becomes INVISIBLE, so it
        // keeps its layout space, and the red tint goes back to the primary tint.
        if (isChecked) {
            binding.tvTermsConditionsErrorMessage.visibility = View.INVISIBLE
            binding.cbTermsConditions.applyPrimaryTint()
        }
    }

    /**
     * Handles the back navigation button click event.
     */
    private fun onBackClicked(view: View) {
        findNavController().navigateUp()
    }

    /**
     * Handles the submit button click event.
     */
    private fun onSubmitClicked(binding: FragmentConsentsBinding, view: View) {
        // The keyboard is hidden first. Day, month and year are passed unchecked, and the view
        // model reports problems back through the validation stream.
        binding.apply {
            hideFragmentKeyboard()
            viewModel.submitDateOfBirth(
                /* day = */ idSSODOBLayout.day,
                /* month = */ idSSODOBLayout.month,
                /* year = */ idSSODOBLayout.year,
                /* receiveEmail = */ cbReceiveNewsletter.isChecked,
                /* receivePushNotification = */ cbReceivePushNotification.isChecked,
                /* agreeTerms = */ cbTermsConditions.isChecked
            )
        }
    }

    /**
     * Handles the SSO authentication result event.
     */
    private fun onSsoResult(ssoResult: SSOResult) {
        // Both error statuses show a snackbar and record a failure event with the title, or an
        // empty string if it is null. Any other status only shows a toast, and only when the title
        // is non-null.
        when (ssoResult.mCMobileSSOAuthStatus) {
            MCMobileSSOAuthStatus.ErrorSignup -> {
                showSnackbar("Error: ${ssoResult.title}")
                mixPanelViewModel.track(RegistrationFailEvent(errorMessage = ssoResult.title ?: ""))
            }

            MCMobileSSOAuthStatus.ErrorSignin -> {
                showSnackbar("Error In: ${ssoResult.title}")
                mixPanelViewModel.track(RegistrationFailEvent(errorMessage = ssoResult.title ?: ""))
            }

            else -> ssoResult.title?.let {
                Toast.makeText(
                    requireContext(),
                    it,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Handles the registration result event.
     */
    private fun onRegistrationResult(authState: AuthState) {
        when (authState) {
            is LoggedInState -> {
                // A LoggedInState redelivered to a new view, or restored with the flag, returns
                // here without navigating or tracking again.
                if (registrationHandled) return
                registrationHandled = true
                // Navigation runs before tracking. If viewBinding is null when the checkboxes are
                // read below, both edm flags are recorded as false.
                navigateToSuccess()
                // Track re-call alias for MixPanel
                mixPanelViewModel.trackReCallAlias()
                mixPanelViewModel.track(
                    RegistrationCompleteEvent(
                        registerType = MixPanelKeys.AuthenticationSource.EMAIL,
                        uniqueUserId = mixPanelViewModel.getMixPanelIds().first ?: "",
                        ssoId = authState.profile.id,
                        edmValnedor = viewBinding?.cbReceiveNewsletter?.isChecked == true,
                        edmValnedorPartner = viewBinding?.cbReceivePushNotification?.isChecked == true,
                        entrySource = CnaLoginEntrySource.OTHERS.entrySource
                    )
                )
            }

            else -> {}
        }
    }

    /**
     * Handles the validation event.
     */
    private fun onValidationEvent(event: Event<Validation<*>>) {
        // getContentIfNotHandled consumes the event, so the same validation is handled at most
        // once.
        when (val validation = event.getContentIfNotHandled()) {
            null -> {
                // No action is required if the validation content is already handled.
            }

            else -> when (validation.status) {
                ValidationStatus.INVALID_DOB -> {
                    viewBinding?.idSSODOBLayout?.setError("${validation.message}")
                }

                ValidationStatus.NOT_AGREE_TERM_CONDITION -> {
                    viewBinding?.tvTermsConditionsErrorMessage?.visibility = View.VISIBLE
                    // The red tint goes with the visible error text; checking the box in
                    // onConsentChecked undoes both.
                    viewBinding?.cbTermsConditions?.applyRedTint()
                }

                ValidationStatus.LOADING_HIDE -> {
                    viewBinding?.loadingView?.progressBar?.visibility = View.GONE
                }

                ValidationStatus.LOADING_SHOW -> {
                    viewBinding?.loadingView?.progressBar?.visibility = View.VISIBLE
                }

                ValidationStatus.SUCCESS -> {
                    // This path navigates directly and leaves registrationHandled unchanged, since
                    // that flag guards only the auth-state path.
                    navigateToSuccess()
                }

                ValidationStatus.NETWORK_ERROR -> {
                    // Builds a local SSOResult with Error status from string resources for display
                    // in resultView. The failure event records the "try again later" text, not the
                    // title.
                    viewBinding?.resultView?.setErrorText(
                        SSOResult(
                            mCMobileSSOAuthStatus = MCMobileSSOAuthStatus.Error,
                            title = getString(R.string.internet_connection_error),
                            description = getString(R.string.sso_please_try_again_later)
                        )
                    )
                    // Tracking network error event in MixPanel
                    mixPanelViewModel.track(RegistrationFailEvent(errorMessage = getString(R.string.sso_please_try_again_later)))
                }

                else -> {
                    // Every other status only shows a toast with its message, and only when the
                    // message is non-null.
                    validation.message?.let {
                        Toast.makeText(
                            requireContext(),
                            "$it",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }

    /**
     * Displays a confirmation dialog for canceling registration.
     */
    private fun showCancelDialog() {
        // The first button cancels registration. The second calls ignoreCancel, which takes no
        // further action.
        createFragmentDialog(
            title = getString(R.string.are_you_sure_you_want_to_cancel),
            message = getString(R.string.account_will_not_create),
            button1Text = getString(R.string.yes_cancel),
            button2Text = getString(R.string.no_continue),
            action1 = { cancelRegistration() },
            action2 = { ignoreCancel() },
        ).show()
    }

    /**
     * Cancels the registration process and pops the back stack to the default sign-in screen.
     */
    private fun cancelRegistration() {
        // Passing false keeps defaultSignInFragment itself and pops only the screens above it. If
        // it is not on the back stack, nothing is popped.
        findNavController().popBackStack(R.id.defaultSignInFragment, false)
    }

    /**
     * Ignores the cancellation and continues the registration process.
     */
    private fun ignoreCancel() {
    }

    /**
     * Navigates to the success screen upon successful registration.
     */
    private fun navigateToSuccess() {
        // SSOUser is cleared before leaving, on both the LoggedInState and the SUCCESS path.
        SSOUser.clearAll()
        findNavController().navigate(
            SuccessFragmentDirections.actionSuccessFragment(navArgs.pendingAction)
        )
    }
}
