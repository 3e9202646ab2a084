package com.valnedor.reusablecodes.agesignal.network.model

enum class WhitelistStatus {
    WHITELISTED,        // In whitelist
    NOT_WHITELISTED,    // Not in whitelist
    /**
     * EMPTY is a separate value from NOT_WHITELISTED, so callers must handle both.
     */
    EMPTY,              // whitelist is empty
    UNKNOWN,
}
