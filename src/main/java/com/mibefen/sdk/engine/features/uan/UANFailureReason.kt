/*
 * Lists the reasons a UAN can be reported for, each shown as its lowercase name. fromString maps
 * text back to a reason, and getDescription builds a message from optional positional arguments.
 */
package com.mibefen.sdk.engine.features.uan

import androidx.annotation.Keep
import java.util.Locale

@Keep
enum class UANFailureReason {
    VERSION_MISMATCH, UNSUPPORTED_ADAPTER, MISSING_CONFIG, PUBLISHER_ADNETWORK_IGNORE,
    INTERNAL_ERROR, INTEGRATION_ERROR, UNSUPPORTED_ADNETWORK, UNSUPPORTED_ADFORMAT;

    companion object {
        /**
         * Matching ignores case, so "Missing_Config" gives MISSING_CONFIG, and text that matches
         * no entry returns null.
         */
        fun fromString(str: String): UANFailureReason? {
            return entries.find { it.toString().lowercase() == str.lowercase() }
        }
    }

    /**
     * VERSION_MISMATCH reads the ad network, its version and the supported range, and the others
     * read at most the first argument. A missing argument becomes a bracketed placeholder, and
     * extra arguments are ignored.
     */
    fun getDescription(vararg arguments: String): String {
        val unknownAdNetwork = "[Unknown ad network]"
        return when (this) {
            VERSION_MISMATCH -> {
                "Version mismatch, ${arguments.getOrNull(0) ?: unknownAdNetwork} has version ${
                    arguments.getOrNull(1) ?: "[Unknown version]"
                }, " + "MibeFen supports versions ${arguments.getOrNull(2) ?: "[Unknown support scope]"}"
            }
            UNSUPPORTED_ADAPTER -> "Unsupported adapter: ${arguments.firstOrNull() ?: "[Unknown adapter]"}"
            MISSING_CONFIG -> "Failed to load the config"
            PUBLISHER_ADNETWORK_IGNORE -> "${arguments.firstOrNull() ?: unknownAdNetwork} is not added to monitored ad networks"
            INTEGRATION_ERROR -> "MibeFen SDK is not initialized"
            UNSUPPORTED_ADNETWORK -> "${arguments.firstOrNull() ?: unknownAdNetwork} is not implemented yet"
            UNSUPPORTED_ADFORMAT -> "Ad format ${arguments.firstOrNull() ?: "[Unknown ad format]"} is not " + "supported"
            INTERNAL_ERROR -> "Internal error"
        }
    }

    /**
     * fromString compares against this lowercase form, so the two must change together.
     */
    override fun toString(): String {
        return super.toString().lowercase()
    }
}
