package drawable

import android.content.Context
import androidx.annotation.DrawableRes

/**
 * App-wide drawable choices made at startup, such as the small icon of notifications.
 */
object DrawableSetup {
    @DrawableRes
    var notificationIcon: Int = 0
        private set

    fun setNotificationIcon(context: Context, @DrawableRes iconRes: Int) {
        notificationIcon = iconRes
    }
}
