/*
 * A view model that hands all eleven constructor arguments, unchanged and in the same order, to
 * HomeDataViewModel. Its landing repository is the one marked with the LifeStyle qualifier, and it
 * takes the lifestyle deeplink repository.
 */
package app.home.ui

import com.zennoren.app_config.AppConfig
import com.zennoren.content.di.LifeStyle
import com.zennoren.content.repository.BreakingNewsRepository
import com.zennoren.content.repository.CustomiseHomePageComponentRepository
import com.zennoren.content.repository.LandingRepository
import com.zennoren.content.repository.MenuRepository
import com.zennoren.content.repository.PreBidRepository
import com.zennoren.content.repository.SDKConfigRepository
import com.zennoren.settings.repository.EditionRepository
import com.zennoren.ui.HomeDataViewModel

import app.settings2.TextSizeSettings

import app.feed2.LifestyleDeeplinkRepository

import org.threeten.bp.Clock

/**
 * landingRepository is also kept as a public val, so callers can reach the qualified repository
 * directly. Every other argument is only forwarded.
 */
class LifeStyleHomeDataViewModel(
    clock: Clock,
    breakingNewsRepository: BreakingNewsRepository,
    @LifeStyle val landingRepository: LandingRepository,
    menuRepository: MenuRepository,
    editionRepository: EditionRepository,
    appConfig: AppConfig,
    prebidConfig: PreBidRepository,
    sdkConfigRepository: SDKConfigRepository,
    textSizeRepository: TextSizeSettings,
    customiseHomePageComponentRepository: CustomiseHomePageComponentRepository,
    deeplinkRepository: LifestyleDeeplinkRepository,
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
