package auth

import com.valnedor.mobilesso.MCMobileSSOAuthStatus
import com.zennoren.content.model.Profile

/**
 * Sign-in state published by AuthenticationRepository.authStateFlow.
 */
sealed class AuthState

/** Before the stored credentials have been read. */
object InitialState : AuthState()

data class LoggedInState(val profile: Profile) : AuthState()

object LoggedOutState : AuthState()

/** Credentials could not be read back while the session still reports logged in. */
object SessionExpiredState : AuthState()

/**
 * One-off sign-in events published by AuthenticationRepository.authEventsFlow.
 */
data class AuthEvent(val status: MCMobileSSOAuthStatus, val message: String? = null)
