package com.mibefen.sdk.engine

/**
 * Why MibeFen.initialize did not start the SDK.
 */
enum class InitializationFailureReason {
    MISSING_API_KEY,
    /** The SDK's server refused the key. */
    INVALID_API_KEY,
    /** The SDK's server could not be reached or gave no usable answer. */
    NETWORK_ERROR,
    ALREADY_INITIALIZED
}
