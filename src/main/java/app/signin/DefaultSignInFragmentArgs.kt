package app.signin

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zennoren.ui.PendingAction

/**
 * Arguments of the sign-in screen (Safe Args style): the action to finish once the reader has
 * signed in, under "pending_action".
 */
data class DefaultSignInFragmentArgs(val pendingAction: PendingAction) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putParcelable("pending_action", pendingAction) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DefaultSignInFragmentArgs {
            bundle.classLoader = DefaultSignInFragmentArgs::class.java.classLoader
            val action = bundle.getParcelable<PendingAction>("pending_action")
                ?: throw IllegalArgumentException("Required argument \"pendingAction\" is missing and does not have an android:defaultValue")
            return DefaultSignInFragmentArgs(action)
        }
    }
}
