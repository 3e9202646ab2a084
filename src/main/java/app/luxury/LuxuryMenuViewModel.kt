/*
 * Builds the base MenuViewModel with the MenuRepository qualified @Luxury and passes the other
 * dependencies through unchanged. It overrides nothing, so every menu, trending-topic and landing
 * behavior comes from MenuViewModel; only the injected menu source differs.
 */
package app.luxury

import com.zennoren.app_config.AppConfig
import com.zennoren.content.di.Luxury
import com.zennoren.content.repository.LandingRepository
import com.zennoren.content.repository.MenuRepository
import com.zennoren.content.repository.SDKConfigRepository
import com.zennoren.content.repository.TrendingTopicsRepository
import com.zennoren.ui.main.tab.menu.MenuViewModel

class LuxuryMenuViewModel(
    @Luxury private val menuRepository: MenuRepository,
    private val trendingTopicsRepository: TrendingTopicsRepository,
    appConfig: AppConfig,
    private val landingRepository: LandingRepository,
    sdkConfigRepository: SDKConfigRepository
) : MenuViewModel(
    menuRepository,
    trendingTopicsRepository,
    appConfig,
    landingRepository,
    sdkConfigRepository
)
