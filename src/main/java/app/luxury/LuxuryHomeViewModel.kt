/*
 * Home-screen view model for the luxury section. It adds no behaviour of its own: every
 * constructor dependency is passed straight to HomeDataViewModel in the same order, and the base
 * class supplies all loading and state.
 */
package app.luxury

import com.zennoren.app_config.AppConfig
import com.zennoren.content.di.Luxury
import com.zennoren.content.repository.BreakingNewsRepository
import com.zennoren.content.repository.CustomiseHomePageComponentRepository
import com.zennoren.content.repository.LandingRepository
import com.zennoren.content.repository.MenuRepository
import com.zennoren.content.repository.PreBidRepository
import com.zennoren.content.repository.SDKConfigRepository
import com.zennoren.settings.repository.EditionRepository
import com.zennoren.ui.HomeDataViewModel
import app.settings2.TextSizeSettings
import org.threeten.bp.Clock

class LuxuryHomeViewModel(
    clock: Clock,
    breakingNewsRepository: BreakingNewsRepository,
    @Luxury private val landingRepository: LandingRepository,
    menuRepository: MenuRepository,
    editionRepository: EditionRepository,
    appConfig: AppConfig,
    prebidConfig: PreBidRepository,
    sdkConfigRepository: SDKConfigRepository,
    textSizeRepository: TextSizeSettings,
    customiseHomePageComponentRepository: CustomiseHomePageComponentRepository,
    deeplinkRepository: LuxuryDeeplinkRepository,

    ) : HomeDataViewModel(
    clock,
    breakingNewsRepository,
    landingRepository,
    menuRepository,
    editionRepository,
    appConfig,
    prebidConfig,
    sdkConfigRepository,
    textSizeRepository,
    customiseHomePageComponentRepository,
    deeplinkRepository
)
