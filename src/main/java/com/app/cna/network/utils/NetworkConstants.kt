package com.app.cna.network.utils

object NetworkConstants {
    /**
     * Names of HTTP headers the app sends.
     */
    object Header {
        // Key for version code header
        const val VERSION_CODE_KEY = "app_version_code"
    }
}
