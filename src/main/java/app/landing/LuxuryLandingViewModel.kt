package app.landing

import android.content.SharedPreferences
import app.settings2.TextSizeSettings
import app.settings2.VideoAutoPlaySettings
import com.zennoren.content.di.Luxury
import com.zennoren.content.repository.LandingRepository
import com.zennoren.content.repository.SDKConfigRepository
import com.zennoren.di.App
import com.zennoren.ui.main.tab.home.section_landing.SectionLandingViewModel
import com.google.gson.Gson

/**
 * Same base as the LifeStyle screen but uses the Luxury-qualified repository. Its parameter order
 * differs from the superclass call, which reorders them into the parent's positions.
 */
class LuxuryLandingViewModel(
    @Luxury landingRepository: LandingRepository,
    videoAutoPlayRepository: VideoAutoPlaySettings,
    textSizeRepository: TextSizeSettings,
    @App private val sharedPreferences: SharedPreferences,
    @App override val gson: Gson,
    sdkConfigRepository: SDKConfigRepository
) : SectionLandingViewModel(
    landingRepository,
    videoAutoPlayRepository,
    sharedPreferences,
    gson,
    textSizeRepository,
    sdkConfigRepository
)
