package com.zennoren

import com.mibefen.sdk.engine.InitializationFailureReason
import com.mibefen.sdk.engine.listeners.OnMibeFenInitializationCompleteListener

/**
 * Callback for MibeFen SDK initialization.
 * Both outcomes are ignored.
 */
class MibeFenInitListener : OnMibeFenInitializationCompleteListener {

    // Called when the SDK initializes successfully
    override fun onSuccess() {
    }

    // Called when the SDK initialization fails
    override fun onFailure(reason: InitializationFailureReason) {
    }
}
