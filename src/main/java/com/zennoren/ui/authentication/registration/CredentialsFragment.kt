/*
 * Runs the first registration step, where the user enters an email, password and password
 * confirmation that are checked by CredentialsViewModel. Tapping next hands the three field texts
 * to the view model. Three observed streams bring results back: validation events show field
 * errors, a toast or the progress bar; SSO results decide between moving to the information step
 * and warning that the account already exists; a logged-in auth state pops this screen. The shared
 * SSOUser object carries the email and password between steps, so the fields are refilled from it
 * each time the view is created.
 */
package com.zennoren.ui.authentication.registration

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.zennoren.R
import com.zennoren.analytics.PageLoadsEvent
import com.zennoren.analytics.RegistrationFailEvent
import com.zennoren.analytics.domain.MixPanelKeys
import com.zennoren.analytics.domain.SectionEvent
import com.zennoren.content.model.SSOResult
import com.zennoren.content.model.SSOUser
import com.zennoren.model.Event
import com.zennoren.model.EventObserver
import com.zennoren.model.Validation
import com.zennoren.model.ValidationStatus
import com.zennoren.ui.BaseFragment
import com.valnedor.mobilesso.MCMobileSSOAuthStatus
import auth.AuthState
import auth.LoggedInState
import app.binding.PasswordSetupBinding
import app.navargs.CredentialsFragmentArgs
import app.util.createFragmentSingleButtonDialog
import app.util.createFragmentThreeButtonDialog
import app.util.createFragmentTwoButtonDialog
import app.util.hideFragmentKeyboard

/**
 * Builds its view from fragment_credentials and binds it through PasswordSetupBinding; the view
 * model comes from the factory supplied by BaseFragment.
 */
class CredentialsFragment : BaseFragment<PasswordSetupBinding>() {

    private val args: CredentialsFragmentArgs by navArgs()

    private val viewModel: CredentialsViewModel by viewModels { viewModelFactory }

    fun shouldShowBottomBar(): Boolean = true

    override fun getRecyclerViews(): List<RecyclerView>? = null

    override fun createViewBinding(view: View) = PasswordSetupBinding.bind(view)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = inflater.inflate(R.layout.fragment_credentials, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 设置 Analytics 页面跟踪
        analyticsManager.trackPage(
            SectionEvent("", "", null, "/signup:step_1", "cna", LinkedHashMap())
        )
        // Records the step 1 registration page load, tagged with the page type the user navigated
        // from.
        mixPanelViewModel.track(
            PageLoadsEvent(
                pageName = MixPanelKeys.PageName.REGISTRATION.pageName,
                navigationType = navigationViewModel.previousPageType,
                registrationPageView = MixPanelKeys.RegistrationStepValue.STEP_1.value,
            )
        )

        (viewBinding as? PasswordSetupBinding)?.apply {
            // The email field is cleared before it is refilled from SSOUser on the lines below.
            emailLayout.clearInput()

            emailLayout.enableSecureInput()
            passwordInputLayout.enableSecureInput()
            confirmPasswordLayout.enableSecureInput()

            // SSOUser is written by navigateToInformation, so coming back from the next step
            // restores what was typed; the confirmation field gets the same stored password.
            emailLayout.setText(SSOUser.email)
            passwordInputLayout.setText(SSOUser.password)
            confirmPasswordLayout.setText(SSOUser.password)

            // The password rules are shown only while the password field has focus.
            passwordInputLayout.setFocusChangeListener { hasFocus ->
                updatePasswordAdvisoryVisibility(this, hasFocus)
            }

            toolbar.tvCancel.setOnClickListener { onCancelClick(it) }
            backButton.setOnClickListener { onBackClick(it) }
            nextButton.setOnClickListener { onNextClick(this, it) }
            // Returning true from the long-click handler marks the long press as consumed, so a
            // long press does not also trigger onNextClick.
            nextButton.setOnLongClickListener { onNextLongClick(it) }

            val typedValue = TypedValue()
            // resolveAttribute with resolveRefs true follows references, so typedValue.data holds
            // the theme's primary text colour, which is used for the advisory bullets.
            requireContext().theme.resolveAttribute(android.R.attr.textColorPrimary, typedValue, true)
            passwordAdvisory.setBulletsColor1(typedValue.data)

            passwordAdvisory.setBulletSpacing(30)

            passwordAdvisory.setHtmlTextWithLimit(getString(R.string.password_advisory))
        }

        // 观察 SSO 结果
        viewModel.ssoResult.observe(viewLifecycleOwner, EventObserver { ssoResult ->
            handleSsoResult(ssoResult)
        })

        viewModel.authState.observe(viewLifecycleOwner) { authState ->
            handleNavigationEvent(authState)
        }

        viewModel.validationResult.observe(viewLifecycleOwner) { event ->
            handleValidationEvent(event)
        }
    }

    /**
     * Maps each validation status to the field it concerns; the ?.let skips everything when
     * getContentIfNotHandled yields null.
     */
    private fun handleValidationEvent(event: Event<Validation<*>>) {
        event.getContentIfNotHandled()?.let { validation ->
            when (validation.status) {
                ValidationStatus.EMPTY_EMAIL, ValidationStatus.INVALID_EMAIL -> {
                    (viewBinding as? PasswordSetupBinding)?.emailLayout?.setErrorText(validation.message.toString())
                }
                ValidationStatus.EMPTY_PASSWORD, ValidationStatus.INVALID_PASSWORD -> {
                    (viewBinding as? PasswordSetupBinding)?.passwordInputLayout?.setErrorText(validation.message.toString())
                }
                // An empty, invalid or mismatched confirmation all show their error on the
                // confirmation field.
                ValidationStatus.EMPTY_CONFIRM_PASSWORD, ValidationStatus.INVALID_CONFIRM_PASSWORD, ValidationStatus.PASSWORD_NOT_MATCH -> {
                    (viewBinding as? PasswordSetupBinding)?.confirmPasswordLayout?.setErrorText(validation.message.toString())
                }
                // The view model also uses this stream to show and hide the progress bar around
                // its work.
                ValidationStatus.LOADING_SHOW -> {
                    (viewBinding as? PasswordSetupBinding)?.progress?.progressBar?.visibility = View.VISIBLE
                }
                ValidationStatus.LOADING_HIDE -> {
                    (viewBinding as? PasswordSetupBinding)?.progress?.progressBar?.visibility = View.GONE
                }
                else -> {
                    // Any other status shows a toast only when it carries a message; with a null
                    // message nothing is shown.
                    validation.message?.let {
                        Toast.makeText(requireContext(), validation.message.toString(), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    private fun onCancelClick(button: View) {
        showCancelDialog()
    }

    private fun onBackClick(button: View) {
        findNavController().navigateUp()
    }

    /**
     * Hides the keyboard and refreshes each field's error display before submitting; the outcome
     * arrives later through validationResult and ssoResult, not as a return value.
     */
    private fun onNextClick(binding: PasswordSetupBinding, button: View) {
        hideFragmentKeyboard()

        binding.emailLayout.updateErrorVisibility()
        binding.passwordInputLayout.updateErrorVisibility()
        binding.confirmPasswordLayout.updateErrorVisibility()

        viewModel.submitCredentials(
            binding.emailLayout.text,
            binding.passwordInputLayout.text,
            binding.confirmPasswordLayout.text
        )
    }

    private fun handleNavigationEvent(authState: AuthState) {
        // Any state other than LoggedInState is ignored here; a logged-in state removes this
        // screen from the back stack.
        if (authState !is LoggedInState) return

        hideFragmentKeyboard()

        findNavController().popBackStack()
    }

    /**
     * Chooses the next screen or message from the SSO check of the entered email.
     */
    private fun handleSsoResult(ssoResult: SSOResult) {
        when (ssoResult.mCMobileSSOAuthStatus) {
            // An unknown user means the email is free, so registration continues to the
            // information step.
            MCMobileSSOAuthStatus.UserDoesNotExists -> {
                navigateToInformation()
            }
            MCMobileSSOAuthStatus.UserExists -> {
                // The title is checked case-insensitively, so a title such as "Account Deleted"
                // opens the deleted-account dialog and sends acct_deleted_msg to analytics.
                val errorText = if (ssoResult.title.orEmpty().contains("deleted", true)) {
                    this@CredentialsFragment.createFragmentSingleButtonDialog(
                        title = this@CredentialsFragment.getString(R.string.acct_deleted_header),
                        message = this@CredentialsFragment.getString(R.string.acct_deleted_msg),
                        button1Text = this@CredentialsFragment.getString(R.string.ok),
                        action1 = { onAccountDeletedConfirmed() }
                    ).show()
                    this@CredentialsFragment.getString(R.string.acct_deleted_msg)
                } else {
                    (viewBinding as PasswordSetupBinding).emailLayout.setErrorText(ssoResult.title)
                    this@CredentialsFragment.showRegisteredEmailDialog()
                    ssoResult.title.orEmpty()
                }
                // Both UserExists branches record a registration failure with the text chosen
                // above.
                mixPanelViewModel.track(RegistrationFailEvent(errorMessage = errorText))
            }
            else -> {
                // Other statuses only show the title as a toast, and only when it is not null.
                ssoResult.title?.let {
                    Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun onAccountDeletedConfirmed() {

    }

    /**
     * Saves the current email and password into SSOUser before leaving, so later steps can read
     * them and this screen can refill itself on return.
     */
    private fun navigateToInformation() {
        SSOUser.email = (viewBinding as PasswordSetupBinding).emailLayout.text
        SSOUser.password = (viewBinding as PasswordSetupBinding).passwordInputLayout.text

        // The pendingAction navigation argument received by this screen is passed on unchanged to
        // the information step.
        findNavController().navigate(
            RegistrationInfoDirections.actionOpenInformationFragment(args.pendingAction)
        )
    }

    private fun showRegisteredEmailDialog() {
        // Offers sign in, password reset, or cancel, which leaves the user on this screen.
        this@CredentialsFragment.createFragmentThreeButtonDialog(
            title = getString(R.string.title_registered_email_address),
            message = getString(R.string.message_registered_email_address),
            button1Text = getString(R.string.sign_in_now),
            button2Text = getString(R.string.forgot_password),
            button3Text = getString(R.string.cancel),
            action1 = { onSignInNowClick() },
            action2 = { onForgotPasswordClick() },
            action3 = { onRegisteredCancelClick() }
        ).show()
    }

    private fun onNextLongClick(button: View) = true

    /**
     * Confirming the cancel dialog leaves registration by navigating up.
     */
    private fun onCancelConfirmed() {
        findNavController().navigateUp()
    }

    /**
     * Sign in also navigates up, away from registration.
     */
    private fun onSignInNowClick() {
        findNavController().navigateUp()
    }

    private fun onForgotPasswordClick() {
        val navController = findNavController()
        // Opens the forgot-password screen with the entered email, so the user does not have to
        // type it again.
        navController.navigate(
            RegistrationInfoDirections.actionOpenForgotFragment(
                (viewBinding as PasswordSetupBinding).emailLayout.text,
                true
            )
        )
    }

    private fun onRegisteredCancelClick() {

    }

    private fun showCancelDialog() {
        // Asks the user to confirm before leaving, because the account will not be created;
        // choosing to continue keeps them on this screen.
        this@CredentialsFragment.createFragmentTwoButtonDialog(
            title = getString(R.string.are_you_sure_you_want_to_cancel),
            message = getString(R.string.account_will_not_create),
            button1Text = getString(R.string.yes_cancel),
            button2Text = getString(R.string.no_continue),
            action1 = { onCancelConfirmed() },
            action2 = { onCancelDismissed() }
        ).show()
    }

    private fun onCancelDismissed() {

    }

    private fun updatePasswordAdvisoryVisibility(binding: PasswordSetupBinding, hasFocus: Boolean) {
        binding.passwordAdvisory.visibility = if (hasFocus) View.VISIBLE else View.GONE
    }
}
