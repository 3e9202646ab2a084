package tv.melsadex.sdk

import android.content.Context

/**
 * Entry point of the recommendations SDK: the app configures it once with its partner key, and
 * the widgets read the key and the test flag from here.
 */
object MelsadexSDK {
    @JvmStatic
    var testMode: Boolean = false

    @JvmStatic
    var partnerKey: String? = null
        private set

    @JvmStatic
    fun configure(context: Context, partnerKey: String) {
        this.partnerKey = partnerKey
    }
}
