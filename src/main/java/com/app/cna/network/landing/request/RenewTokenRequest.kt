/*
 * Holds four mutable, nullable values that Moshi reads and writes under the snake_case keys named
 * in each @Json.
 */
package com.app.cna.network.landing.request

import com.squareup.moshi.Json

import androidx.annotation.Keep

@Keep
class RenewTokenRequest (
        @Json(name = "client_id")
        var clientId:String?,
        @Json(name = "secret_key")
        var secretKey:String?,
        @Json(name = "token_expiry")
        var tokenExpiry:Int?,
        @Json(name = "token")
        var token:String?)
