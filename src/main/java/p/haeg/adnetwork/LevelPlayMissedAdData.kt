/*
 * Mutable record of a format id, loaded and missed counts, collection times, missed instance names
 * and last synced data.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.adformat.AdFormat

data class LevelPlayMissedAdData(
    var adFormat: Int = AdFormat.INTERSTITIAL.id,
    var totalLoadedAdCounter: Int = 0,
    var missedAdCounter: Int = 0,
    var initialDataCollectionTime: Long = 0L,
    var timeOfDataCollection: Long = 0L,
    var missedAdInstanceNameList: MutableList<String> = mutableListOf(),
    var lastSyncedData: String = ""
)
