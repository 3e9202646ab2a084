/*
 * A NavigationViewModel built with LuxuryDeeplinkRepository as its deep-link repository; the other
 * arguments pass through unchanged and nothing is overridden.
 */
package app.luxury

import android.content.SharedPreferences
import com.zennoren.app_config.AppConfig
import com.zennoren.ui.NavigationViewModel

class LuxuryNavigationViewModel(
    appConfig: AppConfig,
    private val sharePref: SharedPreferences,
    private val deeplinkRepository: LuxuryDeeplinkRepository
) : NavigationViewModel(
    appConfig,
    sharePref,
    deeplinkRepository
)
