package com.mibefen.sdk.configuration

/**
 * Settings the SDK is started with; built from the app's key.
 */
class AHSdkConfiguration private constructor(val apiKey: String) {

    class Builder(private val apiKey: String) {
        fun build(): AHSdkConfiguration = AHSdkConfiguration(apiKey)
    }
}
