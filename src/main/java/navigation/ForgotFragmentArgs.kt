package navigation

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the forgot-password screen (Safe Args style), under the keys the sign-in screen's
 * action writes: the e-mail typed so far ("email") and whether back leads to the sign-in screen
 * ("move_default_page", set when coming from a sign-out).
 */
data class ForgotFragmentArgs(val forgotEmail: String, val isFromLogout: Boolean = false) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ForgotFragmentArgs {
            bundle.classLoader = ForgotFragmentArgs::class.java.classLoader
            val email = bundle.getString("email")
                ?: throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            return ForgotFragmentArgs(email, bundle.getBoolean("move_default_page", false))
        }
    }
}
