/*
 * A VideoDetailsViewModel subclass that passes all eight dependencies to the base unchanged and in
 * the same order. The landing repository is the one marked @LifeStyle. The only override is
 * brandName.
 */
package lifestylevideo

import app.settings2.TextSizeSettings
import app.settings2.VideoAutoPlaySettings
import com.zennoren.account.repository.AuthenticationRepository
import com.zennoren.account.repository.UserInfoRepository
import com.zennoren.analytics.kmp.KMPAnalyticsManager
import com.zennoren.content.di.LifeStyle
import com.zennoren.content.repository.LandingRepository
import com.zennoren.content.repository.LifeStyleVideoRepository
import com.zennoren.content.repository.SDKConfigRepository
import com.zennoren.ui.main.video_details.VideoDetailsViewModel

/**
 * A Lifestyle video's details (LifeStyleVideoDetailsFragment): the video details over the lifestyle host's video,
 * landing and story services, reported under the lifestyle brand.
 */
class LifeStyleVideoDetailsViewModel(
    lifeStyleVideoRepository: LifeStyleVideoRepository,
    textSizeRepository: TextSizeSettings,
    authenticationRepository: AuthenticationRepository,
    userInfoRepository: UserInfoRepository,
    videoAutoPlayRepository: VideoAutoPlaySettings,
    @LifeStyle
    landingRepository: LandingRepository,
    kmpAnalyticsManager: KMPAnalyticsManager,
    sdkConfigRepository: SDKConfigRepository
) : VideoDetailsViewModel(
    lifeStyleVideoRepository,
    textSizeRepository,
    authenticationRepository,
    userInfoRepository,
    videoAutoPlayRepository,
    landingRepository,
    kmpAnalyticsManager,
    sdkConfigRepository
) {
    /**
     * Returns the same constant on every read, replacing the base class's brandName for this
     * subclass.
     */
    override val brandName: String
        get() = "cnalifestyle"
}
