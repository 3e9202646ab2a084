package app.personalisation

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the customise-home page (Safe Args style): whether saving also takes the reader to
 * the Home tab, under "shouldOpenHome" (false when absent).
 */
data class CustomiseHomePageFragmentArgs(val shouldOpenHome: Boolean = false) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CustomiseHomePageFragmentArgs =
            CustomiseHomePageFragmentArgs(bundle.getBoolean("shouldOpenHome", false))
    }
}
