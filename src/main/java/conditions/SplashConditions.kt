package conditions

import androidx.core.splashscreen.SplashScreen

/** The system splash goes as soon as the first frame is ready; the home host plays its own intro. */
@Suppress("UNUSED_PARAMETER")
class SplashConditions(kind: Int) : SplashScreen.KeepOnScreenCondition {
    override fun shouldKeepOnScreen(): Boolean = false
}
