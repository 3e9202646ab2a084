/*
 * Exposes the authentication repository's flows to the sign-in screen as LiveData. The auth state
 * is passed through unchanged, and auth events are narrowed to error statuses so that only their
 * messages reach the UI.
 */
package com.zennoren.ui.authentication.sign_in

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import com.zennoren.account.repository.AuthenticationRepository
import com.zennoren.model.Event
import com.valnedor.mobilesso.MCMobileSSOAuthStatus

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

class SignInViewModel(private val authRepository: AuthenticationRepository) : ViewModel() {

    /**
     * Mirrors authStateFlow without filtering, so observers see every state the repository emits.
     */
    val state = authRepository.authStateFlow.asLiveData()

    /**
     * Events whose status is not in errorStatuses are dropped. The message may be null and is
     * wrapped in an Event as is.
     */
    val errorMessage: LiveData<Event<String?>> = authRepository.authEventsFlow
        .filter { it.status in errorStatuses }
        .map { Event(it.message) }
        .asLiveData()

    companion object {
        // Eight statuses are checked with a linear `in` lookup on each event.
        private val errorStatuses = listOf(
            MCMobileSSOAuthStatus.ErrorFacebook,
            MCMobileSSOAuthStatus.ErrorFacebookNoEmailPermissions,
            MCMobileSSOAuthStatus.ErrorFacebookTokenExpired,
            MCMobileSSOAuthStatus.ErrorGoogle,
            MCMobileSSOAuthStatus.ErrorApple,
            MCMobileSSOAuthStatus.ErrorSignin,
            MCMobileSSOAuthStatus.ErrorWebView,
            MCMobileSSOAuthStatus.Error
        )
    }
}
