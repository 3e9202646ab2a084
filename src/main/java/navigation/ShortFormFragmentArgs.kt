package navigation

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zennoren.ui.main.short_forms.ShortFormIntent

/**
 * Arguments of the Fast cards (Safe Args style), under the keys NavActions.OpenShortFormFragment
 * writes: the story or article to start with ("shortFormIntent"), whether the welcome card was
 * seen ("isShownWelcome") and whether Fast is shown as a bottom tab ("isFromBottomTabs").
 */
data class ShortFormFragmentArgs(
    val shortFormIntent: ShortFormIntent? = null,
    val isShownWelcome: Boolean = true,
    val isFromBottomTabs: Boolean = true,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShortFormFragmentArgs {
            bundle.classLoader = ShortFormFragmentArgs::class.java.classLoader
            return ShortFormFragmentArgs(
                bundle.getParcelable("shortFormIntent"),
                bundle.getBoolean("isShownWelcome", true),
                bundle.getBoolean("isFromBottomTabs", true),
            )
        }
    }
}
