/*
 * Contract for building a typed API client with an optional base URL and JSON setup.
 */
package com.app.cna.network.creator

import com.squareup.moshi.Moshi

interface ApiServiceCreator {

    fun <T> create(
        serviceClass: Class<T>,
        baseUrlOverride: String? = null,
        moshiOverride: Moshi.Builder? = null
    ): T
}
