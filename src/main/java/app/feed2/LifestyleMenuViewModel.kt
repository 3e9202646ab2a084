/*
 * Menu view model built with the LifeStyle-qualified MenuRepository. It passes that and its other
 * dependencies straight to MenuViewModel and adds no behavior of its own.
 */
package app.feed2

import com.zennoren.app_config.AppConfig
import com.zennoren.content.di.LifeStyle
import com.zennoren.content.repository.LandingRepository
import com.zennoren.content.repository.MenuRepository
import com.zennoren.content.repository.SDKConfigRepository
import com.zennoren.content.repository.TrendingTopicsRepository
import com.zennoren.ui.main.tab.menu.MenuViewModel

class LifestyleMenuViewModel(
    @LifeStyle private val menuRepository: MenuRepository,
    private val trendingTopicsRepository: TrendingTopicsRepository,
    appConfig: AppConfig,
    private val landingRepository: LandingRepository,
    sdkConfigRepository: SDKConfigRepository,
) : MenuViewModel(
    menuRepository,
    trendingTopicsRepository,
    appConfig,
    landingRepository,
    sdkConfigRepository
)
