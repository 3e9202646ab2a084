/*
 * Binds the base DeeplinkRepository to the DeepLinkService qualified @Luxury, adding no behavior.
 */
package app.luxury

import com.zennoren.content.di.Luxury
import com.zennoren.settings.network.DeepLinkService
import com.zennoren.settings.repository.DeeplinkRepository

class LuxuryDeeplinkRepository(
    @Luxury private val deepLinkService: DeepLinkService
) : DeeplinkRepository(
    deepLinkService
)
