/*
 * Hosts the settings screen: a list of rows, each of which opens one settings page. When the
 * network is available, the page is shown as a child fragment inside fl_content. When offline, it
 * is opened through the parent fragment's navigation controller instead. The online page is
 * remembered in currentPage, saved to the instance state under KEY_PAGE, and restored in
 * onViewCreated. Observers on user state, SSO results and validation events update the login
 * widgets, toasts and progress bar. The awaitingSignIn and loggedIn flags link these callbacks to
 * the login button and to onResume.
 */
package com.zennoren.ui.main.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.binding.SettingsBinding
import app.util.ActivityUtil
import auth.LoggedInState
import com.zennoren.R
import com.zennoren.analytics.domain.SectionEvent
import com.zennoren.model.EventObserver
import com.zennoren.model.ValidationStatus
import com.zennoren.ui.BaseFragment
import com.zennoren.ui.PendingAction
import com.zennoren.ui.SettingViewModel
import com.zennoren.ui.main.webviews.WebViewFragment
import com.zennoren.ui.main.settings.cnaeyewitness.CNAEyeWitnessFragment
import com.zennoren.ui.main.settings.mereward.MeRewardsFragment
import com.zennoren.ui.main.tab.my_feed.bookmarked.BookmarkedFragment
import com.google.android.material.snackbar.Snackbar
import com.valnedor.mobilesso.MCMobileSSOAuthStatus
import utils.AlertDialogs
import utils.AppUtils
import utils.ResourceDimens

class SettingsFragment : BaseFragment<SettingsBinding>() {

    override fun createViewBinding(view: View) = SettingsBinding.bind(view)

    /**
     * Scoped to the activity, so every fragment using activityViewModels with this type under the
     * same activity shares one instance.
     */
    private val settingViewModel: SettingViewModel by activityViewModels { viewModelFactory }

    /**
     * Only the online branch of showPage changes this, so an offline navigation leaves the last
     * embedded page recorded.
     */
    private var currentPage = Pages.NOTIFICATIONS

    /**
     * Set by the login/logout button and cleared either in onResume or by the first user-state
     * emission after it; in the second case update360MeId runs once.
     */
    private var awaitingSignIn = false

    /**
     * Set when an SSO auto sign-in succeeds with a title, and consumed by onResume once the SSO
     * check passes.
     */
    private var loggedIn = false

    /**
     * Online, swaps the child page in fl_content. Offline, navigates to the matching destination
     * from the parent fragment. Both branches map every Pages value, so adding a constant needs a
     * case in each.
     */
    fun showPage(type: Pages) {
        val context = requireContext()
        if (ActivityUtil.isNetworkAvailable(context)) {
            childFragmentManager.apply {
                val fragment = findFragmentByTag(type.toString())
                // If the fragment tagged with this page's name is already visible, nothing is
                // replaced, so a repeated tap keeps the existing page and its state.
                if (fragment?.isVisible != true) {
                    val pageFragment: BaseFragment<*> = when (type) {
                        Pages.NOTIFICATIONS -> SettingsNotificationsFragment()
                        Pages.DISPLAY -> SettingsDisplayFragment()
                        Pages.EDITION -> SettingsEditionFragment()
                        Pages.CNAEyewitness -> CNAEyeWitnessFragment()
                        Pages.BOOKMARKS -> BookmarkedFragment()
                        Pages.HelpAndFeedback,
                        Pages.AdvertiseWithUs,
                        Pages.ValnedorDigitalNetwork,
                        Pages.TermsOfService,
                        Pages.PrivacyPolicy -> WebViewFragment.newInstance(getPageUrl(type), false)
                        Pages.MERewards -> MeRewardsFragment()
                    }

                    currentPage = type
                    val transaction = beginTransaction()
                    // The tag is the enum name, which is how the visibility check above finds this
                    // page again.
                    transaction.replace(R.id.fl_content, pageFragment, type.toString())
                    transaction.commit()
                }
            }
        } else {
            val directions = when (type) {
                Pages.NOTIFICATIONS -> SettingsDirections.toNotificationSettings()
                Pages.DISPLAY -> SettingsDirections.toDisplaySettings()
                Pages.EDITION -> SettingsDirections.toEditionSettings()
                Pages.CNAEyewitness -> SettingsDirections.toCnaEyewitness()
                Pages.BOOKMARKS -> SettingsDirections.toBookmarks()
                Pages.HelpAndFeedback,
                Pages.AdvertiseWithUs,
                Pages.ValnedorDigitalNetwork,
                Pages.TermsOfService,
                Pages.PrivacyPolicy -> SettingsDirections.toInAppWebView(getPageUrl(type))
                Pages.MERewards -> SettingsDirections.toRewards()
            }

            try {
                // With no parent fragment the safe call skips navigation, and any exception thrown
                // by navigate is swallowed, so the tap has no visible effect.
                parentFragment?.findNavController()?.navigate(directions)
            } catch (e: Exception) {
            }
        }
    }

    override fun getRecyclerViews(): List<RecyclerView>? {
        return null
    }



    /**
     * Only the five web pages have a URL resource here. showPage calls this just for those pages,
     * so the fallback branch is not reached from it.
     */
    fun getPageUrl(type: Pages): String {
        return when (type) {
            Pages.HelpAndFeedback -> getString(R.string.url_help_and_feedback)
            Pages.AdvertiseWithUs -> getString(R.string.url_advertise_with_us)
            Pages.ValnedorDigitalNetwork -> getString(R.string.url_valnedor_digital_network)
            Pages.TermsOfService -> getString(R.string.url_terms_of_service)
            Pages.PrivacyPolicy -> getString(R.string.url_privacy_policy)
            else -> ""
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_settings, container, false)
    }

    /**
     * Each resume clears awaitingSignIn, so a user-state emission that arrives after returning
     * here does not trigger update360MeId.
     */
    override fun onResume() {
        super.onResume()
        awaitingSignIn = false
        mainUiViewModel.setNavigationVisible(false)
        // Completes a sign-in that the SSO observer flagged as successful
        if (loggedIn) {
            val context = requireContext()
            // The flag is cleared only when SSO is ready, so a resume before then keeps it set and
            // tries again on the next resume.
            if (AppUtils.isSsoReady(context)) {
                loggedIn = false
                authenticationViewModel.autoSignInUser()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Pages is an enum and therefore Serializable. Renaming a constant breaks restoring a
        // saved page.
        outState.putSerializable(KEY_PAGE, currentPage)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsManager.trackPage(SectionEvent("", "", null, "/settings", "cna", mutableMapOf()))

        // A recreated view reopens the page that was showing. A fresh view keeps the field's
        // current value, NOTIFICATIONS by default.
        currentPage = if (savedInstanceState != null) {
            savedInstanceState.getSerializable(KEY_PAGE) as Pages
        } else {
            currentPage
        }

        // setup view
        viewBinding?.run {
            toolbar.tvName.text = getString(R.string.preference)
            toolbar.ivBack.setOnClickListener(::onBackClicked)
            meReward.setOnClickListener(::onMeRewardsClicked)
            manageMeAccount.btnManageAccount.setOnClickListener(::onConnectAccountClicked)
            notifications.setOnClickListener(::onNotificationsClicked)
            display.setOnClickListener(::onDisplayClicked)
            edition.setOnClickListener(::onEditionClicked)
            eyeWitness.setOnClickListener(::onEyewitnessClicked)
            helpAndFeedback.setOnClickListener(::onHelpClicked)
            advertiseWithUs.setOnClickListener(::onAdvertiseClicked)
            digitalNetwork.setOnClickListener(::onDigitalNetworkClicked)
            channelId.setOnClickListener(::onChannelIdClicked)
            termsOfService.setOnClickListener(::onTermsClicked)
            privacyPolicy.setOnClickListener(::onPrivacyClicked)
            bookmark.setOnClickListener(::onBookmarksClicked)
            loginButton.setOnClickListener(::onLogoutClicked)

            appVersion.text = "4.2.8 (207)"
        }

        // Runs on every user-state emission. A LoggedInState shows the account group with the
        // profile name and a log-out label. Any other state hides the account group and shows a
        // log-in label.
        authViewModel.getUserState().observe(viewLifecycleOwner) {
            viewBinding?.run {
                when (it) {
                    is LoggedInState -> {
                        updateLoginState(true)
                        accountGroup.visibility = View.VISIBLE
                        username.text = it.profile.fullName
                        loginButton.text = getString(R.string.log_out)
                    }

                    else -> {
                        updateLoginState(false)
                        accountGroup.visibility = View.GONE
                        loginButton.text = getString(R.string.log_in)
                    }
                }
                // Consumes the flag set by the login/logout button, so the account id is refreshed
                // once after that sign-in or sign-out.
                if (awaitingSignIn) {
                    awaitingSignIn = false
                    settingViewModel.update360MeId()
                }
            }
        }

        // EventObserver delivers each SSO result to this fragment at most once, even after the
        // view is recreated.
        authenticationViewModel.ssoResults.observe(viewLifecycleOwner, EventObserver {
            when (it.mCMobileSSOAuthStatus) {
                MCMobileSSOAuthStatus.SuccessAutoSignin -> {
                    // A successful auto sign-in with no title neither sets loggedIn nor shows a
                    // message.
                    it.title?.also { msg ->
                        loggedIn = true
                        showSsoMessage(msg)
                    }
                }

                // A failed token renewal logs the user out, which in turn drives the user-state
                // observer above.
                MCMobileSSOAuthStatus.ErrorTokenRenew -> {
                    authViewModel.logout()
                }

                else -> {
                    it.title?.also { msg ->
                        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        })

        authenticationViewModel.validationEvents.observe(viewLifecycleOwner) {
            // getContentIfNotHandled yields each validation event once. LOADING_SHOW and
            // LOADING_HIDE toggle the progress bar, and any other status shows its message, if
            // there is one, as a toast.
            it.getContentIfNotHandled()?.also {
                when (it.status) {
                    ValidationStatus.LOADING_SHOW -> viewBinding?.progressView?.progressBar?.visibility = View.VISIBLE
                    ValidationStatus.LOADING_HIDE -> viewBinding?.progressView?.progressBar?.visibility = View.GONE
                    else -> {
                        it.message?.also {
                            Toast.makeText(requireContext(), it.toString(), Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }

        val context = requireContext()
        // Offline, the initial page is not shown, because showPage would navigate away from
        // settings on its own.
        if (ActivityUtil.isNetworkAvailable(context)) {
            showPage(currentPage)
        }
    }

    private fun onBackClicked(view: View) {
        findNavController().navigateUp()
    }

    private fun onMeRewardsClicked(view: View) = showPage(Pages.MERewards)

    private fun onChannelIdClicked(view: View) = showChannelIdAlert()

    private fun onTermsClicked(view: View) = showPage(Pages.TermsOfService)

    private fun onPrivacyClicked(view: View) = showPage(Pages.PrivacyPolicy)

    private fun onBookmarksClicked(view: View) = showPage(Pages.BOOKMARKS)

    /**
     * Acts as both log-in and log-out, depending on isLoggedIn.
     */
    private fun onLogoutClicked(view: View) {
        if (isLoggedIn) {
            // The block runs only if the user confirms. It logs out, updates the UI at once,
            // refreshes the account id, and leaves the rewards page for notifications when online.
            AlertDialogs.createConfirmDialog(this, getString(R.string.sure_logout)) {
                authViewModel.logout()
                updateLoginState(false)
                settingViewModel.update360MeId()
                val context = requireContext()
                if (ActivityUtil.isNetworkAvailable(context) && currentPage == Pages.MERewards) {
                    showPage(Pages.NOTIFICATIONS)
                }
            }.show()
        } else {
            requireLogin(PendingAction(2))
        }
        // Set in both branches and whatever the dialog's outcome, so the next user-state emission
        // before a resume refreshes the account id.
        awaitingSignIn = true
    }

    private fun onConnectAccountClicked(view: View) = showMeConnectAccountAlert()

    private fun onNotificationsClicked(view: View) = showPage(Pages.NOTIFICATIONS)

    private fun onDisplayClicked(view: View) = showPage(Pages.DISPLAY)

    private fun onEditionClicked(view: View) = showPage(Pages.EDITION)

    private fun onEyewitnessClicked(view: View) = showPage(Pages.CNAEyewitness)

    private fun onHelpClicked(view: View) = showPage(Pages.HelpAndFeedback)

    private fun onAdvertiseClicked(view: View) = showPage(Pages.AdvertiseWithUs)

    private fun onDigitalNetworkClicked(view: View) = showPage(Pages.ValnedorDigitalNetwork)

    /**
     * The label is read once, before the dialog is built, so the copy button copies the same text
     * the dialog shows. Nothing appears unless ResourceDimens.isReady reports true for this
     * fragment.
     */
    fun showChannelIdAlert() {
        val channelId = settingViewModel.accountLabel

        if (ResourceDimens.isReady(this)) {
            AlertDialogs.createAlertDialog(
                this,
                getString(R.string.channel_id),
                channelId,
                getString(R.string.copy),
                getString(R.string.cancel),
                {
                    val context = requireContext()
                    AppUtils.copyToClipboard(context, channelId)
                    // Uses viewBinding!!, which assumes the view still exists when the copy button
                    // is tapped.
                    Snackbar.make(viewBinding!!.root, getString(R.string.copied), Snackbar.LENGTH_LONG).show()
                },
            ) {}.show()
        }
    }

    private fun showSsoMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Confirming hands off to the authentication view model to open account management. The
     * trailing empty lambda leaves the negative button with no action. The dialog is gated on
     * ResourceDimens.isReady, like the channel id alert.
     */
    fun showMeConnectAccountAlert() {
        if (ResourceDimens.isReady(this)) {
            AlertDialogs.createAlertDialog(
                this,
                getString(R.string.manage_me_connect_account),
                getString(R.string.me_connect_update_personal_detail),
                getString(R.string.yes),
                getString(R.string.no),
                {
                    authenticationViewModel.openAccountManagement()
                }
            ) {}.show()
        }
    }

    /**
     * Each constant's name serves both as the child fragment tag and as the saved page value.
     */
    enum class Pages {
        NOTIFICATIONS,
        DISPLAY,
        EDITION,
        CNAEyewitness,
        HelpAndFeedback,
        AdvertiseWithUs,
        ValnedorDigitalNetwork,
        TermsOfService,
        PrivacyPolicy,
        MERewards,
        BOOKMARKS;
    }

}

/**
 * Bundle key under which currentPage is saved and restored.
 */
private const val KEY_PAGE = "page"
