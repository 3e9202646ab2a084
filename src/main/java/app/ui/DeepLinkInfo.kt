/*
 * Holds a deep link's optional id, its type and its source URL.
 */
package app.ui

import com.zennoren.ui.DeepLinkType

data class DeepLinkInfo(val id: String?, val deepLinkType: DeepLinkType, val originalUrl: String?)
