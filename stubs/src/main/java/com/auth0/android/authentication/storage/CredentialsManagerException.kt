// Stand-in for Auth0's com.auth0.android.authentication.storage.CredentialsManagerException (auth0-android, not served).
package com.auth0.android.authentication.storage

import com.auth0.android.Auth0Exception

class CredentialsManagerException(message: String, cause: Throwable? = null) : Auth0Exception(message, cause) {
    /** The device cannot keep credentials encrypted; never the case for this stand-in. */
    val isDeviceIncompatible: Boolean get() = false
}
