package com.mibefen.sdk.engine.listeners

import com.mibefen.sdk.engine.InitializationFailureReason

/**
 * Told once whether MibeFen.initialize started the SDK.
 */
interface OnMibeFenInitializationCompleteListener {
    fun onSuccess()

    fun onFailure(reason: InitializationFailureReason)
}
