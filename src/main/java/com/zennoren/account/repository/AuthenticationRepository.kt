/*
 * Keeps the app's sign-in state by joining two login paths: a partner SSO library (email/password,
 * social and sign-up) and Auth0 web login. Each successful SSO sign-in is exchanged for Auth0
 * credentials through migrateUser. Every path that succeeds saves its credentials in
 * userInfoManager and publishes LoggedInState on authStateFlow, while failures publish
 * LoggedOutState, SessionExpiredState or InitialState. SSO listener callbacks are forwarded to
 * authEventsFlow, and statusFlow reports how the last migration ended. refreshAccessToken can fall
 * back to a silent browser login when the refresh token is gone.
 */
package com.zennoren.account.repository

import android.app.Activity
import android.content.Context
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import auth.AuthEvent
import auth.AuthState
import auth.InitialState
import auth.LoggedInState
import auth.LoggedOutState
import auth.SessionExpiredState
import com.auth0.android.callback.Callback
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.authentication.storage.CredentialsManagerException
import com.auth0.android.provider.WebAuthProvider
import com.auth0.android.result.Credentials
import com.zennoren.connectivity_manager.ConnectivityStatus
import com.zennoren.content.model.Profile
import com.zennoren.content.model.SSOUser
import com.zennoren.model.Status
import com.valnedor.mobilesso.MCMobileSSO
import com.valnedor.mobilesso.MCMobileSSOAuthStatus
import com.valnedor.mobilesso.MCMobileSSOUserGender
import com.valnedor.mobilesso.SSOSocialMediaProvider
import app.connectivity.ConnectivityMonitor
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import app.navigation4.CurrentActivityProvider
import app.auth.AuthSession
import app.util.reportException

class AuthenticationRepository(
    val mcMobileSSO: MCMobileSSO,
    private val auth0: Auth0,
    private val userInfoManager: AuthSession,
    private val connectivityManagerHelper: ConnectivityMonitor,
    private val authenticationApiClient: AuthenticationAPIClient
) {

    /**
     * Stays InitialState until observeCredentials reports back, or until a login, logout or
     * refresh sets it.
     */
    private val _authState = MutableStateFlow<AuthState>(InitialState)
    /**
     * Starts as LOADING before any migration has run, so collectors see LOADING first.
     */
    private val _loadingStatus = MutableStateFlow(Status.LOADING)
    /**
     * With replay = 1, a collector that subscribes late still gets the latest SSO event.
     */
    private val _authEvents = MutableSharedFlow<AuthEvent>(replay = 1)

    /**
     * Produces "openid profile email offline_access"; login and migrateUser both send this same
     * scope and audience.
     */
    private val scope = listOf("openid", "profile", "email", "offline_access").joinToString(" ")
    private val audience = "https://sso.example/api"

    val authStateFlow: StateFlow<AuthState> = _authState.asStateFlow()
    val authEventsFlow: SharedFlow<AuthEvent> = _authEvents.asSharedFlow()

    /*
     * Status of the last user migration
     */
    val statusFlow = _loadingStatus.asStateFlow()

    /**
     * Each run of up to 255 characters outside word characters and - . * ~ @ + space / : is
     * replaced with nothing by login, so "home#top" becomes "hometop".
     */
    private val referrerSourceRegex = Regex("[^-\\w.*~@+ /:]{1,255}")

    init {
        // Reads any stored credentials before the SSO listener is registered, so the first state
        // comes from storage.
        observeCredentials()
        // Each SSO status reaches the screens as an event; a signed-in SSO session is exchanged for
        // the app's own credentials (migrateUser), which makes the state LoggedIn.
        mcMobileSSO.addAuthListener { status, message ->
            _authEvents.tryEmit(AuthEvent(status, message))
            // The token is read anew on every status, and only an Authenticated status with a
            // token starts a migration.
            val token = mcMobileSSO.get_token()
            if (status == MCMobileSSOAuthStatus.Authenticated && token != null) {
                // Each migration runs in its own IO scope, so it is not cancelled when a screen
                // goes away.
                CoroutineScope(Dispatchers.IO).launch {
                    migrateUser(token.get_user()?.get_email().toString(), token.get_tokenString())
                }
            }
        }
    }

    fun loginWithSocialMedia(
        activity: Activity,
        ssoSocialMediaProvider: SSOSocialMediaProvider
    ) {
        // The when must cover every provider value; each one opens that provider's sign-in from
        // the given activity.
        when (ssoSocialMediaProvider) {
            SSOSocialMediaProvider.FACEBOOK -> mcMobileSSO.signInFacebook(activity)
            SSOSocialMediaProvider.GOOGLE -> mcMobileSSO.signInGoogle(activity)
            SSOSocialMediaProvider.APPLE -> mcMobileSSO.signInApple(activity)
        }
    }

    fun clearSsoSession(accessToken: String?) {
        mcMobileSSO.signOut()
    }

    /**
     * Initiates the web-based authentication flow using Auth0.
     * Returns whether the login succeeded.
     */
    suspend fun webAuthLoginAsync(
        context: Context,
        referrerSource: String?,
        referrerPageUrl: String?
    ): Boolean {
        // When offline, it returns false at once and leaves the state as it was.
        if (connectivityManagerHelper.status == ConnectivityStatus.NETWORK_LOST) {
            return false
        }
        return try {
             login(context, referrerSource, referrerPageUrl, false)
            true
        } catch (ex: AuthenticationException) {
            reportException(ex)
            _authState.value = LoggedOutState
            false
        } catch (ex: Exception) {
            reportException(ex)
            _authState.value = InitialState
            false
        }
    }

    suspend fun webLogoutAsync(context: Context) {
        try {
            // A successful web logout also revokes the refresh token through logout(). The finally
            // block clears the session on every path.
            WebAuthProvider.logout(auth0)
                .withScheme("exampleapp")
                .await(context)
            logout()
        } catch (error: AuthenticationException) {
            // On this path logout() is skipped, so no revoke is sent and only the state changes.
            _authState.value = LoggedOutState
        } finally {
            userInfoManager.clear()
        }
    }

    private fun observeCredentials() {
        // Stored credentials give LoggedInState. A failure while the session still counts as
        // logged in means the credentials could not be used, so the state is SessionExpiredState
        // rather than LoggedOutState.
        userInfoManager.fetchCredentials(
            onSuccess = { credentials ->
                _authState.value = LoggedInState(userInfoManager.toProfile(credentials))
            },
            onFailure = {
                if (userInfoManager.isLoggedIn()) {
                    _authState.value = SessionExpiredState
                } else {
                    _authState.value = LoggedOutState
                }
            }
        )
    }

    fun sendEmailLink(email: String, returnUrl: String) {
        mcMobileSSO.forgetPassword(email, returnUrl)
    }

    fun getAuthorizationHeader(): String {
        val token = getCurrentProfile()?.accessToken ?: return "invalid token"
        return "Bearer $token"
    }

    fun getUserId(): String {
        return getCurrentProfile()?.id ?: ""
    }

    /**
     * Returns the currently authenticated user's profile, or null if not logged in
     */
    fun getCurrentProfile(): Profile? {
        // Gives null when nothing is stored, so getUserId falls back to "" and
        // getAuthorizationHeader to its fixed text.
        return userInfoManager.credentials?.let {
            userInfoManager.toProfile(it)
        }
    }

    /**
     * Attempts to silently log in the user without showing UI.
     */
    suspend fun handleSilentLogin(
        activity: Activity,
        referrerSource: String,
    ): Boolean {
        // Offline means false, with no login attempted.
        if (connectivityManagerHelper.status == ConnectivityStatus.NETWORK_LOST) {
            return false
        }
        try {
          login(
                activity,
                referrerSource = referrerSource,
                referrerPageUrl = null,
                promptNone = true
            )
            return true
        } catch (ex: AuthenticationException) {
            // Other authentication errors end the session
            if (!ex.isNetworkError && !ex.isCanceled && !ex.isBrowserAppNotAvailable) {
                logout()
            }
        }
        // Reached only after a caught AuthenticationException.
        return false
    }

    fun requestPasswordReset(email: String) {
        mcMobileSSO.forgetPassword(email, null)
    }

    suspend fun login(
        context: Context,
        referrerSource: String?,
        referrerPageUrl: String?,
        promptNone: Boolean
    ): Credentials {
        // Cleaning comes before the blank check, so "###" becomes "" and then null, and no source
        // parameter is added.
        val safeSource = referrerSource
            ?.replace(referrerSourceRegex, "")
            ?.takeIf { it.isNotBlank() }

        // Here the empty check comes before cleaning, so "###" is still sent as an empty string.
        val safeUrl = referrerPageUrl
            ?.takeIf { it.isNotEmpty() }
            ?.replace(referrerSourceRegex, "")

        val params = buildMap {
            safeSource?.let { put("ext-an-referrer-source", it) }
            put("ext-an-referrer-pageurl", safeUrl)

            // With prompt=none, the authorization server must answer without showing any login UI.
            // handleSilentLogin relies on this.
            if (promptNone) {
                put("prompt", "none")
            }
        }

        // await suspends until the browser returns. It throws AuthenticationException on failure
        // or cancellation, and in that case nothing is saved.
        val credentials = WebAuthProvider.login(auth0)
            .withScheme("exampleapp")
            .withParameters(params)
            .withAudience(audience)
            .withScope(scope)
            .await(context)

        // Save credentials and update state
        userInfoManager.saveCredentials(credentials)
        // The state changes only after saving, so collectors that see LoggedInState find the
        // credentials already stored.
        _authState.value = LoggedInState(userInfoManager.toProfile(credentials))

        return credentials
    }

    suspend fun migrateUser(
        username: String,
        password: String
    ) {
        _loadingStatus.value = Status.LOADING
        try {
            // The SSO email goes as the username and the SSO token string as the password, against
            // the "token-exchange" realm, so Auth0 credentials come back without a user password.
            val credentials = authenticationApiClient.login(username, password, "token-exchange")
                .addParameter("scope", scope)
                .addParameter("audience", audience)
                .await()
            userInfoManager.saveCredentials(credentials)
            _authState.value = LoggedInState(userInfoManager.toProfile(credentials))
            _loadingStatus.value = Status.SUCCESS
        } catch (ex: Exception) {
            // Only an AuthenticationException that is no network error sets LoggedOutState. Any
            // failure sets the status to ERROR.
            reportException(ex)
            _loadingStatus.value = Status.ERROR
            if (ex is AuthenticationException) {
                // A network error leaves authState unchanged, so a session already stored survives
                // a failed migration.
                if (!ex.isNetworkError) {
                    _authState.value = LoggedOutState
                }
            }
        }
    }

    suspend fun refreshAccessToken(): Boolean {
        if (connectivityManagerHelper.status == ConnectivityStatus.NETWORK_LOST) {
            return false
        }
        // With no logged-in session, it returns false without trying anything.
        return if (userInfoManager.isLoggedIn()) {
            try {
                // Any CredentialsManagerException from here leads to the fallback below. Other
                // exceptions reach the caller.
                val credentials = userInfoManager.awaitCredentials()
                userInfoManager.saveCredentials(credentials)
                _authState.value = LoggedInState(userInfoManager.toProfile(credentials))
                true
            } catch (ex: CredentialsManagerException) {
                var autoLoginStatus = false
                // Silent login is tried only when the cause is an AuthenticationException for a deleted refresh
                // token or a required login. It also needs a current activity; otherwise the result stays false.
                if (ex.cause is AuthenticationException) {
                    val authEx = ex.cause as AuthenticationException
                    if (authEx.isRefreshTokenDeleted || authEx.isLoginRequired) {
                        val activity = CurrentActivityProvider.currentActivity()
                        if (activity != null) {
                            // The silent login opens a browser from the activity, so it is started
                            // on the main dispatcher.
                            withContext(Dispatchers.Main) {
                                autoLoginStatus = handleSilentLogin(
                                    activity = activity,
                                    referrerSource = ""
                                )
                            }
                        }
                    }
                }
                autoLoginStatus
            }
        } else {
            false
        }
    }

    fun registerSsoUser(ssoUser: SSOUser) {
        // Gives the same call as registerUser, with isSyncContentEmail fixed to false.
        mcMobileSSO.signUp(
            ssoUser.firstName,
            ssoUser.lastName,
            ssoUser.email,
            ssoUser.password,
            ssoUser.gender,
            ssoUser.dob,
            false,
            ssoUser.optIn
        )
    }

    /**
     * Revokes the refresh token from Auth0.
     */
    fun revokeToken() {
        // Nothing is sent when no credentials are stored or when there is no refresh token.
        userInfoManager.credentials?.let { credentials ->
            credentials.refreshToken?.let { refreshToken ->
                authenticationApiClient.revokeToken(refreshToken)
                    .start(RevokeCallback())
            }
        }
    }

    /**
     * Logs the user out by clearing credentials.
     */
    fun logout() {
        // revokeToken reads the stored credentials, so it must run before clear. The revoke
        // request is not awaited.
        revokeToken()
        userInfoManager.clear()
        _authState.value = LoggedOutState
    }

    /**
     * Both results are ignored, so a failed revoke never changes the state.
     */
    class RevokeCallback : Callback<Void?, AuthenticationException>{
        override fun onFailure(error: AuthenticationException) {
        }
        override fun onSuccess(payload: Void?) {
        }
    }


    /** SSO **/
    /**
     * Logs in the user using email and password via SSO.
     */
    fun loginWithCredentials(userName: String, password: String) {
        mcMobileSSO.signIn(userName, password)
    }

    /**
     * Completes a social sign-in whose account is new: registers it with the partners the reader
     * agreed to (a comma-separated list, see buildPartnerList).
     */
    fun updatePartnerList(partnerList: String) {
        // Gives the SSO library the partner list as it stands; the outcome arrives through the
        // auth listener.
        mcMobileSSO.socialConnectRegistration(partnerList)
    }

    /**
     * Resets the current SSO session.
     */
    fun resetSso() {
        // Does the same as clearSsoSession. The Auth0 credentials are left in place.
        mcMobileSSO.signOut()
    }

    /**
     * Registers a new SSO user.
     */
    fun registerUser(
        firstName: String,
        lastName: String,
        username: String,
        password: String,
        gender: MCMobileSSOUserGender,
        birth: Date,
        isSyncContentEmail: Boolean,
        optIn: String
    ) {
        // Arguments are passed in the same order as the parameters; the result arrives through the
        // auth listener.
        mcMobileSSO.signUp(
            firstName, lastName, username, password, gender, birth, isSyncContentEmail, optIn
        )
    }

}
