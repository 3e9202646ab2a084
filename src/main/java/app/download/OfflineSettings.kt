/*
 * Holds process-wide offline settings that anyone can read but only configure can set. Configure
 * also initializes SessionManager without forcing, and updateDatabase can force a
 * re-initialization.
 */
package app.download

import android.content.Context
import app.R
import com.brightcove.backer.bgs.offline.sdk.database.SessionManager

object OfflineSettings {
    /**
     * Holds a string resource id, not text.
     */
    var imageDownloadAvailable: Int = R.string.image_download_available
        private set
    var enabled: Boolean = true
        private set

    fun configure(context: Context, imageDownloadAvailable: Int, enabled: Boolean) {
        this.imageDownloadAvailable = imageDownloadAvailable
        this.enabled = enabled
        updateDatabase(context, false)
    }

    fun updateDatabase(context: Context, forceUpdate: Boolean) {
        SessionManager.init(context, forceUpdate)
    }
}
