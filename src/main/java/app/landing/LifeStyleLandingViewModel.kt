/*
 * Makes the LifeStyle landing screen by passing a LifeStyle-qualified landing repository to
 * SectionLandingViewModel, which does all the work. The class adds no logic of its own.
 */
package app.landing

import android.content.SharedPreferences
import app.settings2.TextSizeSettings
import app.settings2.VideoAutoPlaySettings
import com.zennoren.content.di.LifeStyle
import com.zennoren.content.repository.LandingRepository
import com.zennoren.content.repository.SDKConfigRepository
import com.zennoren.di.App
import com.zennoren.ui.main.tab.home.section_landing.SectionLandingViewModel
import com.google.gson.Gson

/**
 * The arguments go to the superclass in the same order as these parameters. Because gson is
 * declared override, the superclass's gson property also returns this injected instance.
 */
class LifeStyleLandingViewModel(
    @LifeStyle landingRepository: LandingRepository,
    videoAutoPlayRepository: VideoAutoPlaySettings,
    @App private val sharedPreferences: SharedPreferences,
    @App override val gson: Gson,
    textSizeRepository: TextSizeSettings,
    sdkConfigRepository: SDKConfigRepository
) : SectionLandingViewModel(
    landingRepository,
    videoAutoPlayRepository,
    sharedPreferences,
    gson,
    textSizeRepository,
    sdkConfigRepository
) {

}
