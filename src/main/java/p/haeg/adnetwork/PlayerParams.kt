/*
 * Groups the inputs for player handling: the ad's SDK and format, a coroutine scope, and two
 * dispatchers that default to Dispatchers.Default for extraction and Dispatchers.Main for
 * callbacks. reflectionId is the only mutable property, so it can be reassigned after
 * construction.
 */
package p.haeg.adnetwork

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

data class PlayerParams(
    val adSdk: AdSdk,
    val adFormat: AdFormat,
    val adDataType: AdDataType = AdDataType.UNKNOWN,
    val coroutineScope: CoroutineScope,
    var reflectionId: AdObjectType,
    val playerExtractorDispatcher: CoroutineDispatcher = Dispatchers.Default,
    val callbackDispatcher: CoroutineDispatcher = Dispatchers.Main,
    val sharedPrefKeyForStats: String? = null,
    val playerConfigOwner: PlayerConfigOwner = PlayerConfigOwner.AD,
    val dynamicPollerParams: AdData2? = null
)
