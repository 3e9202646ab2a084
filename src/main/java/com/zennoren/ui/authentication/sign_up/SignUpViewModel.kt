/*
 * Exposes the repository's authentication state and sign-up failure messages as LiveData, and
 * starts registration from an email and password once both pass local checks.
 */
package com.zennoren.ui.authentication.sign_up

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.util.hasMinimumLength
import app.util.isValidEmail
import com.zennoren.account.repository.AuthenticationRepository
import com.zennoren.model.Event
import com.valnedor.mobilesso.MCMobileSSOAuthStatus
import com.valnedor.mobilesso.MCMobileSSOUserGender
import java.util.Date
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import org.threeten.bp.Instant

class SignUpViewModel(private val authRepository: AuthenticationRepository) : ViewModel() {

    val authState = authRepository.authStateFlow.asLiveData()

    /**
     * Only events with status ErrorSignup get through, and each message is wrapped in an Event.
     */
    val errorMessage = authRepository.authEventsFlow
        .filter { it.status == MCMobileSSOAuthStatus.ErrorSignup }
        .map { Event(it.message) }
        .asLiveData()

    fun signUp(username: String, password: String) {
        // Both checks throw IllegalArgumentException before the repository is called, so callers
        // must validate input first or catch the exception.
        require(username.isValidEmail()) { "Invalid email" }
        require(password.hasMinimumLength()) { "Invalid password" }
        // Every registration sends this same fixed date, made by parsing an ISO-8601 instant to
        // epoch milliseconds and wrapping those in java.util.Date.
        val date = Instant.parse("1990-01-01T10:00:00.000Z")
            .toEpochMilli()
            .let { Date(it) }
        authRepository.registerUser("", "", username, password, MCMobileSSOUserGender.PreferNotToSay, date, false, "")
    }
}
