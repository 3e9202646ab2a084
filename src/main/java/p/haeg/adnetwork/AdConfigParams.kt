/*
 * Holds the SDK, format, scope, activity names and unit ID for one ad configuration, plus nullable
 * references to an event bus, player muter and foreground-object getter.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import kotlinx.coroutines.CoroutineScope

data class AdConfigParams(
    var eventBus: AdNetworkContext?,
    val coroutineScope: CoroutineScope,
    val adSdk: AdSdk,
    val displayActivityClassNameList: List<String>,
    val presentationAdFormat: AdFormat,
    val mediationSdk: AdSdk,
    val adUnitId: String?,
    var playerMuter: PlayerConfig? = null,
    var getForegroundClosableObject: (() -> Any?)? = null,
) {
    /**
     * Releases the muter before dropping the reference to it.
     */
    fun release() {
        playerMuter?.release()
        getForegroundClosableObject = null
        playerMuter = null
        eventBus = null
    }
}
