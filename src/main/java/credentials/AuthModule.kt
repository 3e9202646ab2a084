/*
 * Wires the auth stack: createAuth0 builds the client for a domain read once from NativeConstant
 * when the object initializes, with a DPoP network client, createAuthApi wraps it in
 * AuthRepository, and each manager gets its own storage.
 */
package credentials

import android.content.Context
import com.auth0.android.authentication.storage.SecureCredentialsManager
import com.auth0.android.authentication.storage.a_2
import com.zennoren.security.NativeConstant
import auth.AuthRepository
import account.Auth0Client
import request.NetworkClient
import storage.CredentialStorage

object AuthModule {

    val domain: String = NativeConstant.d()

    fun createAuth0(context: Context): Auth0Client{

        return Auth0Client.c(domain,"auth.newsportal.example").apply {
            m(NetworkClient(useDPoP = true))
        }
    }

    fun createAuthApi(auth0: Auth0Client): AuthRepository {
        return AuthRepository(auth0)
    }

    /**
     * Each call makes a new CredentialStorage object, so the two managers never share one
     * instance.
     */
    fun createCredentialsManager(context: Context, auth0: AuthRepository): a_2 {
        val storage = CredentialStorage(context)
        return a_2(auth0, storage)
    }

    fun createSecureCredentialsManager(context: Context, auth0: Auth0Client): SecureCredentialsManager {
        val storage = CredentialStorage(context)
        return SecureCredentialsManager(context, auth0, storage)
    }
}
