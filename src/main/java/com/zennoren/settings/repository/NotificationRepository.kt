/*
 * Keeps the user's notification choices in three places at once: boolean entries in prefs, two
 * StateFlows the UI can observe, and Airship channel tags plus the Airship push switch.
 * fetchNotifications loads sections through NotificationMapper. It either resets everything to
 * server defaults or, for cached data, runs a one-time migration from legacy settings. It also
 * fills the channel lookup that isGameSeriesEnabled needs, so that check is false until a fetch
 * has succeeded. The setters update a StateFlow first, then prefs, then tags, and a prefs listener
 * re-reads every boolean on each change so the channel flow also follows outside writes.
 */
package com.zennoren.settings.repository

import android.content.SharedPreferences
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.edit
import app.settings.NotificationMapper
import com.zennoren.model.Resource
import com.zennoren.settings.model.NotificationSection
import com.zennoren.settings.network.NotificationCategoryService
import com.urbanairship.UAirship
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Repository responsible for loading notification categories, managing
 * Airship tags and the notification preferences.
 */
class NotificationRepository(
    private val notificationCategoryService: NotificationCategoryService,
    private val uAirship: UAirship,
    private val prefs: SharedPreferences,
    private val settingPrefs: SharedPreferences,
    private val notificationManagerCompat: NotificationManagerCompat,
) {
    /**
     * Holds every boolean entry in prefs, keyed by channel name, by section parentId and by the
     * global key; an absent key counts as off in isGameSeriesEnabled.
     */
    private val channelEnabledState =
        MutableStateFlow(readBooleanPrefs(prefs))
    val channelEnabledFlow: StateFlow<Map<String, Boolean>> = channelEnabledState.asStateFlow()

    /**
     * Defaults to true when nothing is stored yet, unlike readPreference, which defaults to false.
     */
    private val globalEnabledState =
        MutableStateFlow(prefs.getBoolean(GLOBAL_KEY, true))
    val globalEnabledFlow: StateFlow<Boolean> = globalEnabledState.asStateFlow()

    /**
     * Maps a channel id to its section parentId and channel name. It is filled only by
     * fetchNotifications and never cleared, so ids from earlier fetches stay in it.
     */
    private val channelSectionMap = mutableMapOf<String, Pair<String, String>>()

    private val debounceMillis = 500L
    private val pendingJobs = mutableMapOf<String, Job>()

    /**
     * Kept in a field because SharedPreferences holds registered listeners only weakly, so an
     * inline lambda could be collected and stop firing. It re-reads the whole file rather than
     * patching the changed key.
     */
    private val preferenceListener =
        SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, _ ->
            channelEnabledState.value = readBooleanPrefs(sharedPreferences)
        }

    init {
        prefs.registerOnSharedPreferenceChangeListener(preferenceListener)
    }


    /**
     * Fetch notification configuration from the API and handle migration of
     * old user preferences.
     */
    suspend fun fetchNotifications(
        fromCache: Boolean,
        isMigrate: Boolean,
    ): Resource<List<NotificationSection>> {
        return try {
            // A null config becomes an error result with no data, and the early return leaves
            // prefs, tags and the lookup map untouched.
            val config = notificationCategoryService.fetchNotificationConfig()
            val sections =
                config?.let { NotificationMapper.toSections(it) } ?: return Resource.error(
                    Exception("Empty data"),
                    null,
                )

            // A fresh network load overwrites every channel and section pref with the server
            // defaults and also marks migration as done, so a later cached load with isMigrate
            // skips migration.
            if (!fromCache) saveChannelSettings(sections)
            // Migration runs only for cached data and only if a section with parentId "global"
            // exists; it does nothing once the migrated flag is set.
            if (fromCache && isMigrate) {
                sections.find { it.parentId == GLOBAL_KEY }?.let { global ->
                    migrateLegacyNotificationSettings(global)
                }
            }

            // Example: a channel with id c1 and name Chan in section s1 stores c1 -> (s1, Chan); a
            // repeated id keeps the last section seen.
            sections.forEach { section ->
                section.categories.forEach { channel ->
                    channelSectionMap[channel.id] = section.parentId to channel.name
                }
            }

            Resource.success(sections)
        } catch (e: Exception) {
            // Only Exception is caught here, and the error carries no data.
            Resource.error(e, null)
        }
    }

    /**
     * Read a boolean preference from shared preferences.
     */
    fun readPreference(key: String): Boolean = prefs.getBoolean(key, false)

    /**
     * True only when the OS allows notifications, the global switch is on, the id is known, and
     * both its section entry and its channel-name entry are true. With c1 -> (s1, Chan), the state
     * {s1=true, Chan=false} gives false.
     */
    fun isGameSeriesEnabled(gameSeries: String): Boolean =
        areSystemNotificationsEnabled() &&
                globalEnabledState.value &&
                channelSectionMap[gameSeries]?.let { (parentId, gameId) ->
                    channelEnabledState.value[parentId] == true &&
                            channelEnabledState.value[gameId] == true
                } == true

    fun areSystemNotificationsEnabled(): Boolean =
        notificationManagerCompat.areNotificationsEnabled()


    /**
     * Copies the legacy on/off value from settingPrefs (missing counts as off) into the global
     * switch. It then turns on exactly those global-section channels whose names are already
     * Airship tags.
     */
    private fun migrateLegacyNotificationSettings(global: NotificationSection) {
        if (!settingPrefs.getBoolean(HAS_MIGRATE_KEY, false)) {
            // Carry the legacy global notification setting over
            val isGlobalEnabled =
                settingPrefs.getBoolean(
                    HAS_NOTIFICATION_KEY,
                    false
                ) // Read the global setting
            // This also writes the global pref and updates Airship's push switch.
            setGlobalEnabled(isGlobalEnabled) // Set the global setting

            // Save the setting for each channel of the global section
            val editor = prefs.edit()
            global.categories.forEach { channel ->
                // Enable each channel that is already among the Airship tags
                editor.putBoolean(channel.name, uAirship.channel.tags.contains(channel.name))
            }
            editor.apply()

            // Save the migration status
            val settingPrefsEditor = settingPrefs.edit()
            // Same key as HAS_MIGRATE_KEY, written here as a literal.
            settingPrefsEditor.putBoolean("has_notification_migrated", true)
            settingPrefsEditor.apply()
        }
    }

    /**
     * Converts a SharedPreferences instance into a map of only boolean entries.
     */
    private fun readBooleanPrefs(pref: SharedPreferences): Map<String, Boolean> =
        pref.all.filterValues { it is Boolean }
            .mapValues { (_, v) -> v as Boolean }

    /**
     * Persist the default notification settings and update the Airship tags.
     */
    private fun saveChannelSettings(notificationSections: List<NotificationSection>) {
        // The local name shadows the prefs field with its editor; everything below is written in
        // one apply at the end.
        val prefs = prefs.edit()

        val subscribeTopics = mutableSetOf<String>()
        val unsubscribeTopics = mutableSetOf<String>()

        // A section counts as enabled if any of its channels is on by default. Example: section s1
        // titled Sports, with A on and B off, adds tags A and Sports, removes B, and stores
        // A=true, B=false, s1=true.
        notificationSections.forEach { section ->
            var isAnyChannelEnabled = false
            section.categories.forEach { channel ->
                if (channel.defaultEnabled) {
                    subscribeTopics += channel.name
                    isAnyChannelEnabled = true
                } else {
                    unsubscribeTopics += channel.name
                }
                prefs.putBoolean(channel.name, channel.defaultEnabled)
            }

            // The global section sets only the in-memory global flag and its pref. Its title never
            // becomes a tag, and the Airship push switch is not touched here.
            if (section.parentId == GLOBAL_KEY) {
                globalEnabledState.value = isAnyChannelEnabled
            } else if (isAnyChannelEnabled) {
                subscribeTopics += section.title
            } else {
                unsubscribeTopics += section.title
            }
            prefs.putBoolean(section.parentId, isAnyChannelEnabled)
        }

        // Adds are queued before removes in a single tag edit.
        val tagGroup = uAirship.channel.editTags()
        tagGroup.addTags(subscribeTopics) // Add tags
        tagGroup.removeTags(unsubscribeTopics) // Remove tags
        tagGroup.apply()

        prefs.apply()
        val settingPrefsEditor = settingPrefs.edit()
        settingPrefsEditor.putBoolean("has_notification_migrated", true)
        settingPrefsEditor.apply()
    }


    /**
     * State is updated before prefs so the flow shows the toggle at once; the prefs write then
     * fires the listener, which re-reads the same value.
     */
    suspend fun setSectionEnabled(section: NotificationSection, enabled: Boolean) {
        val currentMap = channelEnabledState.value

        // Update local state immediately for section (category) settings
        val updatedMap = currentMap.toMutableMap()
        updatedMap[section.parentId] = enabled
        channelEnabledState.value = updatedMap

        // The global section is handed entirely to setGlobalEnabled and leaves channel tags alone.
        if (section.parentId == GLOBAL_KEY) {
            setGlobalEnabled(enabled)
        } else {
            val subscribeTopics = mutableSetOf<String>()
            val unsubscribeTopics = mutableSetOf<String>()

            prefs.edit {
                putBoolean(section.parentId, enabled)
            }

            // Channel prefs are not changed. A channel keeps its tag only if the section is being
            // enabled and its own entry is true, so disabling a section drops all its channel tags
            // and re-enabling restores only the channels still switched on.
            section.categories.forEach { channel ->
                if (enabled && updatedMap[channel.name] == true) {
                    subscribeTopics += channel.name
                } else {
                    unsubscribeTopics += channel.name
                }
            }

            if (enabled) {
                subscribeTopics += section.title
            } else {
                unsubscribeTopics += section.title
            }

            val tagGroup = uAirship.channel.editTags()
            tagGroup.addTags(subscribeTopics)
            tagGroup.removeTags(unsubscribeTopics)
            tagGroup.apply()
        }
    }


    /**
     * Subscribe or unsubscribe a specific channel to notifications.
     */
    suspend fun setChannelEnabled(channel: String, enabled: Boolean) {
        // Only this channel's pref and tag change; the section and global switches are not
        // consulted.
        val currentMap = channelEnabledState.value
        val updatedMap = currentMap.toMutableMap()
        updatedMap[channel] = enabled
        channelEnabledState.value = updatedMap

        prefs.edit { putBoolean(channel, enabled) }

        if (enabled) {
            uAirship.channel.editTags().addTag(channel).apply()
        } else {
            uAirship.channel.editTags().removeTag(channel).apply()
        }
    }

    /**
     * Globally enable or disable all notifications.
     */

    fun setGlobalEnabled(enabled: Boolean) {
        // The pref keeps the user's choice even when Airship is given false.
        prefs.edit { putBoolean(GLOBAL_KEY, enabled) }

        globalEnabledState.value = enabled

        // Airship push is on only if both the user and the OS allow it: enabled true with system
        // notifications blocked passes false.
        uAirship.pushManager.setUserNotificationsEnabled(
            enabled && areSystemNotificationsEnabled()
        )
    }

    companion object {
        /**
         * Used both as the parentId of the global section and as the pref key for the global
         * switch.
         */
        private const val GLOBAL_KEY = "global"
        private const val HAS_MIGRATE_KEY = "has_notification_migrated"
        /**
         * Legacy key, read from settingPrefs only during migration.
         */
        private const val HAS_NOTIFICATION_KEY = "has_notification"
    }
}
