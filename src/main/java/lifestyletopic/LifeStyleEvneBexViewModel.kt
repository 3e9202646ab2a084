package lifestyletopic

import app.settings2.TextSizeSettings
import com.zennoren.account.repository.AuthenticationRepository
import com.zennoren.account.repository.UserInfoRepository
import com.zennoren.analytics.kmp.KMPAnalyticsManager
import com.zennoren.content.di.LifeStyle
import com.zennoren.content.repository.EvneBexRepository
import com.zennoren.content.repository.TrendingTopicsRepository
import com.zennoren.ui.main.topic_landing.EvneBexViewModel

/** The lifestyle topic landing's view model: the topic landing's, over the lifestyle host's topics. */
class LifeStyleEvneBexViewModel(
    @LifeStyle evneBexRepository: EvneBexRepository,
    trendingTopicsRepository: TrendingTopicsRepository,
    authenticationRepository: AuthenticationRepository,
    userInfoRepository: UserInfoRepository,
    textSizeRepository: TextSizeSettings,
    kmpAnalyticsManager: KMPAnalyticsManager
) : EvneBexViewModel(
    evneBexRepository,
    trendingTopicsRepository,
    authenticationRepository,
    userInfoRepository,
    textSizeRepository,
    kmpAnalyticsManager
)
