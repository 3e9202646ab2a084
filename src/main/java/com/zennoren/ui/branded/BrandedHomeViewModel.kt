/*
 * Provides the branded home screen's view model by passing each of its ten constructor
 * dependencies straight to HomeDataViewModel in the same order, adding no behaviour of its own.
 */
package com.zennoren.ui.branded

import com.zennoren.app_config.AppConfig
import com.zennoren.content.di.LifeStyle
import com.zennoren.content.repository.BreakingNewsRepository
import com.zennoren.content.repository.LandingRepository
import com.zennoren.content.repository.MenuRepository
import com.zennoren.content.repository.PreBidRepository
import com.zennoren.content.repository.SDKConfigRepository
import com.zennoren.settings.repository.EditionRepository
import com.zennoren.ui.HomeDataViewModel
import textsize.TextSizeRepository
import onboarding.OnboardingRepository
import org.threeten.bp.Clock

class BrandedHomeViewModel (
    clock: Clock,
    breakingNewsRepository: BreakingNewsRepository,
    @LifeStyle val landingRepository: LandingRepository,
    menuRepository: MenuRepository,
    editionRepository: EditionRepository,
    appConfig: AppConfig,
    prebidConfig: PreBidRepository,
    sdkConfigRepository: SDKConfigRepository,
    onboardingRepository: OnboardingRepository,
    textSizeRepository: TextSizeRepository
) : HomeDataViewModel(
    clock,
    breakingNewsRepository,
    landingRepository,
    menuRepository,
    editionRepository,
    appConfig,
    prebidConfig,
    sdkConfigRepository,
    onboardingRepository,
    textSizeRepository
)
