package device

import android.content.Context
import android.provider.Settings

object DeviceNameProvider {
    /** The name the user gave the device, or null when none is set. */
    fun getDeviceName(context: Context): String? =
        Settings.Global.getString(context.contentResolver, Settings.Global.DEVICE_NAME)
}
