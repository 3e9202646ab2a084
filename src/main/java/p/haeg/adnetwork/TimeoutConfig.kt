/*
 * Decides how many seconds an interstitial or rewarded ad may take on each ad network, and whether
 * a network or format is handled at all. Limits come from three sources: the settings config JSON,
 * the timeLimitsJson of the SDK config, and the typed timeLimits in SdkConfigHolder. Each source
 * is turned into a network-to-seconds map by buildTimeoutMap, and an empty map becomes null. The
 * fetched flags record which source gave data. Formats other than interstitial and rewarded get no
 * timeouts, and isNetworkAllowed and isReady answer false for them.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.configuration.TimeLimitConfig
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject

/**
 * Timeouts per ad network for interstitial and rewarded ads.
 */
internal class TimeoutConfig : AdTimeoutBase<Int>() {

    // Set once timeouts were loaded from the SDK config.
    private var fetched = AtomicBoolean(false)
    /**
     * The flag is replaced by a new object rather than set to false, and the interstitialFetched
     * and rewardedFetched flags are left untouched.
     */
    override fun reset() {
        fetched = AtomicBoolean(false)
    }

    /**
     * A network counts only when its timeout is positive; a missing entry or a null map yields 0,
     * so a stored 0 also means no timeout.
     */
    override fun hasTimeoutFor(adFormat: AdFormat, adNetwork: AdSdk): Boolean {
        return when (adFormat) {
            AdFormat.INTERSTITIAL -> (interstitialTimeouts()?.getOrElse(
                adNetwork,
                defaultValue = { 0 }) ?: 0) > 0

            AdFormat.REWARDED -> (rewardedTimeouts()?.getOrElse(
                adNetwork,
                defaultValue = { 0 }) ?: 0) > 0

            else -> false
        }
    }

    override fun getTimeouts(adFormat: AdFormat): Map<AdSdk, Int>? {
        val config = SdkSettings.getInstance().configJson
        // An empty result gives null and leaves the per-format fetched flag unset.
        return readTimeLimits(adFormat, config).takeIf { it.isNotEmpty() }?.also {
            when (adFormat) {
                AdFormat.INTERSTITIAL -> interstitialFetched.set(true)
                AdFormat.REWARDED -> rewardedFetched.set(true)
                else -> {}
            }
        }
    }

    override fun isNetworkAllowed(
        adFormat: AdFormat,
        adNetwork: AdSdk
    ): Boolean {
        return when (adFormat) {
            AdFormat.INTERSTITIAL -> {
                // The check is inverted: a network listed in interstitialNetworks is reported as
                // not allowed.
                !SdkSettings.sdkConfig.interstitialNetworks.contains(adNetwork)
            }

            AdFormat.REWARDED -> {
                !SdkSettings.sdkConfig.rewardedNetworks.contains(adNetwork)
            }

            else -> false
        }
    }

    override fun isFormatAllowed(adFormat: AdFormat): Boolean {
        // Restriction is checked only when a config exists and debug mode isn't disabled; with no
        // config every format is allowed.
        if (SdkConfigHolder.config != null && !SdkConfigHolder.isDebugModeDisabled()) {
            if (ClassChecker.isFormatRestricted(SdkConfigHolder.config?.formatSettings, adFormat)) {
                return false
            }
        }
        return true
    }

    override fun isReady(adFormat: AdFormat): Boolean {
        return when (adFormat) {
            AdFormat.INTERSTITIAL -> SdkSettings.sdkConfig.interstitialEnabled
            AdFormat.REWARDED -> SdkSettings.sdkConfig.rewardedEnabled
            else -> false
        }
    }

    fun hasInterstitialTimeouts(): Boolean = !interstitialTimeouts().isNullOrEmpty()
    /**
     * Needs at least two different values: {A=5, B=5} gives false, while {A=5, B=10} gives true.
     */
    fun hasMultipleInterstitial(): Boolean = (interstitialTimeouts()?.values?.distinct()?.size ?: 0) > 1

    fun hasRewardedTimeouts(): Boolean = !rewardedTimeouts().isNullOrEmpty()
    fun hasMultipleRewarded(): Boolean = (rewardedTimeouts()?.values?.distinct()?.size ?: 0) > 1

    override fun toString(): String {
        val interstitial =
            interstitialTimeouts()?.entries?.joinToString(", ") { (key, value) -> "${key.name}=$value" }
                ?: "None"
        val rewarded =
            rewardedTimeouts()?.entries?.joinToString(", ") { (key, value) -> "${key.name}=$value" } ?: "None"
        return """
        Interstitial Timeouts: $interstitial
        Rewarded Timeouts: $rewarded
    """.trimIndent()
    }

    override fun loadFromConfig(adFormat: AdFormat): Map<AdSdk, Int>? {
        // Parses the same way as getTimeouts but from timeLimitsJson, and sets the shared fetched
        // flag only on a non-empty result.
        return readTimeLimits(adFormat, SdkSettings.sdkConfig.timeLimitsJson)
            .takeIf { it.isNotEmpty() }
            ?.also { fetched.set(true) }
    }

    override fun loadTimeLimits(adFormat: AdFormat): Map<AdSdk, Int>? {
        // Needs a non-empty timeLimits map that has an entry for this format; otherwise the result
        // is null and no JSON is read.
        if (!SdkConfigHolder.config?.timeLimits.isNullOrEmpty() &&
            SdkConfigHolder.config?.timeLimits?.containsKey(adFormat) == true
        ) {
            return buildTimeoutMap(
                SdkConfigHolder.config?.timeLimits?.get(adFormat)?.timeLimitInSeconds,
                allowedNetworks(adFormat)
            ).takeIf { it.isNotEmpty() }
        }
        return null
    }

    /**
     * Reads the time limits of the given format from [json] and maps each network to its timeout.
     *
     * @param json JSON object containing timeout configuration data.
     * @return A map where each ad network is associated with its timeout in seconds.
     */
    private fun readTimeLimits(
        format: AdFormat,
        json: JSONObject?,
    ): Map<AdSdk, Int> {
        // The key "tli" holds the interstitial limits and "tlr" the rewarded ones.
        val tagName = when (format) {
            AdFormat.INTERSTITIAL -> "tli"
            AdFormat.REWARDED -> "tlr"
            else -> ""
        }
        return parseTimeLimit(format, tagName, json).let {
            buildTimeoutMap(
                it?.timeLimitInSeconds,
                allowedNetworks(format),
            )
        }
    }

    private fun parseTimeLimit(
        adFormat: AdFormat,
        tagName: String,
        json: JSONObject?,
    ): TimeLimitConfig? {

        json ?: return null
        val obj = json.optJSONObject(tagName) ?: return null
        // A section whose "e" is missing or false is ignored, which leads to an empty map in
        // readTimeLimits.
        if (!obj.optBoolean("e")) return null
        return TimeLimitConfig(adFormat).apply {
            obj.optJSONArray("tl")?.let { array ->
                for (index in 0 until array.length()) {
                    val timeLimit = array.optJSONObject(index) ?: continue
                    // A missing "t" means 0 seconds. Entries of "n" that aren't ints become -1 and
                    // are dropped, and a missing "n" passes an empty id array to AdSdk.valueFrom.
                    val timeInSec = timeLimit.optInt("t", 0)
                    val networks = timeLimit.optJSONArray("n")?.let { int ->
                        IntArray(int.length()) { int.optInt(it, -1) }.filter { it != -1 }.toIntArray()
                    } ?: intArrayOf()
                    appendConfig(timeInSec, AdSdk.valueFrom(networks))
                }
            }
        }
    }

    // Limits without networks apply to all given networks; limits naming networks override them.
    private fun buildTimeoutMap(
        timeLimits: Map<Int, List<AdSdk>>?,
        networks: List<AdSdk>,
    ): Map<AdSdk, Int> {
        // Two passes make named networks win. With {30=[], 10=[X]} and allowed [X, Y], the first
        // pass gives X=30 and Y=30, and the second sets X=10. Among several general limits the
        // last in map order wins, and a named network is added even if it isn't in the allowed
        // list.
        val result = LinkedHashMap<AdSdk, Int>()
        if (timeLimits != null) {
            for ((seconds, _) in timeLimits.filter { it.value.isEmpty() }) {
                for (network in networks) {
                    result[network] = seconds
                }
            }
        }
        if (timeLimits != null) {
            for ((seconds, sdks) in timeLimits.filter { it.value.isNotEmpty() }) {
                for (network in sdks) {
                    result[network] = seconds
                }
            }
        }
        return result
    }

}
