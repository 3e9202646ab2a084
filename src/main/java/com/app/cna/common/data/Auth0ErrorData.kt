/*
 * Holds the parts of an error reply (name, code, description, status code, error text), each
 * nullable and null by default.
 */
package com.app.cna.common.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from these constructor properties.
 */
@Parcelize
data class Auth0ErrorData(
                          val name: String? = null,
                          val code: String? = null,
                          val description: String? = null,
                          val statusCode: Int? = null,
                          val error: String? = null) : Parcelable {
}
