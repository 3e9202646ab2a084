/*
 * Holds field values keyed by enum, plus player names and versions keyed by player; every map
 * defaults to empty.
 */
package adobe.analytics

import sg.valnedor.domain.adobe.AdobeKeysEnum
import sg.valnedor.domain.adobe.PlayerName

data class AdobeConfig(
    val fields: Map<AdobeKeysEnum, String> = emptyMap(),
    val playerName: Map<PlayerName, String> = emptyMap(),
    val playerVersion: Map<PlayerName, String> = emptyMap()
) {
    companion object {
        /**
         * Keys for page-level fields, converted from enum entries to their string key.
         */
        val pageKeys = listOf(AdobeKeysEnum.CUSTOM_PAGE_NAME, AdobeKeysEnum.SERVER).map { it.key }
        /**
         * The two page keys plus site section, division and site.
         */
        val allKeys = listOf(AdobeKeysEnum.CUSTOM_PAGE_NAME, AdobeKeysEnum.SERVER, AdobeKeysEnum.SITE_SECTION, AdobeKeysEnum.DIVISION, AdobeKeysEnum.SITE).map { it.key }
    }
}
