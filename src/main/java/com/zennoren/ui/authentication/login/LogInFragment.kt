/*
 * Runs the sign-in screen. It passes the typed email and password to LogInViewModel and reacts to
 * three LiveData streams, all observed in onViewCreated: one-shot SSO results, the auth state, and
 * one-shot validation events. A sign-in click first resets both fields to their normal state, so
 * any errors shown afterwards belong to the new attempt. A LoggedInState pops this screen off the
 * back stack. An SSO sign-in error either opens an account-deleted dialog or marks both fields as
 * errors, and each such failure is sent to analytics as a LoginFailEvent.
 */
package com.zennoren.ui.authentication.login

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import auth.AuthState
import auth.LoggedInState
import app.binding.SignInBinding
import com.zennoren.R
import com.zennoren.analytics.LoginFailEvent
import com.zennoren.analytics.domain.SectionEvent
import com.zennoren.content.model.SSOResult
import com.zennoren.content.model.getTitleOrDescription
import com.zennoren.model.Event
import com.zennoren.model.EventObserver
import com.zennoren.model.Validation
import com.zennoren.model.ValidationStatus
import com.zennoren.ui.BaseFragment
import com.zennoren.ui.NavigationViewModel
import com.valnedor.mobilesso.MCMobileSSOAuthStatus
import navargs.LogInFragmentArgs
import app.util.createFragmentSingleButtonDialog
import app.util.hideFragmentKeyboard

class LogInFragment : BaseFragment<SignInBinding>() {

    /**
     * Scoped to this fragment and built through viewModelFactory, so it is recreated when the
     * fragment itself is recreated, not shared with the activity.
     */
    val viewModel by viewModels<LogInViewModel> { viewModelFactory }

    val args: LogInFragmentArgs by navArgs()

    private fun onBackClicked(view: View) {
        findNavController().navigateUp()
    }

    /**
     * The keyboard is hidden and old error states are cleared before logIn runs, so a leftover
     * error cannot sit beside the result of the new attempt. Raw field text is passed on
     * unchecked; the view model reports problems back through validationEvents.
     */
    private fun onLoginClicked(binding: SignInBinding, view: View) {
        hideFragmentKeyboard()
        binding.tilEmail.showNormalState()
        binding.tilPassword.showNormalState()
        viewModel.logIn(binding.tilEmail.text, binding.tilPassword.text)
    }

    /**
     * Returning true consumes the long press, so it triggers nothing else and does no work of its
     * own.
     */
    private fun onLoginLongClicked(binding: SignInBinding, view: View): Boolean {
        return true
    }

    private fun onForgotPasswordClicked(binding: SignInBinding, view: View) {

        // The current email text goes to the forgot-password screen, so the user does not have to
        // type it again.
        val action = LoginFragmentDirections.actionOpenForgotFragment(
            binding.tilEmail.text,
            false
        )
        findNavController().navigate(action)
    }

    private fun handleSsoResult(ssoResult: SSOResult) {
        // Only the ErrorSignin status is handled; SSO results with any other status are ignored
        // here.
        if (ssoResult.mCMobileSSOAuthStatus == MCMobileSSOAuthStatus.ErrorSignin) {
            // A null description counts as empty, so it falls to the generic error branch. Each
            // branch ends with the text that becomes the analytics error message: for a
            // description such as "Account DELETED", the match ignores case, the dialog opens and
            // acct_deleted_msg is reported.
            val parameterEvent = if (ssoResult.description.orEmpty().contains("deleted", true)) {
                //Account Deleted
                val title = getString(R.string.acct_deleted_header)
                val message = getString(R.string.acct_deleted_msg)
                val okButtonString = getString(R.string.ok)
                val fragmentSingleButtonDialog = createFragmentSingleButtonDialog(
                    title,
                    message,
                    okButtonString
                ) {
                }
                fragmentSingleButtonDialog.show()
                getString(R.string.acct_deleted_msg)
            } else {
                // This assumes the binding exists, which the code relies on because the observer
                // is tied to viewLifecycleOwner.
                viewBinding!!.tilEmail.showErrorState()
                viewBinding!!.tilPassword.showErrorState()
                //Error Message
                viewBinding!!.resultLayout.setErrorText(ssoResult)
                ssoResult.getTitleOrDescription()
            }
            mixPanelViewModel.track(LoginFailEvent(errorMessage = parameterEvent))
        }
    }

    private fun handleLoginResult(it: AuthState) {
        // Any other AuthState is ignored, so the screen stays open while sign-in is pending or has
        // failed.
        if (it is LoggedInState) {
            //Return to previous screen: the sign-in screen there hands the pending action back once it sees the
            // signed-in state (DefaultSignInFragment.navigateAfterSignIn), so it is not posted here a second time.
            hideFragmentKeyboard()
            findNavController().popBackStack()
        }
    }

    private fun handleValidationEvent(event: Event<Validation<*>>) {
        // Returns null once the event has been consumed, so a value re-delivered after a
        // configuration change does not show the same error or toggle the progress bar again.
        val validationContent = event.getContentIfNotHandled() ?: return
        when (validationContent.status) {
            ValidationStatus.EMPTY_EMAIL -> {
                viewBinding?.tilEmail?.setErrorText(validationContent.message.toString())
            }
            ValidationStatus.INVALID_EMAIL -> {
                viewBinding?.tilEmail?.setErrorText(validationContent.message.toString())
            }
            ValidationStatus.EMPTY_PASSWORD -> {
                viewBinding?.tilPassword?.setErrorText(validationContent.message.toString())
            }
            ValidationStatus.INVALID_PASSWORD -> {
                viewBinding?.tilPassword?.setErrorText(validationContent.message.toString())
            }
            ValidationStatus.MAX_ATTEMPTED -> {
                // Hitting the attempt limit only clears the field errors; this branch shows no
                // message of its own.
                clearInputErrors()
            }
            ValidationStatus.LOADING_SHOW -> {
                viewBinding?.progressView?.progressBar?.visibility = View.VISIBLE
            }
            ValidationStatus.LOADING_HIDE -> {
                viewBinding?.progressView?.progressBar?.visibility = View.GONE
            }
            ValidationStatus.NETWORK_ERROR -> {
                // Wraps the network failure in a local SSOResult with the generic Error status, so
                // resultLayout shows it the same way it shows server sign-in errors.
                viewBinding?.resultLayout?.setErrorText(
                    SSOResult(
                        MCMobileSSOAuthStatus.Error,
                        getString(R.string.internet_connection_error),
                        getString(R.string.sso_please_try_again_later)
                    )
                )
            }
            else -> {
                // Any status without a branch above shows a short toast, but only when it carries
                // a message.
                validationContent.message?.let {
                    Toast.makeText(
                        requireContext(),
                        validationContent.message.toString(),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    override fun createViewBinding(view: View): SignInBinding {
        return SignInBinding.bind(view)
    }

    override fun getRecyclerViews(): List<RecyclerView>? {
        return null
    }

    fun shouldShowBottomBar(): Boolean {
        return true
    }

    fun clearInputErrors() {
        // Does nothing when the binding is null, for example after the view has been destroyed.
        viewBinding?.let {
            it.tilEmail.showNormalState()
            it.tilPassword.showNormalState()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so returning to this screen from the back stack tracks the
        // page again.
        analyticsManager.trackPage(
            SectionEvent("", "", null, "/signin-meconnect", "cna", LinkedHashMap())
        )
        viewBinding?.let { binding: SignInBinding ->
            binding.tilEmail.clearInput()
            binding.guidelineEnd?.visibility = View.GONE
            binding.tilEmail.enableSecureInput()
            binding.tilPassword.enableSecureInput()

            binding.btnBack.setOnClickListener {
                onBackClicked(it)
            }
            binding.btnSignIn.setOnClickListener { view ->
                onLoginClicked(binding, view)
            }
            binding.btnSignIn.setOnLongClickListener { view ->
                onLoginLongClicked(binding, view)
            }
            binding.tvForgetPassword.setOnClickListener { view ->
                onForgotPasswordClicked(binding, view)
            }

            binding.tvPasswordAdvisory.apply {
                val value = TypedValue()
                // Resolves the theme's textColorPrimary attribute, following references, so the
                // advisory bullets match the current theme's text color.
                requireContext().theme.resolveAttribute(android.R.attr.textColorPrimary, value, true)
                setBulletsColor1(value.data)
                setBulletSpacing(30)
                setHtmlTextWithLimit(getString(R.string.password_advisory))
            }
        }

        // EventObserver hands each SSO result to handleSsoResult once, so the deleted-account
        // dialog does not reopen when observation restarts.
        viewModel.ssoResult.observe(viewLifecycleOwner, EventObserver(::handleSsoResult))

        // The plain observer gets the latest auth state again whenever observation restarts.
        viewModel.uiState.observe(viewLifecycleOwner) {
            handleLoginResult(it)
        }

        viewModel.validationEvents.observe(viewLifecycleOwner) {
            handleValidationEvent(it)
        }
    }


}
