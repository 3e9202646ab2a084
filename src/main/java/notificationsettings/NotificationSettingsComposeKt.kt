/*
 * Renders a notification settings list in Compose and turns switch taps into view-model calls plus
 * a reported settings map. NotificationSettingScreen collects the view model's flows into state
 * and hands plain values and callbacks to NotificationSettingsContent, which lays out section
 * headers and channel rows in a LazyColumn inside PullToRefresh. Taps go back through
 * SwitchWrapper's toggleable row to updateSectionSetting or updateChannelSetting. Those first call
 * the view model, then give the caller a new map built from the currently collected settings,
 * where section entries are keyed by parentId and channel entries by channel name.
 */
package notificationsettings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zennoren.model.Resource
import com.zennoren.model.Status
import com.zennoren.settings.model.NotificationChannel
import com.zennoren.settings.model.NotificationSection
import com.zennoren.ui.SettingViewModel
import com.zennoren.ui.compose.AppText
import com.zennoren.ui.compose.PullToRefresh
import com.zennoren.ui.compose.NotificationSwitch
import app.theme.AppTheme

/**
 * Handles one channel switch: the view model gets the change, and the caller gets the collected
 * map with that key overwritten. For example, with {"global": true, "News": false}, turning News
 * on reports {"global": true, "News": true}.
 */
private fun updateChannelSetting(
    model: SettingViewModel,
    onChange: (Map<String, Boolean>) -> Unit,
    settingsState: State<Map<String, Boolean>>,
    key: String,
    enabled: Boolean
) {
    model.toggleNotificationTag(key, enabled)
    val map = valueOfSettingsMap(settingsState)
    // The key is set explicitly rather than waiting for the flow, because the state read here may
    // not yet hold the view model's update.
    onChange(map + (key to enabled))
}

/**
 * Handles a section switch: it may fire onGlobalEnabled, then forwards the change to the view
 * model and reports a rebuilt settings map.
 */
private fun updateSectionSetting(
    onGlobalEnabled: () -> Unit,
    model: SettingViewModel,
    onChange: (Map<String, Boolean>) -> Unit,
    globalFlagState: MutableState<Boolean>,
    settingsState: State<Map<String, Boolean>>,
    section: NotificationSection,
    enabled: Boolean
) {
    // globalFlag is only ever set to true here, so onGlobalEnabled fires at most once while the
    // remembered state lives, on the first time the global section is switched on.
    if (section.parentId == "global" && enabled && !getGlobalFlag(globalFlagState)) {
        setGlobalFlag(globalFlagState, true)
        onGlobalEnabled()
    }
    model.toggleNotificationSection(section, enabled)
    val map = when {
        // Turning the global section off reports an empty map, dropping every section and channel
        // entry.
        section.parentId == "global" && !enabled -> emptyMap()
        // Turning the game section off also forces each of its channel names to false. For
        // example, {"game": true, "A": true} with channels A and B becomes {"game": false, "A":
        // false, "B": false}.
        section.parentId == "game" && !enabled -> {
            valueOfSettingsMap(settingsState) + (section.parentId to enabled) +
                (section.categories.associate { it.name to false })
        }

        else -> valueOfSettingsMap(settingsState) + (section.parentId to enabled)
    }
    onChange(map)
}

/**
 * Reading .value inside a composable subscribes that scope to recomposition; inside a click
 * callback it just returns the latest collected value.
 */
private fun valueOfSettingsMap(state: State<Map<String, Boolean>>) = state.value

private fun valueOfBoolean(state: State<Boolean>) = state.value

private fun valueOfResource(state: State<Resource<List<NotificationSection>>>) = state.value

private fun getGlobalFlag(state: MutableState<Boolean>) = state.value

private fun setGlobalFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun resetSettings(model: SettingViewModel) {
    // Bound to the pull-to-refresh action, so a refresh re-fetches the notification config through
    // the view model.
    model.fetchNotificationConfig()
}

/**
 * Prefixes the channel id with the section's parentId, so the same channel id under two sections
 * still gives distinct LazyColumn keys.
 */
private fun channelKey(s: String, notificationChannel: NotificationChannel): Any =
    "$s-${notificationChannel.id}"

@Composable
private fun NotificationSettingsContent(
    list: List<NotificationSection>,
    map: Map<String, Boolean>,
    enabled: Boolean,
    enabled1: Boolean,
    enabled2: Boolean,
    enabled3: Boolean,
    onOpen: () -> Unit,
    onChannel: (String, Boolean) -> Unit,
    onSection: (NotificationSection, Boolean) -> Unit
) {
    // Receives the screen's enabled flag and the loading flag positionally, in that order.
    PullToRefresh(
        enabled3,
        enabled2,
        onRefresh = { onOpen() },
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp, vertical = 12.dp)
        ) {
            item { Spacer(modifier = Modifier.height(18.dp)) }

            // Both the value of systemPermissionFlow and the value of permissionGrantedState must
            // be true before any section or channel is listed.
            val shouldShowSubscription = enabled && enabled1
            if (shouldShowSubscription) {
                list.forEach { section ->
                    val id = section.parentId
                    // A section missing from the map counts as on; only an explicit false turns it
                    // off.
                    val isSectionEnabled = if (enabled1) map[id] != false else false
                    // parentId is the item key, so it must be unique across sections, because
                    // LazyColumn rejects duplicate keys.
                    item(key = id) {
                        sectionItem(section, isSectionEnabled, onSection)
                    }
                    // Channel rows and the trailing spacer appear only under a section that is on.
                    if (isSectionEnabled) {
                        items(section.categories, key = { channelKey(id, it) }) { notificationChannel ->
                            // A channel without a stored value falls back to its own default
                            val checked = map[notificationChannel.name] ?: notificationChannel.defaultEnabled
                            Spacer(modifier = Modifier.height(4.dp))
                            CategoryRow(title = notificationChannel.name, enabled = checked) {
                                onChannel(notificationChannel.name, it)
                            }
                            Spacer(modifier = Modifier.height(4.dp))
                            HorizontalDivider(thickness = 1.dp)
                        }
                        item { Spacer(modifier = Modifier.height(24.dp)) }
                    }
                }
                // Ends the list builder early so the global-only fallback below is not added as
                // well.
                return@LazyColumn
            }

            // Otherwise only the global section is listed
            list.firstOrNull { it.parentId == "global" }?.let { section ->
                item {
                    // This branch runs only when enabled && enabled1 is false, so the global
                    // switch is drawn unchecked and its category header is hidden.
                    globalSectionItem(section, enabled, enabled1, onSection)
                }
            }
        }
    }
}

@Composable
private fun globalSectionItem(
    section: NotificationSection,
    enabled: Boolean,
    enabled1: Boolean,
    onSection: (NotificationSection, Boolean) -> Unit
) {
    // Unlike sectionItem, the switch state here is the two permission flags combined, not the
    // section's stored value.
    SectionHeader(
        title = section.title,
        desc = section.desc,
        categoryHeader = section.categoryHeader,
        enabled = enabled && enabled1,
    ) {
        notifySectionToggle(onSection, section, it)
    }
}

/**
 * Shared by both section builders so a header's toggle always reports the section it belongs to.
 */
private fun notifySectionToggle(
    onSection: (NotificationSection, Boolean) -> Unit,
    section: NotificationSection,
    enabled: Boolean
) {
    onSection(section, enabled)
}

@Composable
private fun sectionItem(
    section: NotificationSection,
    enabled: Boolean,
    onSection: (NotificationSection, Boolean) -> Unit
) {
    SectionHeader(
        title = section.title,
        desc = section.desc,
        categoryHeader = section.categoryHeader,
        enabled = enabled,
    ) {
        notifySectionToggle(onSection, section, it)
    }
}

@Composable
private fun SectionHeader(
    title: String,
    desc: String,
    categoryHeader: String,
    enabled: Boolean,
    onChange: (Boolean) -> Unit
) {
    // Stacks the title, a switch row carrying the description, and a divider; when enabled, the
    // category header and a second divider follow.
    Column {
        AppText(
            text = title,
            style = AppTheme.appTypography.notificationSectionTitle,
        )
        Spacer(modifier = Modifier.height(10.dp))
        SwitchWrapper(
            enabled = enabled,
            onChange = onChange,
        ) {
            AppText(
                text = desc,
                style = AppTheme.appTypography.notificationSectionSwitchDesc.copy(fontWeight = FontWeight.Medium),
                modifier = Modifier.weight(1f).padding(end = 8.dp)
            )
        }
        Spacer(modifier = Modifier.height(25.dp))
        HorizontalDivider(thickness = 1.dp)
        Spacer(modifier = Modifier.height(20.dp))
        // The category header is shown only when the section is on, which matches the channel rows
        // listed under it.
        if (enabled) {
            AppText(
                text = categoryHeader,
                style = AppTheme.appTypography.notificationCategorySwitchDesc,
            )
            Spacer(modifier = Modifier.height(20.dp))
            HorizontalDivider(thickness = 1.dp)
        }
    }
}

@Composable
private fun SwitchWrapper(
    enabled: Boolean,
    onChange: (Boolean) -> Unit,
    content: @Composable RowScope.() -> Unit
) {
    // The whole row is the touch and accessibility target. toggleable calls onChange with the
    // negation of enabled on each tap and exposes the row as a single Switch.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 52.dp)
            .toggleable(
                value = enabled,
                role = Role.Switch,
                onValueChange = onChange
            )
            .padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        content()
        // Passes null as the change callback, so toggling is left to the row's toggleable modifier
        // rather than the switch itself.
        NotificationSwitch(
            checked = enabled,
            onCheckedChange = null,
        )
    }
}

@Composable
private fun CategoryRow(
    title: String,
    enabled: Boolean,
    onChange: (Boolean) -> Unit
) {
    SwitchWrapper(
        enabled = enabled,
        onChange = onChange,
    ) {
        // weight(1f) makes the title take the free width, which pushes the switch to the row's
        // end.
        AppText(
            text = title,
            style = AppTheme.appTypography.body,
            modifier = Modifier.weight(1f).padding(end = 16.dp)
        )
    }
}

/**
 * Entry point. The caller's enabled flag goes only to PullToRefresh; onChange receives each
 * rebuilt settings map, and onGlobalEnabled fires when the global section is first turned on.
 */
@Composable
fun NotificationSettingScreen(
    viewModel: SettingViewModel,
    enabled: Boolean = true,
    onGlobalEnabled: () -> Unit = {},
    onChange: (Map<String, Boolean>) -> Unit = { _ -> },
) {
    val tagSettingsFlow = viewModel.tagSettingsFlow
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so these
    // values can be stale until the screen is visible again.
    val settingsState = tagSettingsFlow.collectAsStateWithLifecycle()
    val systemPermissionFlow = viewModel.systemPermissionFlow
    val systemPermission = systemPermissionFlow.collectAsStateWithLifecycle()
    val notificationSectionsState = viewModel.notificationSectionsState
    val sectionsState = notificationSectionsState.collectAsStateWithLifecycle()
    val permissionGrantedState = viewModel.permissionGrantedState
    val permissionGranted = permissionGrantedState.collectAsStateWithLifecycle()
    // The loading flag comes from the resource status, and sections default to an empty list while
    // the resource has no data.
    val isFetching = valueOfResource(sectionsState).status == Status.LOADING
    // remember keeps this flag across recompositions, so updateSectionSetting can tell whether the
    // global section was already turned on during this composition.
    val globalFlag = remember { mutableStateOf(false) }
    val sections = valueOfResource(sectionsState).data ?: emptyList()
    val activeSettings = valueOfSettingsMap(settingsState)
    val canReceiveNotifications = valueOfBoolean(systemPermission)
    val hasSystemPermission = valueOfBoolean(permissionGranted)
    NotificationSettingsContent(
        list = sections,
        map = activeSettings,
        enabled = canReceiveNotifications,
        enabled1 = hasSystemPermission,
        enabled2 = isFetching,
        enabled3 = enabled,
        onOpen = { resetSettings(viewModel) },
        onChannel = { key, value ->
            updateChannelSetting(viewModel, onChange, settingsState, key, value)
        },
        onSection = { section, value ->
            updateSectionSetting(
                onGlobalEnabled = onGlobalEnabled,
                model = viewModel,
                onChange = onChange,
                globalFlagState = globalFlag,
                settingsState = settingsState,
                section = section,
                enabled = value,
            )
        }
    )
}
