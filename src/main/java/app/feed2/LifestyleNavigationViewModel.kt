/*
 * Passes the app config, shared preferences and the lifestyle deeplink repository up to
 * NavigationViewModel, so navigation resolves deeplinks through the LifeStyle-qualified service.
 */
package app.feed2

import android.content.SharedPreferences
import com.zennoren.app_config.AppConfig
import com.zennoren.ui.NavigationViewModel
import javax.inject.Inject

class LifestyleNavigationViewModel @Inject constructor(
    appConfig: AppConfig,
    private val sharePref: SharedPreferences,
    private val deeplinkRepository: LifestyleDeeplinkRepository
) : NavigationViewModel(
    appConfig,
    sharePref,
    deeplinkRepository
)
