package com.mibefen.sdk.engine

/**
 * Why MibeFen.initialize did not start the SDK.
 */
enum class InitializationFailureReason {
    MISSING_API_KEY,
    ALREADY_INITIALIZED
}
