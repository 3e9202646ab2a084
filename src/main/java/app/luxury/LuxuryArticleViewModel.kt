/*
 * Specializes ArticleViewModel by forwarding every dependency unchanged, taking the article
 * repository qualified @Luxury and the shared preferences qualified @App. Everything except the
 * analytics source comes from the base class.
 */
package app.luxury

import android.content.SharedPreferences
import com.zennoren.analytics.kmp.KMPAnalyticsManager
import com.zennoren.content.di.Luxury
import com.zennoren.content.repository.ArticleRepository
import com.zennoren.content.repository.LiveEventRepository
import com.zennoren.content.repository.SDKConfigRepository
import com.zennoren.di.App
import com.zennoren.ui.main.details.article.ArticleViewModel
import app.settings2.TextSizeSettings
import app.playback2.PlaybackManager
import org.threeten.bp.Clock

class LuxuryArticleViewModel(
    @Luxury articleRepository: ArticleRepository,
    liveEventRepository: LiveEventRepository,
    textSizeRepository: TextSizeSettings,
    playerManager: PlaybackManager,
    clock: Clock,
    sdkConfigRepository: SDKConfigRepository,
    kmpAnalyticsManager: KMPAnalyticsManager,
    @App private val sharedPreferences: SharedPreferences,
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

    /**
     * Always returns the same non-null tag, whatever article is shown, even though the return type
     * allows null.
     */
    override fun getAnalyticsSource(): String? = "cnaluxury"
}
