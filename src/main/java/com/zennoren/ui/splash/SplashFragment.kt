/*
 * Runs the app's launch screen: it hides navigation chrome, stops on rooted devices, publishes
 * user identifiers to analytics, configures the Prebid SDK and checks the server's latest app
 * version before choosing where to go. Startup is a chain of LiveData observers: the version
 * result either shows a non-cancelable update dialog or, when no update is needed, waits for
 * getMeId, then for prefetched home data, then for a countdown, and only then navigates. The
 * hasNavigated flag makes the final step run once even if earlier observers fire again.
 */
package com.zennoren.ui.splash

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import auth.LoggedInState
import app.binding.UnderstandAsiaBinding
import com.appboy.Appboy
import com.zennoren.R
import com.zennoren.analytics.LaunchEvent
import com.zennoren.analytics.domain.UserIdentifiersType
import com.zennoren.content.exception.InvalidVersionNumberException
import com.zennoren.model.Status
import com.zennoren.ui.SettingViewModel
import com.zennoren.ui.UserInfoViewModel
import com.zennoren.ui.onboarding.revamp.OnBoardingRevampViewModel
import com.google.firebase.crashlytics.internal.common.CommonUtils
import com.valnedor.mobilesso.MCMobileSSO
import com.urbanairship.automation.InAppAutomation
import app.navigation4.CountDownInterval
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import org.prebid.mobile.Host
import org.prebid.mobile.PrebidMobile
import org.prebid.mobile.api.data.InitializationStatus
import app.onboarding.HiltBaseFragment
import app.onboarding.OnboardingViewModel
import app.onboarding.SplashNavActions
import app.util.createFragmentSingleButtonDialog
import app.util.isPlayServicesAvailable
import app.util.parseVersionCode
import app.util.reportException
import app.util.resolveThemeAttribute
import app.util.setStatusBarColor2
import app.util.showMessageDialog

class SplashFragment : HiltBaseFragment() {

    val splashViewModel by viewModels<OnboardingViewModel> { viewModelFactory }
    val settingViewModel by activityViewModels<SettingViewModel> { viewModelFactory }
    val userInfoViewModel by activityViewModels<UserInfoViewModel> { viewModelFactory }
    private val onBoardingRevampViewModel by activityViewModels<OnBoardingRevampViewModel> { viewModelFactory }
    /**
     * Set when navigation starts so later countdown emissions don't call navigate a second time.
     */
    private var hasNavigated = false

    override fun createViewBinding(view: View): UnderstandAsiaBinding {
        return UnderstandAsiaBinding.bind(view)
    }

    /**
     * The screen has no lists, so the base class gets no RecyclerViews to manage.
     */
    override fun getRecyclerViews(): List<RecyclerView>? {
        return null
    }

    @Inject
    lateinit var mobileSsoClient: MCMobileSSO

    @Inject
    lateinit var appboy: Appboy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts loading onboarding data in the activity-scoped model early, so isNewUser has data
        // to read once the user state arrives.
        lifecycleScope.launch {
            onBoardingRevampViewModel.fetchOnBoardingData()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mainUiViewModel.setTopBarState(0)
        mainUiViewModel.setBottomBarState(0)
        // Pauses in-app automation messages while the splash is visible.
        InAppAutomation.shared().setPaused(true)
        return inflater.inflate(R.layout.fragment_splash, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureStatusBar()
        // The launch event is sent after 500 ms, and withResumed holds it until the fragment is
        // resumed. It is launched before the root check, so it is sent even when startup stops
        // there.
        lifecycleScope.launch {
            delay(500)
            withResumed {
                mixPanelViewModel.launchTrackMixPanelEvents(LaunchEvent("cna_launch"))
            }
        }

        // On a rooted device only the dialog is shown; the return skips token refresh, version
        // check and navigation, so the user can only close the app.
        if (CommonUtils.isRooted()) {
            showRootDetectedDialog()
            return
        }

        mainUiViewModel.onSplashShown()
        authViewModel.refreshToken()
        authViewModel.getUserState().observe(viewLifecycleOwner) { loginState ->
            val isNewUser = onBoardingRevampViewModel.isNewUser()
            // Logged-in users get the full identifier set; anyone else only gets the new-user
            // flag. Null profile fields become empty strings via orEmpty.
            when (loginState) {
                is LoggedInState -> {
                    analyticsManager.setGlobalUserData(
                        mapOf(
                            UserIdentifiersType.SSO_ID to loginState.profile.id,
                            UserIdentifiersType.AUTH0_ID to (loginState.profile.auth0Id.orEmpty()),
                            UserIdentifiersType.ME_ID to mixPanelViewModel.getMixPanelIds().second.orEmpty(),
                            UserIdentifiersType.LOGIN_SOURCE to loginState.profile.identityProvider.orEmpty(),
                            UserIdentifiersType.IS_NEW_USER to isNewUser,
                        ),
                    )
                }

                else -> {
                    analyticsManager.setGlobalUserData(
                        mapOf(
                            UserIdentifiersType.IS_NEW_USER to isNewUser,
                        ),
                    )
                }
            }
        }

        homeDataViewModel.getAppVersion().observe(viewLifecycleOwner) {
            // Stays false on a failed request, a missing or empty version, or an unparseable
            // version, so startup continues in those cases.
            var isUpdateAvailable = false
            if (it.status == Status.SUCCESS) {
                val appVersion = it.data
                val latestVersion = appVersion?.appInfo
                try {
                    if (!latestVersion?.version.isNullOrEmpty()) {
                        // Both sides go through parseVersionCode; the installed name has letters
                        // and hyphens stripped first, so it can be compared with the server value.
                        if (parseVersionCode(latestVersion?.version.orEmpty()) > parseVersionCode(
                                getAppVersionName()
                            )
                        ) {
                            isUpdateAvailable = true
                            showForceUpdateDialog(latestVersion?.message.orEmpty())
                        }
                    }
                } catch (e: InvalidVersionNumberException) {
                    reportException(e)
                }
            }
            // When an update dialog is shown this branch is skipped, so the startup chain never
            // begins and the app never leaves the splash.
            if (!isUpdateAvailable) {
                userInfoViewModel.getMeId().observe(viewLifecycleOwner) {
                    observeStartup()
                }
            }
        }
        mainUiViewModel.setNavigationVisible(false)
        // Prebid is configured only on a successful response with data; account id, host, geo
        // sharing and log level are all set before initializeSdk.
        homeDataViewModel.getPrebidData().observe(viewLifecycleOwner) { resource ->
            val prebidResponse = resource.data
            if (resource.status == Status.SUCCESS && prebidResponse != null) {
                val host = Host.CUSTOM.also { host ->
                    host.setHostUrl(prebidResponse.prebidHostURL)
                }
                PrebidMobile.setPrebidServerAccountId(prebidResponse.prebidAccountid)
                PrebidMobile.setPrebidServerHost(host)
                PrebidMobile.setShareGeoLocation(true)
                PrebidMobile.setLogLevel(PrebidMobile.LogLevel.ERROR)
                // Uses the application context. The callback only logs the result.
                PrebidMobile.initializeSdk(requireContext().applicationContext) { status ->
                    if (status == InitializationStatus.SUCCEEDED) {
                        Timber.tag("Prebid").i("SDK initialized successfully!")
                    } else {
                        Timber.tag("Prebid").e("SDK initialization error: ${status.description}")
                    }
                }
            }

        }

        mixPanelViewModel.getMixPanelConfig()
        startFadeInAnimation()
    }

    /**
     * Each prefetch emission starts its own countdown observer, which is why navigation is guarded
     * by hasNavigated.
     */
    private fun observeStartup() {
        homeDataViewModel.prefetchData().observe(viewLifecycleOwner) { resource ->
            val intent = requireActivity().intent
            // When the launch intent carries a data string, the wait is cut to a sixth of the
            // normal interval.
            val countDownInterval = if (intent?.dataString?.isNotEmpty() == true) {
                CountDownInterval.get() / 6
            } else {
                CountDownInterval.get()
            }
            homeDataViewModel.startCountDown(countDownInterval)
                .observe(viewLifecycleOwner) { status ->
                    if (!hasNavigated) {
                        hasNavigated = true
                        navigateToNextScreen()
                    }
                }
        }
    }

    /**
     * Strips every letter and hyphen from the installed version name, e.g. "5.2.1-beta" becomes
     * "5.2.1". Returns an empty string if the package can't be found.
     */
    fun getAppVersionName(): String {
        var vName = ""
        try {
            vName =
                requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName.toString()
            vName = vName.replace("[a-zA-Z]|-".toRegex(), "")
        } catch (e: PackageManager.NameNotFoundException) {
            reportException(e)
        }
        return vName
    }

    /**
     * The dialog can't be dismissed with back or an outside tap; its only button opens the store
     * and closes the activity.
     */
    fun showForceUpdateDialog(message: String) {
        val context = requireContext()
        context.showMessageDialog(
            message = message,
            positiveTextRes = R.string.force_update_button,
            onPositiveClick = { dialog, _ ->
                dialog.dismiss()
                openStore()
            }
        ).also { dialog ->
            dialog.setCancelable(false)
        }
    }

    fun navigateToNextScreen() {
        // Read before completeOnboarding, so the branch reflects the state before this launch;
        // reversing the two calls would always pick the main screen.
        val isOnboardingComplete = splashViewModel.isOnboardingComplete()
        settingViewModel.initNotification(isOnboardingComplete)
        splashViewModel.completeOnboarding()
        if (isOnboardingComplete) {
            findNavController().navigate(SplashNavActions.toMainAction())
        } else {
            findNavController().navigate(SplashNavActions.toOnboardingAction())
        }
    }

    fun openStore() {
        val context = requireContext()
        // Uses the Play Store page when Play Services are available, otherwise a different store's
        // page.
        val storeUrl = if (context.isPlayServicesAvailable()) {
            "https://play.google.com/store/apps/details?id=com.zennoren"
        } else {
            "https://appgallery.huawei.com/#/app/C101326503?appId=C101326503&source=appshare&subsource=C101326503"
        }
        val rateAppIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(storeUrl)
        ).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
        startActivity(rateAppIntent)
        // Finishes the activity after starting the store, so the outdated app does not stay open
        // behind it.
        activity?.finish()
    }

    fun showRootDetectedDialog() {
        val title: String = getString(R.string.root_detected_title)
        val message: String = getString(R.string.root_detected_message)
        val buttonText: String = getString(R.string.ok)
        // The single button finishes the activity, and setCancelable(false) blocks other ways to
        // dismiss the dialog.
        val dialog: Dialog = createFragmentSingleButtonDialog(title, message, buttonText) {
            activity?.finish()
        }
        dialog.setCancelable(false)
        dialog.show()
    }

    fun startFadeInAnimation() {
        (viewBinding as? UnderstandAsiaBinding)?.run {
            understandAsiaText?.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fade_in))
        }
    }

    fun configureStatusBar() {
        val context = requireContext()
        // The status bar color comes from the theme's colorBgSplash attribute, so it matches the
        // current theme.
        val colorPrimary = context.resolveThemeAttribute(R.attr.colorBgSplash)
        requireActivity().setStatusBarColor2(colorPrimary, false)
    }

}
