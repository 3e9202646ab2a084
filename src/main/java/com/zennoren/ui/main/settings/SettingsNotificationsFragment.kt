/*
 * Shows the notification settings as a Compose screen inside a view-binding layout and reports
 * toggle changes as an analytics user property. It shares an activity-scoped SettingViewModel: the
 * notification config is requested whenever the view is created, permission state is resynced on
 * every resume, and each change from the screen becomes a list of enabled section titles.
 */
package com.zennoren.ui.main.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.binding.NotificationSettingBinding
import app.theme.AppTheme
import com.zennoren.R
import com.zennoren.analytics.UserPropertyEvent
import com.zennoren.analytics.domain.SectionEvent
import com.zennoren.settings.model.TextSize
import com.zennoren.ui.BaseFragment
import com.zennoren.ui.SettingViewModel
import com.newrelic.agent.android.instrumentation.Instrumented
import notificationsettings.NotificationSettingScreen

@Instrumented
class SettingsNotificationsFragment : BaseFragment<NotificationSettingBinding>() {

    /**
     * Activity scope means this instance and its state are shared with other fragments of the same
     * activity.
     */
    private val viewModel: SettingViewModel by activityViewModels { viewModelFactory }
    override fun getRecyclerViews(): List<RecyclerView>? = null

    override fun createViewBinding(view: View) = NotificationSettingBinding.bind(view)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel.fetchNotificationConfig()
        return inflater.inflate(R.layout.fragment_settings_notifications, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so permission changes made while the fragment was paused are
        // picked up.
        viewModel.syncPermissionGranted()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        analyticsManager.trackPage(
            SectionEvent("", "", null, "/settings/notification", "cna", mutableMapOf())
        )
        viewBinding?.run {
            toolbar.tvName.text = getString(R.string.notifications)
            toolbar.ivBack.setOnClickListener { findNavController().popBackStack() }
            cvNotificationSetting.setContent {
                AppTheme(textSize = TextSize.MEDIUM) {
                    NotificationSettingScreen(
                        viewModel = viewModel,
                        onChange = { toggles -> trackNotificationTags(toggles) },
                    )
                }
            }
        }
    }

    fun trackNotificationTags(toggles: Map<String, Boolean>) {
        // Reads the current state once; if no data is loaded yet, the titles fall back to raw ids.
        val sections = viewModel.notificationSectionsState.value.data.orEmpty()
            .filter { it.parentId != "global" }
        val titleById = sections.associate { it.parentId to it.title }
        // Example: toggles {global=true, a=true, b=false} with a titled "World" gives ["world"];
        // with global off, an empty list is still tracked.
        val taggedSections = if (toggles["global"] == true) {
            toggles
                .filter { (id, enabled) -> enabled && id != "global" }
                .map { (id, _) -> (titleById[id] ?: id).lowercase() }
        } else {
            emptyList()
        }
        mixPanelViewModel.track(
            UserPropertyEvent(userPropertyMap = mapOf("cna_push_notification_tags" to taggedSections))
        )
    }
}
