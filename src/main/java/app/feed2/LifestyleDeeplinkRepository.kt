/*
 * Supplies the base DeeplinkRepository with the DeepLinkService bound under the LifeStyle
 * qualifier, adding no behaviour of its own.
 */
package app.feed2

import com.zennoren.content.di.LifeStyle
import com.zennoren.settings.network.DeepLinkService
import com.zennoren.settings.repository.DeeplinkRepository
import javax.inject.Inject

class LifestyleDeeplinkRepository @Inject constructor(@LifeStyle private val deepLinkService: DeepLinkService) :
    DeeplinkRepository(deepLinkService)
