/*
 * Maps time limits in seconds to lists of SDKs for a single ad format. appendConfig sets one entry
 * and mergeWith folds in another config, and both change this instance and return it so calls can
 * be chained. toString prints each entry with the SDK names.
 */
package com.mibefen.sdk.configuration

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

internal class TimeLimitConfig(val adFormat: AdFormat) {
    var timeLimitInSeconds: MutableMap<Int, List<AdSdk>> = mutableMapOf()

    /**
     * Merges two maps of time limits into one.
     * Note that duplicate entries will appear twice in the sdk list, like in [mergeWith].
     */
    private fun mergeTimeLimits(
        first: Map<Int, List<AdSdk>>,
        second: Map<Int, List<AdSdk>>,
    ): MutableMap<Int, List<AdSdk>> = (first.asSequence() + second.asSequence())
        .groupBy({ it.key }) { it.value }
        .mapValues { it.value.flatten() }
        .toMutableMap()

    fun appendConfig(seconds: Int, timeLimit: Array<AdSdk>): TimeLimitConfig {
        // Replaces any list already stored for these seconds instead of adding to it.
        timeLimitInSeconds[seconds] = timeLimit.toList()

        return this
    }

    fun mergeWith(timeLimit: TimeLimitConfig): TimeLimitConfig {
        // A config for a different ad format is ignored without error and this instance is
        // returned unchanged.
        if (timeLimit.adFormat != adFormat) return this

        // Lists from this config come first: {10=[A]} merged with {10=[B], 30=[C]} gives {10=[A,
        // B], 30=[C]}.
        val newSecondsToSdks = mergeTimeLimits(
            timeLimitInSeconds,
            timeLimit.timeLimitInSeconds,
        )

        timeLimitInSeconds = newSecondsToSdks
        return this
    }

    override fun toString(): String {
        val timeLimitsString = timeLimitInSeconds.entries.joinToString(separator = ", ") { entry ->
            val sdks = entry.value.joinToString(", ") { it.name }
            "${entry.key}=[$sdks]"
        }

        return "TimeLimitConfig(adFormat=$adFormat, timeLimitInSeconds={$timeLimitsString})"
    }
}
