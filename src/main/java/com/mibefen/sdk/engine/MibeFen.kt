package com.mibefen.sdk.engine

import android.content.Context
import com.mibefen.sdk.configuration.AHSdkConfiguration
import com.mibefen.sdk.engine.listeners.OnMibeFenInitializationCompleteListener

/**
 * Entry point of the ad-quality SDK: keeps the application context and the configuration for the
 * ad adapters. Starts once; a second call reports ALREADY_INITIALIZED.
 */
object MibeFen {
    private var context: Context? = null
    private var configuration: AHSdkConfiguration? = null

    @JvmStatic
    fun initialize(
        context: Context,
        configuration: AHSdkConfiguration,
        listener: OnMibeFenInitializationCompleteListener?
    ) {
        when {
            configuration.apiKey.isBlank() -> listener?.onFailure(InitializationFailureReason.MISSING_API_KEY)
            this.configuration != null -> listener?.onFailure(InitializationFailureReason.ALREADY_INITIALIZED)
            else -> {
                this.context = context.applicationContext
                this.configuration = configuration
                listener?.onSuccess()
            }
        }
    }

    @JvmStatic
    fun getContext(): Context? = context

    @JvmStatic
    fun getConfiguration(): AHSdkConfiguration? = configuration
}
