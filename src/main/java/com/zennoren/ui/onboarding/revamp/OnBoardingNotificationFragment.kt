/*
 * Shows the onboarding notification screen. Tapping the button asks for notification permission,
 * and the answer comes back as a notificationEnabledLiveData change. A grant turns push on. Once
 * the button has been tapped, any answer moves to the main screen and logs the choice to both
 * analytics trackers. continueTapped links the two steps, so values seen before the tap only
 * switch push on.
 */
package com.zennoren.ui.onboarding.revamp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.binding.NotificationSettingsBinding
import com.zennoren.R
import com.zennoren.analytics.AppOnboardingNotification
import com.zennoren.analytics.domain.SectionEvent
import com.zennoren.ui.BaseFragment
import com.zennoren.ui.SettingViewModel
import ui.onboarding.MainNavigation
import analytics2.FeatureDrivenActionEvent
import java.util.LinkedHashMap

class OnBoardingNotificationFragment : BaseFragment<NotificationSettingsBinding>() {

    override fun createViewBinding(view: View): NotificationSettingsBinding =
        NotificationSettingsBinding.bind(view)

    /**
     * Scoped to the activity, so this screen shares one SettingViewModel with other screens of the
     * same activity.
     */
    private val settingViewModel: SettingViewModel by activityViewModels { viewModelFactory }
    var continueTapped = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_on_boarding_notification, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Logs the page view each time the view is created.
        analyticsManager.trackPage(
            SectionEvent("", "", null, "/manage-notifications", "cna", LinkedHashMap())
        )

        viewBinding?.manageNotificationButton?.setOnClickListener(::onContinueClicked)
        // Observed with the view's lifecycle, so callbacks stop once the view is destroyed.
        settingViewModel.notificationEnabledLiveData.observe(
            viewLifecycleOwner,
            ::onNotificationSettingChanged
        )
    }

    /**
     * Records that notifications were asked for (once), then asks for permission; the result comes back
     * through notificationEnabledLiveData.
     */
    private fun onContinueClicked(view: View) {
        if (mainUiViewModel.shouldRequestNotification()) {
            mainUiViewModel.updateNotificationRequest()
        }
        // Set first: an already granted permission answers at once, within the request.
        continueTapped = true
        settingViewModel.requestNotificationPermission()
    }

    private fun onNotificationSettingChanged(enablePushNotifications: Boolean) {
        // Only a grant changes push; a denial leaves the current push setting as it is.
        if (enablePushNotifications) {
            settingViewModel.setPushEnabled(true)
        }

        if (continueTapped) {
            navigateToMain()

            trackNotificationAction(enablePushNotifications)

            saveNotificationPreference(enablePushNotifications)
        }
    }

    fun navigateToMain() {
        findNavController().navigate(MainNavigation.openMain())
    }

    fun trackNotificationAction(isGranted: Boolean) {
        // For example, false logs manage_notification_denied.
        val actionName =
            if (isGranted) "manage_notification_granted" else "manage_notification_denied"

        analyticsManager.trackAction(
            FeatureDrivenActionEvent(actionName, "cna", emptyList(), emptyMap())
        )
    }

    /**
     * This screen has no RecyclerViews to give the base class.
     */
    override fun getRecyclerViews(): MutableList<RecyclerView>? = null

    /**
     * Sends the same granted flag to mixPanelViewModel as notificationClick.
     */
    fun saveNotificationPreference(isGranted: Boolean) {
        mixPanelViewModel.track(AppOnboardingNotification(notificationClick = isGranted))
    }
}
