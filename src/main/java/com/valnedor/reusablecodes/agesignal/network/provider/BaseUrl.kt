package com.valnedor.reusablecodes.agesignal.network.provider

/**
 * Define the common base URL in constant
 */
class BaseUrl {
    companion object {
        /**
         * Ends with a slash, which Retrofit requires of a base URL; relative paths append to it.
         */
        const val BASE_URL = "https://www16.broadcaster.example/"
    }
}
