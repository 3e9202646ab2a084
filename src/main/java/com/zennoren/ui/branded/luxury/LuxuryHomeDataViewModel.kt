/*
 * Supplies the shared HomeDataViewModel with every constructor argument unchanged and in the same
 * order, taking the landing repository from the @Luxury-annotated parameter. It adds no behavior
 * of its own beyond storing that landing repository in a private field.
 */
package com.zennoren.ui.branded.luxury

import com.zennoren.app_config.AppConfig
import com.zennoren.content.di.Luxury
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

class LuxuryHomeDataViewModel(
    clock: Clock,
    breakingNewsRepository: BreakingNewsRepository,
    @Luxury landingRepository: LandingRepository,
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
) {
    /**
     * This is the same instance passed to the superclass as landingRepository.
     */
    private val luxuryLandingRepository = landingRepository
}
