/*
 * Connects the sign-in screens to AuthenticationRepository. It exposes the repository's auth-state
 * and status flows as LiveData, forwards login, logout and token-refresh calls, and reports auth
 * events to AnalyticsManager. A one-time migration of an existing mobile SSO token is guarded by
 * the is_user_migrated preference: checkAndMigrateUser reads it and markUserMigrated writes it.
 * Nothing in checkAndMigrateUser sets the flag after migrateUser, so every later call retries the
 * migration until markUserMigrated runs.
 */
package com.zennoren.autho

import android.content.Context
import android.content.SharedPreferences

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import auth.AuthState

import com.zennoren.account.repository.AuthenticationRepository
import com.zennoren.account.repository.UserInfoRepository
import com.zennoren.analytics.AnalyticsManager
import com.zennoren.analytics.domain.UserIdentifiersType
import com.zennoren.di.App
import com.zennoren.model.Status

import analytics2.FeatureDrivenActionEvent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AuthViewModel(
    private val authenticationRepository: AuthenticationRepository,
    @App private val sharedPreferences: SharedPreferences,
    private val userInfoRepository: UserInfoRepository,
    private val analyticsManager: AnalyticsManager
) : ViewModel() {

    /**
     * asLiveData collects the repository flow only while the LiveData has active observers, so
     * auth state is not read until the UI observes it.
     */
    private val userState: LiveData<AuthState> =
        authenticationRepository.authStateFlow.asLiveData()
    private val loginStatus: LiveData<Status> =
        authenticationRepository.statusFlow.asLiveData()

    fun getUserState() = userState

    fun getLoginStatus() = loginStatus

    fun refreshToken() {
        // Runs on the IO dispatcher inside viewModelScope, so the refresh is cancelled if the
        // ViewModel is cleared before it finishes.
        viewModelScope.launch(Dispatchers.IO) {
            authenticationRepository.refreshAccessToken()
        }
    }

    suspend fun webAuthLogin(context: Context, username: String, password: String) {
        // Both referrer arguments are passed as null; the referrer pair stored by
        // trackReferrerAction is not forwarded here.
        authenticationRepository.webAuthLoginAsync(
            context = context,
            referrerSource = null,
            referrerPageUrl = null
        )
    }

    suspend fun webLogout(context: Context) {
        authenticationRepository.webLogoutAsync(context)
    }

    fun checkAndMigrateUser() {
        viewModelScope.launch {
            val migrated = sharedPreferences.getBoolean("is_user_migrated", false)
            if (!migrated) {
                // Try to Migrate the user
                val mobileSso = authenticationRepository.mcMobileSSO
                // Only an existing SSO token starts a migration. If the token's user email is
                // missing, the coroutine returns without migrating and leaves the preference
                // unset.
                if (mobileSso.get_token() != null) {
                    val username = mobileSso.get_token()?.get_user()?.get_email()?.toString() ?: return@launch
                    val password = mobileSso.get_token().get_tokenString()!!
                    authenticationRepository.migrateUser(username, password)
                }
            }
        }
    }

    fun trackAuthSuccess(isSignup: Boolean,  errorCode: Int, loginSource: String) {
        // The action key depends only on isSignup: true gives sign_up_success and false gives
        // login_success, both under site newsapp.
        val action = FeatureDrivenActionEvent(
            actionNameKey = if (isSignup) {
                "sign_up_success"
            } else {
                "login_success"
            },
            site = "newsapp"
        )
        analyticsManager.trackAction(action)
    }


    /**
     * Ends the SSO session and clears the app's credentials (LoggedOutState), then marks the user
     * as logged out in global data and sends the logout event.
     */
    fun logout() {
        // The access token is read before logout() runs, because logout clears the app's
        // credentials; reading it first keeps the token available for ending the SSO session.
        authenticationRepository.clearSsoSession(authenticationRepository.getCurrentProfile()?.accessToken)
        authenticationRepository.logout()
        // The logged-out flag goes to analytics only after the repository has cleared its state,
        // and before the logout_success event is sent.
        analyticsManager.setGlobalUserData(
            mapOf(
                UserIdentifiersType.LOGGED_OUT to true
            )
        )
        val action = FeatureDrivenActionEvent(
            actionNameKey = "logout_success",
            site = "newsapp"
        )
        analyticsManager.trackAction(action)
    }

    fun markUserMigrated() {
        // apply() writes to disk in the background, but the new value is visible at once to the
        // next getBoolean in checkAndMigrateUser.
        sharedPreferences.edit().putBoolean("is_user_migrated", true).apply()
    }

    /** The referrer of the sign-in asked for last (source tagged with the user action, medium). */
    var referrer: Pair<String, String>? = null
        private set

    fun trackReferrerAction(application: Context, source: String, medium: String) {
        // Held only in memory on this ViewModel, so it is lost when the ViewModel is cleared.
        referrer = source to medium
    }
}
