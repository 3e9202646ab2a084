// Stand-in for Auth0's com.auth0.android.authentication.storage.CredentialsManager (auth0-android, not served):
// keeps the saved credentials in memory; reading with none saved fails as "no credentials".
package com.auth0.android.authentication.storage

import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.callback.Callback
import com.auth0.android.result.Credentials

open class CredentialsManager(apiClient: AuthenticationAPIClient?, storage: Storage?) {
    private var saved: Credentials? = null

    open fun saveCredentials(credentials: Credentials) {
        saved = credentials
    }

    fun getCredentials(callback: Callback<Credentials, CredentialsManagerException>) {
        val credentials = saved
        if (credentials != null) callback.onSuccess(credentials)
        else callback.onFailure(CredentialsManagerException("No Credentials were previously set."))
    }

    suspend fun awaitCredentials(scope: String?, minTtl: Int, parameters: Map<String, String>, forceRefresh: Boolean): Credentials =
        saved ?: throw CredentialsManagerException("No Credentials were previously set.")

    /**
     * Any saved credentials count, even expired ones, unlike the library, which also weighs expiry
     * and a refresh token.
     */
    fun hasValidCredentials(): Boolean = saved != null

    fun clearCredentials() {
        saved = null
    }
}
