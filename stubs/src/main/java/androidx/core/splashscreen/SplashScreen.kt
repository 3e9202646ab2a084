// Stand-in for androidx.core:core-splashscreen's SplashScreen (not in the cached registry here):
// installing it on an activity gives a splash that stays only while its keep-on-screen condition
// says so; with no system splash window under Robolectric it keeps nothing on screen.
package androidx.core.splashscreen

import android.app.Activity

class SplashScreen private constructor(private val activity: Activity) {

    fun interface KeepOnScreenCondition {
        fun shouldKeepOnScreen(): Boolean
    }

    private var condition: KeepOnScreenCondition? = null

    /** The splash stays while [condition] says so; it is asked when the first frame is drawn. */
    fun setKeepOnScreenCondition(condition: KeepOnScreenCondition) {
        this.condition = condition
    }

    companion object {
        @JvmStatic
        fun Activity.installSplashScreen(): SplashScreen = SplashScreen(this)
    }
}
