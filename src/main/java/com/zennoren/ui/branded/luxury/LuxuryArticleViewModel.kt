/*
 * Reuses the shared ArticleViewModel unchanged, handing every constructor argument straight to the
 * superclass, and only overrides siteName so it returns a fixed luxury identifier.
 */
package com.zennoren.ui.branded.luxury

import com.zennoren.app_config.AppConfig
import com.zennoren.content.di.Luxury
import com.zennoren.content.repository.AdRepository
import com.zennoren.content.repository.ArticleRepository
import com.zennoren.content.repository.LiveEventRepository
import com.zennoren.content.repository.SDKConfigRepository
import com.zennoren.ui.main.details.article.ArticleViewModel
import textsize.TextSizeRepository
import player.PlayerManager
import org.threeten.bp.Clock

class LuxuryArticleViewModel(
    @Luxury private val articleRepository: ArticleRepository,
    liveEventRepository: LiveEventRepository,
    textSizeRepository: TextSizeRepository,
    playerManager: PlayerManager,
    clock: Clock,
    private val adRepository: AdRepository,
    private val sdkConfigRepository: SDKConfigRepository,
    private val appConfig: AppConfig
) : ArticleViewModel(
    articleRepository,
    liveEventRepository,
    textSizeRepository,
    playerManager,
    clock,
    adRepository,
    sdkConfigRepository,
    appConfig,
) {
    private var luxurySiteName: String = "cnaluxury"

    /**
     * Because this is an override, any superclass code that calls siteName() gets cnaluxury.
     */
    override fun siteName(): String = luxurySiteName
}
