/*
 * Resolves a widget URL into a deep-link type and article id on the view-model scope and publishes
 * the result as LiveData. The site string picks which of three repositories interprets the URL
 * path.
 */
package com.zennoren.ui.main.cia_widget_placeholder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zennoren.content.model.CiaWidgetSite
import com.zennoren.settings.repository.DeeplinkRepository
import com.newrelic.agent.android.NewRelic
import app.ui.DeepLinkInfo
import kotlinx.coroutines.launch
import app.feed2.LifestyleDeeplinkRepository
import app.luxury.LuxuryDeeplinkRepository
import java.net.URL

class CiaWidgetPlaceholderViewModel(
    private val deeplinkRepo: DeeplinkRepository,
    private val luxuryDeeplinkRepository: LuxuryDeeplinkRepository,
    private val lifestyleDeeplinkRepository: LifestyleDeeplinkRepository
) : ViewModel() {
    private val _deeplink = MutableLiveData<DeepLinkInfo>()
    val deeplink: LiveData<DeepLinkInfo> = _deeplink

    fun checkUrl(url: String, site: String) {
        viewModelScope.launch {
            // A URL that cannot be parsed is reported to New Relic, and its full text is used as
            // the path instead.
            val path = try {
                URL(url).path
            } catch (e: Exception) {
                NewRelic.recordHandledException(Exception("Get path from url exception with url `$url", e))
                url
            }
            val (deepLinkType, articleId) = when (site) {
                CiaWidgetSite.CNA_LIFESTYLE.site -> lifestyleDeeplinkRepository.getDeeplinkMetaData(path)
                CiaWidgetSite.CNA_LUXURY.site -> luxuryDeeplinkRepository.getDeeplinkMetaData(path)
                else -> deeplinkRepo.getDeeplinkMetaData(path)
            }
            // The original URL travels with the result so the screen can fall back to opening it.
            _deeplink.value = DeepLinkInfo(articleId, deepLinkType, url)
        }
    }
}
