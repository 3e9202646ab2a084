/*
 * Reuses VideoDetailsViewModel with a different brand name. Every injected dependency is passed
 * unchanged to the parent constructor, and the landing repository is the one qualified by
 * @LifeStyle.
 */
package com.zennoren.ui.main.video_details

import app.settings2.TextSizeSettings
import app.settings2.VideoAutoPlaySettings
import com.zennoren.account.repository.AuthenticationRepository
import com.zennoren.account.repository.UserInfoRepository
import com.zennoren.analytics.kmp.KMPAnalyticsManager
import com.zennoren.content.di.LifeStyle
import com.zennoren.content.repository.LandingRepository
import com.zennoren.content.repository.LuxuryVideoRepository
import com.zennoren.content.repository.SDKConfigRepository

class LuxuryVideoDetailsViewModel(
    luxuryVideoRepository: LuxuryVideoRepository,
    textSizeRepository: TextSizeSettings,
    authenticationRepository: AuthenticationRepository,
    userInfoRepository: UserInfoRepository,
    videoAutoPlayRepository: VideoAutoPlaySettings,
    @LifeStyle
    landingRepository: LandingRepository,
    kmpAnalyticsManager: KMPAnalyticsManager,
    sdkConfigRepository: SDKConfigRepository
) : VideoDetailsViewModel(
    luxuryVideoRepository,
    textSizeRepository,
    authenticationRepository,
    userInfoRepository,
    videoAutoPlayRepository,
    landingRepository,
   kmpAnalyticsManager,
    sdkConfigRepository
) {
    /**
     * brandName reads section on every access. Reassigning section after construction therefore
     * changes the brand the parent sees from then on.
     */
    override val brandName: String
        get() = section

    /**
     * This field is public and mutable, and it defaults to the luxury brand string.
     */
    var section = "cnaluxury"
}
