/*
 * Article view model that receives the LifeStyle-qualified ArticleRepository and hands every
 * dependency unchanged to ArticleViewModel. Its only change is that analytics report a fixed
 * lifestyle section id as their source.
 */
package app.feed2

import android.content.SharedPreferences
import app.playback2.PlaybackManager
import app.settings2.TextSizeSettings
import com.zennoren.analytics.kmp.KMPAnalyticsManager
import com.zennoren.content.di.LifeStyle
import com.zennoren.content.repository.ArticleRepository
import com.zennoren.content.repository.LiveEventRepository
import com.zennoren.content.repository.SDKConfigRepository
import com.zennoren.di.App
import com.zennoren.ui.main.details.article.ArticleViewModel
import org.threeten.bp.Clock

class LifestyleArticleViewModel(
    @LifeStyle articleRepository: ArticleRepository,
    liveEventRepository: LiveEventRepository,
    textSizeRepository: TextSizeSettings,
    playerManager: PlaybackManager,
    clock: Clock,
    sdkConfigRepository: SDKConfigRepository,
    kmpAnalyticsManager: KMPAnalyticsManager,
    @App private val sharedPreferences: SharedPreferences
) : ArticleViewModel(
    articleRepository,
    liveEventRepository,
    textSizeRepository,
    playerManager,
    clock,
    sdkConfigRepository,
    kmpAnalyticsManager,
    sharedPreferences
) {

    override fun getAnalyticsSource(): String {
        return sectionId
    }

    /**
     * Nothing in this class reassigns it, so getAnalyticsSource always returns "cnalifestyle".
     */
    private var sectionId = "cnalifestyle"
}
