/*
 * Builds the article view model for the lifestyle section. It passes all its dependencies
 * unchanged to ArticleViewModel, with the article repository drawn from the LifeStyle qualifier,
 * and overrides only the channel that the base class asks for.
 */
package com.zennoren.ui.branded.lifestyle

import com.zennoren.app_config.AppConfig
import com.zennoren.content.di.LifeStyle
import com.zennoren.content.repository.AdRepository
import com.zennoren.content.repository.ArticleRepository
import com.zennoren.content.repository.LiveEventRepository
import com.zennoren.content.repository.SDKConfigRepository
import com.zennoren.ui.main.details.article.ArticleViewModel
import textsize.TextSizeRepository
import player.PlayerManager
import org.threeten.bp.Clock

class LifeStyleArticleViewModel(
    @LifeStyle private val articleRepository: ArticleRepository,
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
    appConfig
) {
    /**
     * Custom channel for lifestyle articles
     */
    var lifestyleChannel: String = "cnalifestyle"
    /**
     * Returns the mutable property rather than a constant, so a caller that reassigns
     * lifestyleChannel changes what every later call reports.
     */
    override fun getChannel(): String {
        return lifestyleChannel
    }
}
