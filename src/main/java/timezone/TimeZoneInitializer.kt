package timezone

import android.content.Context
import org.threeten.bp.ZoneId

/**
 * Loads the time-zone rules at startup, so the first date shown on screen does not pay for it.
 */
object TimeZoneInitializer {
    fun init(context: Context) {
        ZoneId.systemDefault()
    }
}
