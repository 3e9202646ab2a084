/*
 * Reads feature flags, a remote high-CPM config and a locally stored fallback config from SDK
 * settings with Gson, then turns the item for each format into a map from ad network to limit.
 * Only interstitial and rewarded formats ever get limits. loadConfig must run first, because every
 * getter reads the three fields it fills, and until then they return null. Remote and fallback
 * limits both go through buildLimits, which yields nothing unless the format's feature flag is
 * enabled. Fallback limits also set a per-format applied marker.
 */
package com.mibefen.sdk.engine.features.highcpm

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import p.haeg.adnetwork.AdTimeoutBase
import p.haeg.adnetwork.SdkConfigHolder
import p.haeg.adnetwork.SdkSettings

internal class HighCpmLimitManager : AdTimeoutBase<HighCpmData.HighCpmLimit>() {

    private var remoteConfig: HighCpmData.HighCpmSdkConfig? = null
    private var fallbackConfig: HighCpmData.HighCpmSdkConfig? = null
    private var featureFlag: HighCpmData.HighCpmFeatureFlag? = null

    override fun loadConfig() {
        val sdkSettings = SdkSettings

        // The feature flag is replaced only when the "ff" object is present, so a missing key
        // keeps the earlier value.
        sdkSettings.remoteSettings().featuresJson().optJSONObject("ff")?.let { json ->
            featureFlag = gson().fromJson(json.toString(), HighCpmData.HighCpmFeatureFlag::class.java)
        }

        // Unlike the other two fields, the remote config is reassigned on every load.
        remoteConfig = gson().fromJson(
            sdkSettings.remoteSettings().highCpmJson().toString(),
            HighCpmData.HighCpmSdkConfig::class.java
        )

        // The fallback config is set only when both nested objects exist.
        sdkSettings.localSettings().settingsJson().optJSONObject("b")?.optJSONObject("f")?.let { json ->
            fallbackConfig = gson().fromJson(json.toString(), HighCpmData.HighCpmSdkConfig::class.java)
        }
    }

    override fun getRemoteLimits(adFormat: AdFormat): Map<AdSdk, HighCpmData.HighCpmLimit>? =
        when (adFormat) {
            AdFormat.INTERSTITIAL -> buildNonEmptyLimits(adFormat, remoteConfig?.highCpmInterstitial)
            AdFormat.REWARDED -> buildNonEmptyLimits(adFormat, remoteConfig?.highCpmRewarded)
            else -> null
        }

    /**
     * Default limits are never provided for any format.
     */
    override fun getDefaultLimits(adFormat: AdFormat): Map<AdSdk, HighCpmData.HighCpmLimit>? = null

    override fun getHighCpmLimits(adFormat: AdFormat): Map<AdSdk, HighCpmData.HighCpmLimit>? =
        when (adFormat) {
            // takeIf turns an empty map into null, so the applied marker is set only when at least
            // one limit was built.
            AdFormat.INTERSTITIAL -> buildNonEmptyLimits(adFormat, fallbackConfig?.highCpmInterstitial)
                ?.also { interstitialLimitApplied().set(true) }
            AdFormat.REWARDED -> buildNonEmptyLimits(adFormat, fallbackConfig?.highCpmRewarded)
                ?.also { rewardedLimitApplied().set(true) }
            else -> null
        }

    override fun isFeatureEnabled(adFormat: AdFormat): Boolean {
        return when (adFormat) {
            AdFormat.INTERSTITIAL -> featureFlag?.highCpmInterstitial?.enabled ?: false
            AdFormat.REWARDED -> featureFlag?.highCpmRewarded?.enabled ?: false
            else -> false
        }
    }

    /**
     * Every network counts as enabled, so filtering happens only through the limit values.
     */
    override fun isNetworkEnabled(adFormat: AdFormat, adNetwork: AdSdk): Boolean = true

    override fun hasLimit(adFormat: AdFormat, adNetwork: AdSdk): Boolean {
        return when (adFormat) {
            // A network has a limit only if its stored value is strictly positive, so a missing
            // entry and 0.0 both mean no limit.
            AdFormat.INTERSTITIAL -> (interstitialLimits()?.get(adNetwork)?.value ?: 0.0) > 0.0
            AdFormat.REWARDED -> (rewardedLimits()?.get(adNetwork)?.value ?: 0.0) > 0.0
            else -> false
        }
    }

    override fun isSdkNotReady(adFormat: AdFormat): Boolean {
        val sdkConfigHolder = SdkConfigHolder
        return sdkConfigHolder.config() == null || sdkConfigHolder.isDisabled()
    }


    fun buildLimits(
        adFormat: AdFormat,
        item: HighCpmData.HighCpmItem?
    ): Map<AdSdk, HighCpmData.HighCpmLimit> {
        val result = mutableMapOf<AdSdk, HighCpmData.HighCpmLimit>()
        // Both early exits return an empty map, and a null enabled value counts as enabled.
        if (!isFeatureEnabled(adFormat)) return result
        if (item == null || item.enabled == false) return result
        val networks = item.networks
        // Without an explicit network list the limit applies to every supported network
        if (networks.isNullOrEmpty()) {
            supportedNetworks(adFormat)
                .forEach { sdk ->
                    result[sdk] = HighCpmData.HighCpmLimit(
                        value = item.highCpmLimit,
                        currency = item.currency ?: "USD"
                    )
                }
        }
        else {
            // For example, with supported networks A, B and C and a list of ["B"], the result is
            // A=0.0, B=limit and C=0.0. Names that valueFrom cannot resolve are skipped, and a
            // listed network outside the supported set still gets an entry.
            supportedNetworks(adFormat)
                .forEach { sdk -> result[sdk] = HighCpmData.HighCpmLimit(value = 0.0, currency = item.currency ?: "USD") }
            networks.forEach {
                val sdk = AdSdk.valueFrom(it)
                if (sdk != null) {
                    result[sdk] = HighCpmData.HighCpmLimit(
                        item.highCpmLimit,
                        currency = item.currency ?: "USD"
                    )
                }
            }
        }

        return result
    }


    /**
     * Empty results become null, so a disabled or empty item looks the same to callers as an
     * unsupported format.
     */
    fun buildNonEmptyLimits(
        adFormat: AdFormat,
        item: HighCpmData.HighCpmItem?
    ): Map<AdSdk, HighCpmData.HighCpmLimit>? = buildLimits(adFormat, item).takeIf { it.isNotEmpty() }
}
