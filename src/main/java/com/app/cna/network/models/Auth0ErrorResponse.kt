/*
 * A Moshi-generated adapter decodes name, code, description and an Int statusCode; all are
 * nullable, so absent keys decode as null.
 */
package com.app.cna.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Auth0ErrorResponse(

        @Json(name = "name")
        val name: String?,

        @Json(name = "code")
        val code: String?,

        @Json(name = "description")
        val description: String?,

        @Json(name = "statusCode")
        val statusCode: Int?
)
