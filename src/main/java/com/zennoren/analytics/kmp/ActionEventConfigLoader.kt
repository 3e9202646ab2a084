package com.zennoren.analytics.kmp

import android.app.Application
import android.content.SharedPreferences
import com.zennoren.content.network.AnalyticsStaticService
import com.zennoren.di.App

/**
 * Loads the action event config JSON from three sources:
 *
 * 1. **Bundled asset** — `assets/action_events_config.json`
 *
 * 2. **Local cache** — `SharedPreferences` key `action_event_config`
 *
 * 3. **Remote** — fetched through [AnalyticsStaticService].
 */
class ActionEventConfigLoader(
    private val application: Application,
    @App private val sharedPreferences: SharedPreferences,
    private val analyticsStaticService: AnalyticsStaticService,
) {
    private companion object {
        private const val SP_CONFIG_KEY = "action_event_config"

        const val CONFIG_ASSET_NAME = "action_events_config.json"
    }

    // ── Tier 1: Bundled asset ──────────────────────────────────────

    /**
     * Reads the bundled `action_events_config.json` from the assets
     * folder. Returns `null` if the asset cannot be read or is not a
     * valid config.
     */
    fun readBundledConfig(): String? = try {
        // use closes the asset stream even if reading throws; a missing or unreadable asset falls
        // to the catch and yields null.
        application.assets.open(CONFIG_ASSET_NAME).bufferedReader().use { it.readText() }
            .takeIf { isValidConfig(it) }
    } catch (_: Exception) {
        null
    }

    // ── Tier 2: Local cache ────────────────────────────────────────

    /**
     * Persists the given [json] in SharedPreferences.
     */
    fun cacheConfig(json: String) {
        // apply writes to disk in the background, but a read right after this call already sees
        // the new value.
        sharedPreferences.edit().putString(SP_CONFIG_KEY, json).apply()
    }

    /**
     * Reads the cached config from SharedPreferences, if it is valid.
     */
    fun readCachedConfig(): String? = sharedPreferences.getString(SP_CONFIG_KEY, null)
        ?.takeIf { isValidConfig(it) }

    // ── Tier 3: Remote ─────────────────────────────────────────────

    /**
     * Attempts to fetch the config from the remote service.
     * Returns the raw JSON string or `null` on any failure.
     */
    suspend fun fetchRemoteConfig(): String? = try {
        val response = analyticsStaticService.getActionJsonConfig()
        if (response.isSuccessful) {
            // A successful response with no body, or one that fails validation, also yields null.
            response.body()?.string()?.takeIf { isValidConfig(it) }
        } else {
            null
        }
    } catch (_: Exception) {
        null
    }

    // ── Validation ─────────────────────────────────────────────────

    /**
     * Quick validation: the raw JSON must be non-blank and contain
     * the `featureEvents` key.
     */
    fun isValidConfig(json: String): Boolean {
        // This is a substring check, not a parse: malformed JSON that mentions "featureEvents"
        // passes, and an empty or whitespace-only string fails.
        return json.isNotBlank() && json.contains("\"featureEvents\"")
    }
}
