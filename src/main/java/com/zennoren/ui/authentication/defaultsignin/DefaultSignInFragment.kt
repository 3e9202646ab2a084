/*
 * Presents the sign-in choices (email, Facebook, Google, Apple), starts social sign-in through
 * DefaultSignInViewModel, and reacts to the LiveData streams that view model publishes. A click
 * records authSource and calls signIn with a provider. A result of ConnectUserNotExists reveals
 * the consent layout, whose continue button sends the checkbox states to signInWithTerms, and
 * validationEvents then drive error tints, progress and messages. A LoggedInState either finishes
 * at once or saves the selected topics, and a successful subscriptionUpdate finishes through
 * navigateAfterSignIn. navArgs.pendingAction is given a result code and posted to
 * navigationViewModel before the fragment leaves, and onActivityResult must be forwarded to the
 * SSO client's delegate for provider flows to report back.
 */
package com.zennoren.ui.authentication.defaultsignin

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.zennoren.R
import com.zennoren.analytics.AppOnboardingSignin
import com.zennoren.analytics.LoginFailEvent
import com.zennoren.analytics.LoginSuccessfulEvent
import com.zennoren.analytics.domain.CnaLoginEntrySource
import com.zennoren.analytics.domain.MixPanelKeys
import com.zennoren.analytics.domain.SectionEvent
import com.zennoren.content.model.SSOResult
import com.zennoren.content.model.SSOUser
import com.zennoren.content.model.Topic
import com.zennoren.content.model.getTitleOrDescription
import com.zennoren.model.Event
import com.zennoren.model.EventObserver
import com.zennoren.model.Resource
import com.zennoren.model.Resource.Companion.isError
import com.zennoren.model.Resource.Companion.isLoading
import com.zennoren.model.Resource.Companion.isSuccess
import com.zennoren.model.Validation
import com.zennoren.model.ValidationStatus
import com.zennoren.ui.BaseFragment
import com.zennoren.ui.NavigationViewModel
import com.zennoren.ui.onboarding.OnBoardingTopicSelectionViewModel
import com.valnedor.mobilesso.MCMobileSSO
import com.valnedor.mobilesso.MCMobileSSOAuthStatus
import com.valnedor.mobilesso.SSOSocialMediaProvider
import app.util.createFragmentDialog
import app.util.createFragmentSingleButtonDialog
import app.util.createFragmentTwoButtonDialog
import app.util.hideFragmentKeyboard
import app.util.hasGooglePlayServices
import app.binding.SsoLoginBinding
import app.signin.DefaultSignInFragmentArgs
import auth.AuthState
import auth.LoggedInState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.Pair

@AndroidEntryPoint
class DefaultSignInFragment : BaseFragment<SsoLoginBinding>() {
    /**
     * Scoped to this fragment and built by viewModelFactory, so its state lasts only as long as
     * this fragment does.
     */
    val signInViewModel: DefaultSignInViewModel by viewModels { viewModelFactory }

    override fun getRecyclerViews(): List<RecyclerView>? {
        return null
    }

    override fun createViewBinding(view: View): SsoLoginBinding {
        return SsoLoginBinding.bind(view)
    }

    /**
     * pendingAction from these arguments is passed on to the next screen by the email and
     * switch-account handlers, and it is mutated in place before being posted in
     * dispatchPendingAction and navigateAfterSignIn.
     */
    val navArgs: DefaultSignInFragmentArgs by navArgs()

    @Inject
    lateinit var mcMobileSSO: MCMobileSSO
    /**
     * Set by each sign-in click handler and read in handleLoginState; while it is null, no login
     * analytics are tracked.
     */
    private var authSource: MixPanelKeys.AuthenticationSource? = null

    /**
     * Activity-scoped, so topics picked on the onboarding topic screen are visible here; it is
     * read only to build the topic list for the onboarding sign-in event.
     */
    val topicSelectionViewModel: OnBoardingTopicSelectionViewModel by activityViewModels { viewModelFactory }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Hands every activity result to the SSO client's delegate, which is how results from
        // provider screens started by signIn reach the sign-in flow.
        mcMobileSSO.get_delegate().onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_default_sign_in, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.apply {
            // The "do it later" link is shown only once isOnboardingCompleted returns true, and is
            // hidden otherwise.
            tvDoItLater.setVisibility(
                if (signInViewModel.isOnboardingCompleted()) View.VISIBLE else View.GONE
            )
            btnClose.setOnClickListener { onBackClicked(it) }
            tvCreateMeConnectAccount.setOnClickListener { onSwitchAccountClicked(it) }
            meConnect.clMeConnectSignin.setOnClickListener { onEmailClicked(it) }
            facebookLogin.contentLayout.setOnClickListener {
                onFacebookClicked(it)
            }
            // The Google button is hidden on devices without Google Play services, because that
            // sign-in depends on them.
            googleLogin.container.setVisibility(if (requireContext().hasGooglePlayServices) View.VISIBLE else View.GONE)
            googleLogin.container.setOnClickListener {
                onGoogleClicked(it)
            }
            appleLogin.clAppleSignin.setOnClickListener {
                onAppleClicked(it)
            }

            consentLayout.toolbar.btnCancel.setOnClickListener {
                onCancelClicked(it)
            }
            // Any change of the check state, checking or unchecking, clears the terms error and
            // restores the primary tint.
            consentLayout.cbTermCondition.setOnCheckedChangeListener { _, _ ->
                onTermsChecked(this@apply)
            }
            consentLayout.btnCreateNow.setOnClickListener {
                onContinueClicked(this@apply, it)
            }
            tvDoItLater.setOnClickListener {
                onCloseClicked(it)
            }
        }

        // A close event from the shared UI view model only posts the pending action; it does not
        // navigate.
        mainUiViewModel.closeEvent.observe(
            viewLifecycleOwner,
            EventObserver { onPendingFlowEvent(it) })
        // Each SSO result is wrapped in an Event, so EventObserver delivers it once and it is not
        // replayed when the view is recreated.
        signInViewModel.ssoResult.observe(
            viewLifecycleOwner,
            EventObserver { handleSsoResult(it) })
        // All observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and re-registered in the next onViewCreated.
        signInViewModel.selectedTopics.observe(viewLifecycleOwner) { onTopicsChanged(it) }
        signInViewModel.subscriptionUpdate.observe(viewLifecycleOwner) { handleResource(it) }
        signInViewModel.authState.observe(viewLifecycleOwner) { handleLoginState(it) }
        signInViewModel.validationEvents.observe(viewLifecycleOwner) { handleValidation(it) }
    }

    override fun onResume() {
        super.onResume()
        mainUiViewModel.setKeyboardOn(false)
        // The sign-in page view is tracked on every resume, but only while the user is not logged
        // in.
        if (!isLoggedIn) {
            analyticsManager.trackPage(
                SectionEvent("", "", null, "/signin", "cna", LinkedHashMap())
            )
        }
    }

    private fun onCloseClicked(it: View) {
        showConfirmDialog()
    }

    private fun onTermsChecked(binding: SsoLoginBinding) {
        binding.consentLayout.tvErrorTermCondition.visibility = View.INVISIBLE
        binding.consentLayout.cbTermCondition.applyPrimaryTint()
    }

    /**
     * Sends the three checkbox states as they stand; the view model judges them and reports a
     * refusal back through validationEvents, for example as NOT_AGREE_TERM_CONDITION.
     */
    private fun onContinueClicked(binding: SsoLoginBinding, it: View) {
        binding.consentLayout.tvErrorTermCondition.visibility = View.INVISIBLE
        signInViewModel.signInWithTerms(
            binding.consentLayout.cbReceiveNews.isChecked,
            binding.consentLayout.cbReceivePromotion.isChecked,
            binding.consentLayout.cbTermCondition.isChecked
        )
    }

    private fun onCancelClicked(it: View) {
        showCancelDialog()
    }

    private fun onAppleClicked(it: View) {
        // Handle Apple Sign-In
        viewBinding?.resultLayout?.setViewVisibility(View.GONE)
        signInViewModel.signIn(requireActivity(), SSOSocialMediaProvider.APPLE)
        authSource = MixPanelKeys.AuthenticationSource.APPLE

    }

    private fun onGoogleClicked(it: View) {
        viewBinding?.resultLayout?.setViewVisibility(View.GONE)
        signInViewModel.signIn(requireActivity(), SSOSocialMediaProvider.GOOGLE)
        authSource = MixPanelKeys.AuthenticationSource.GOOGLE

    }

    private fun onFacebookClicked(it: View) {
        viewBinding?.resultLayout?.setViewVisibility(View.GONE)
        signInViewModel.signIn(requireActivity(), SSOSocialMediaProvider.FACEBOOK)
        authSource = MixPanelKeys.AuthenticationSource.FACEBOOK
    }

    private fun onEmailClicked(it: View) {
        // Email sign-in happens on another screen, which receives the same pendingAction so the
        // result can still be reported.
        findNavController()
            .navigate(
                DefaultSignInDirections.toAuthentication(
                    navArgs.pendingAction
                )
            )
        authSource = MixPanelKeys.AuthenticationSource.EMAIL
    }

    private fun onSwitchAccountClicked(it: View) {
        // The stored SSO user is cleared before moving to the credentials screen, and authSource
        // is nulled so this fragment tracks no login event for that path.
        SSOUser.clearAll()
        findNavController()
            .navigate(
                DefaultSignInDirections.toCredentials(
                    navArgs.pendingAction
                )
            )
        authSource = null
    }

    private fun onBackClicked(it: View) {
        // The pending action is posted before navigating up; whether anything is posted depends on
        // its requestCode.
        dispatchPendingAction()
        findNavController().navigateUp()
    }

    private fun onPendingFlowEvent(newEvent: Unit) {
        onPendingFlowAction()
    }

    private fun onPendingFlowAction() {
        dispatchPendingAction()
    }

    private fun onTopicsChanged(topic: List<Topic>) {

    }


    /**
     * Handles subscriptionUpdate. An error shows the error and hides the loading state through the
     * callback, loading shows the progress bar, and success finishes sign-in.
     */
    private fun handleResource(resource: Resource<*>) {
        if (resource.isError()) {
            onError(resource.error, true) { hideLoading() }
        } else if (resource.isLoading()) {
            viewBinding?.progressView?.progressBar?.visibility = View.VISIBLE
        } else if (resource.isSuccess()) {
            navigateAfterSignIn()
        }
    }

    private fun hideLoading() {
        // Clearing the onboarding flag here means that a failed subscription update also leaves
        // the onboarding flag off.
        signInViewModel.setOnboardingFlag(false)
        viewBinding?.progressView?.progressBar?.visibility = View.GONE
    }

    fun dispatchPendingAction() {
        // Only a pendingAction with requestCode 7 is posted, after its resultCode is set to 2. For
        // example, requestCode 7 is posted with resultCode 2, while requestCode 3 posts nothing.
        if (navArgs.pendingAction.requestCode == 7) {
            navArgs.pendingAction.resultCode = 2
            navigationViewModel.postPendingAction(navArgs.pendingAction)
        }
    }

    /**
     * "Yes" clears the onboarding flag, completes onboarding, drops the selected preferences and
     * goes to the main screen; "No" only closes the dialog.
     */
    fun showConfirmDialog() = createFragmentDialog(
        title = getString(R.string.confirm_dialog_title),
        message = getString(R.string.confirm_dialog_message),
        button1Text = getString(R.string.confirm_dialog_yes),
        button2Text = getString(R.string.confirm_dialog_no),
        action1 = {
            signInViewModel.setOnboardingFlag(false)
            signInViewModel.completeOnboarding()
            signInViewModel.clearSelectedPreferences()
            findNavController().navigate(
                DefaultSignInDirections.toMain()
            )
        },
        action2 = { /* Do nothing */ }
    ).show()

    fun showCancelDialog() = createFragmentTwoButtonDialog(
        title = getString(R.string.are_you_sure_you_want_to_cancel),
        message = getString(R.string.account_will_not_create),
        button1Text = getString(R.string.yes_cancel),
        button2Text = getString(R.string.no_continue),
        action1 = {
            onCancelConfirmed()
        },
        action2 = { /* Do nothing */ }
    ).show()

    private fun onCancelConfirmed() {
        // Signing out and hiding the consent layout returns the screen to the provider choices.
        signInViewModel.signOut()
        viewBinding?.consentLayout?.clSignin?.visibility = View.GONE
    }

    private fun showDeletedAccountDialog() = createFragmentSingleButtonDialog(
        title = getString(R.string.acct_deleted_header),
        message = getString(R.string.acct_deleted_msg),
        button1Text = getString(R.string.ok),
        action1 = {
            onDeletedAccountDismissed()
        }
    ).show()

    private fun onDeletedAccountDismissed() {
    }

    private fun handleSsoResult(result: SSOResult) {
        // ConnectUserNotExists only reveals the consent layout. Every other status is treated as a
        // failure, shown as an error and tracked as LoginFailEvent.
        when (result.mCMobileSSOAuthStatus) {
            MCMobileSSOAuthStatus.ConnectUserNotExists -> {
                showSpinner()
            }

            else -> {
                // A deleted account is detected when the status is Error and the title contains
                // "deleted" in any case. For example, "Account Deleted" matches, and a null title
                // becomes empty and never matches.
                val message: String = if (result.mCMobileSSOAuthStatus == MCMobileSSOAuthStatus.Error
                    && result.title.orEmpty().contains("deleted", true)
                ) {
                    showDeletedAccountDialog()
                    getString(R.string.acct_deleted_header) + " " + getString(R.string.acct_deleted_msg)
                } else {
                    viewBinding?.resultLayout?.setErrorText(result)
                    result.getTitleOrDescription()
                }
                mixPanelViewModel.track(LoginFailEvent(
                        errorMessage = message
                    )
                )
            }
        }
    }

    /**
     * Despite its name, this makes the consent sign-in layout visible and does not touch the
     * progress bar.
     */
    fun showSpinner() {
        viewBinding?.apply {
            consentLayout.clSignin.visibility = View.VISIBLE
        }
    }

    private fun handleLoginState(loginState: AuthState) {
        when (loginState) {
            is LoggedInState -> {
                // With no selected topics, sign-in finishes at once. Otherwise the topics are
                // saved and this branch does not navigate; the only other path to
                // navigateAfterSignIn is handleResource on a successful subscriptionUpdate.
                if (signInViewModel.selectedTopics.value.isNullOrEmpty()) {
                    navigateAfterSignIn()
                } else {
                    signInViewModel.selectedTopics.value?.let {
                        signInViewModel.saveSelectedTopics(
                            it
                        )
                    }
                }
                // Login analytics run only when a provider was recorded by a click handler in this
                // fragment.
                authSource?.let { source ->
                    if (signInViewModel.isOnboardingCompleted()) {
                        mixPanelViewModel.track(AppOnboardingSignin(
                                loginMethod = source,
                                myfeedTopics = topicSelectionViewModel.getSelectedTopics().value?.mapNotNull {
                                    it.name
                                } ?: listOf()
                            )
                        )
                    }

                    // Analytics state is reset before the successful-login event is tracked. If
                    // identityProvider is null, the recorded source type is used, and missing
                    // analytics ids are sent as empty strings.
                    mixPanelViewModel.reset()
                    mixPanelViewModel.track(LoginSuccessfulEvent(
                            loginType = loginState.profile.identityProvider ?: source.type,
                            uniqueUserId = signInViewModel.getAnalyticsIds().first ?: "",
                            ssoId = loginState.profile.id,
                            meId = signInViewModel.getAnalyticsIds().second ?: "",
                            entrySource = CnaLoginEntrySource.OTHERS.entrySource
                        )
                    )
                }
            }

            else -> {}
        }
    }


    fun navigateAfterSignIn() {
        // Unlike dispatchPendingAction, this posts for any requestCode, with resultCode 1, then
        // hides the keyboard and pops this screen.
        navArgs.pendingAction.resultCode = 1
        navigationViewModel.postPendingAction(navArgs.pendingAction)
        hideFragmentKeyboard()
        findNavController().popBackStack()
    }

    private fun handleValidation(event: Event<*>) {
        (event.contentIfNotHandled as Validation<*>?)?.let { validation ->
            when (validation.status) {
                ValidationStatus.NOT_AGREE_TERM_CONDITION -> {
                    viewBinding?.apply {
                        consentLayout.tvErrorTermCondition?.visibility = View.VISIBLE
                        consentLayout.cbTermCondition?.applyRedTint()
                    }
                }

                ValidationStatus.LOADING_SHOW -> {
                    viewBinding?.progressView?.progressBar?.visibility = View.VISIBLE
                }

                ValidationStatus.LOADING_HIDE -> {
                    viewBinding?.progressView?.progressBar?.visibility = View.GONE
                }

                ValidationStatus.NETWORK_ERROR -> {
                    viewBinding?.resultLayout?.setErrorText(
                        SSOResult(
                            MCMobileSSOAuthStatus.Error,
                            getString(R.string.internet_connection_error),
                            getString(R.string.sso_please_try_again_later)
                        )
                    )
                }
                // For OTHER, the message must be a Pair of two Int string resource ids used as
                // title and description; any other message type throws on the cast.
                ValidationStatus.OTHER -> {
                    validation.message?.let { msg ->
                        val pair = msg as Pair<*, *>
                        viewBinding?.resultLayout?.setErrorText(
                            SSOResult(
                                MCMobileSSOAuthStatus.Error,
                                getString(pair.first as Int),
                                getString(pair.second as Int)
                            )
                        )
                    }
                }

                else -> {
                    // Every remaining status shows the message's toString as a short toast, and a
                    // null message shows nothing.
                    validation.message?.let { msg ->
                        Toast.makeText(requireContext(), msg.toString(), Toast.LENGTH_SHORT).apply {
                            show()
                        }
                    }
                }
            }
        }
    }
}
