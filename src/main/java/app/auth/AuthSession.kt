/*
 * Keeps a user's Auth0 credentials in one of two stores, a SecureCredentialsManager or a plain
 * CredentialsManager, and records in SharedPreferences which store holds them and whether the user
 * is logged in. saveCredentials tries the secure store first and falls back to the plain one only
 * when the device is reported incompatible, setting the is_secured flag to match. fetchCredentials
 * and awaitCredentials read that flag to pick a store. Successful saves and fetches cache the
 * credentials in the credentials property and set the logged-in flag through updateCredentials,
 * and clear empties both stores and resets both flags.
 */
package app.auth

import android.content.SharedPreferences
import androidx.core.content.edit
import auth.callback.AuthCallback
import com.auth0.android.authentication.storage.CredentialsManager
import com.auth0.android.authentication.storage.CredentialsManagerException
import com.auth0.android.authentication.storage.SecureCredentialsManager
import com.auth0.android.jwt.JWT
import com.auth0.android.result.Credentials
import com.zennoren.content.model.Profile
import com.zennoren.di.App

class AuthSession(
    private val securedCredentialsManager: SecureCredentialsManager,
    private val credentialsManager: CredentialsManager,
    @App private val sharedPreferences: SharedPreferences
) {
    /**
     * Last credentials saved or fetched through this class, or null after clear; awaitCredentials
     * does not update it.
     */
    var credentials: Credentials? = null
        private set

    /**
     * A missing value reads as false, so reads go to the plain manager until a secure save
     * succeeds.
     */
    private val isSecuredKey = "is_secured"
    private val isLoggedInKey = "is_logged_in"

    /**
     * No-op defaults for the saveCredentials callbacks.
     */
    private fun ignoreSuccess(credentials: Credentials) = Unit
    private fun ignoreFailure(exception: CredentialsManagerException) = Unit

    /**
     * Suspends until the store chosen by is_secured returns credentials, passing identical
     * arguments to both stores. Unlike fetchCredentials it leaves the credentials property and the
     * logged-in flag untouched, and a manager failure surfaces as a thrown exception rather than a
     * callback.
     */
    suspend fun awaitCredentials(): Credentials {
        return if (sharedPreferences.getBoolean(isSecuredKey, false)) {
            securedCredentialsManager.awaitCredentials(null, 0, emptyMap(), true)
        } else {
            credentialsManager.awaitCredentials(null, 0, emptyMap(), true)
        }
    }

    /**
     * Empties both stores whichever was in use, then writes both flags false.
     * updateCredentials(null) only nulls the property, so the explicit isLoggedInKey write is what
     * marks the user logged out.
     */
    fun clear() {
        securedCredentialsManager.clearCredentials()
        credentialsManager.clearCredentials()
        updateCredentials(null)
        sharedPreferences.edit {
            putBoolean(isSecuredKey, false)
            putBoolean(isLoggedInKey, false)
        }
    }

    fun fetchCredentials(
        onSuccess: (Credentials) -> Unit,
        onFailure: (CredentialsManagerException) -> Unit
    ) {
        // The callbacks cache the credentials and set the logged-in flag before the caller's
        // onSuccess runs; errors pass straight to onFailure without touching any state.
        if (sharedPreferences.getBoolean(isSecuredKey, false)) {
            securedCredentialsManager.getCredentials(object : AuthCallback<com.auth0.android.result.Credentials, CredentialsManagerException> {
                override fun onSuccess(credentials: com.auth0.android.result.Credentials) {
                    updateCredentials(credentials)
                    onSuccess.invoke(credentials)
                }

                override fun onError(error: CredentialsManagerException) {
                    onFailure(error)
                }
            })
        } else {
            credentialsManager.getCredentials(object : AuthCallback<com.auth0.android.result.Credentials, CredentialsManagerException> {
                override fun onSuccess(credentials: com.auth0.android.result.Credentials) {
                    updateCredentials(credentials)
                    onSuccess.invoke(credentials)
                }

                override fun onError(error: CredentialsManagerException) {
                    onFailure(error)
                }
            })
        }
    }

    /**
     * Builds a logged-in Profile from the ID token's claims plus the raw tokens. A missing claim
     * gives null for its field, except external_id, which becomes an empty id. The JWT constructor
     * throws if the ID token cannot be decoded.
     */
    fun toProfile(credentials: Credentials): Profile {
        val idToken = credentials.idToken
        val jwt = JWT(idToken)
        val firstName = jwt.getClaim("first_name").asString()
        val lastName = jwt.getClaim("last_name").asString()
        val familyName = jwt.getClaim("family_name").asString()
        val givenName = jwt.getClaim("given_name").asString()
        val email = jwt.getClaim("email").asString()
        val picture = jwt.getClaim("picture").asString()
        val externalId = jwt.getClaim("external_id").asString()
        val accessToken = credentials.accessToken
        val refreshToken = credentials.refreshToken
        val isNewUser = jwt.getClaim("mc_new_user").asBoolean()
        val identityProvider = jwt.getClaim("identity_provider").asString()
        val enabledEdm = jwt.getClaim("enabled_EDM").asBoolean()
        val enabledEdmPartners = jwt.getClaim("enabled_EDM_Partners").asBoolean()
        val sub = jwt.getClaim("sub").asString()

        return Profile(
            isLoggedIn = true,
            id = externalId.orEmpty(),
            avatar = picture,
            email = email,
            firstName = firstName,
            lastName = lastName,
            givenName = givenName,
            familyName = familyName,
            accessToken = accessToken,
            refreshToken = refreshToken,
            idToken = idToken,
            mcNewUser = isNewUser,
            identityProvider = identityProvider,
            enableEdm = enabledEdm,
            enableEdmPartners = enabledEdmPartners,
            auth0Id = sub
        )
    }

    fun isLoggedIn(): Boolean {
        return sharedPreferences.getBoolean(isLoggedInKey, false)
    }

    /**
     * Steps run in order: clear the store, save, write the flag, then cache the credentials and
     * call onSuccess, so onSuccess only runs after the save has succeeded.
     */
    fun saveCredentials(
        result: Credentials,
        onSuccess: (Credentials) -> Unit = ::ignoreSuccess,
        onFailure: (CredentialsManagerException) -> Unit = ::ignoreFailure
    ) {
        try {
            securedCredentialsManager.clearCredentials()
            securedCredentialsManager.saveCredentials(result)
            sharedPreferences.edit {
                putBoolean(isSecuredKey, true)
            }
            updateCredentials(result)
            onSuccess(result)
        } catch (exception: CredentialsManagerException) {
            // Fall back to the unencrypted manager when secure storage cannot be used
            if (exception.isDeviceIncompatible) {
                // On this path is_secured is set false so later reads use the plain store. If the
                // retry fails as well, the plain store is cleared and only the retry's exception
                // reaches onFailure.
                try {
                    credentialsManager.clearCredentials()
                    credentialsManager.saveCredentials(result)
                    sharedPreferences.edit {
                        putBoolean(isSecuredKey, false)
                    }
                    updateCredentials(result)
                    onSuccess(result)
                } catch (retryException: CredentialsManagerException) {
                    credentialsManager.clearCredentials()
                    onFailure(retryException)
                }
            } else {
                // Any other secure-store failure clears the secure store and leaves is_secured as
                // it was.
                securedCredentialsManager.clearCredentials()
                onFailure(exception)
            }
        }
    }

    /**
     * Sets the logged-in flag only for non-null credentials; a null argument clears the property
     * but never resets the flag.
     */
    private fun updateCredentials(credentials: Credentials?) {
        if (credentials != null) {
            sharedPreferences.edit {
                putBoolean(isLoggedInKey, true)
            }
        }
        this.credentials = credentials
    }
}
