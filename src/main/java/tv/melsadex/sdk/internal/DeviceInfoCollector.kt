/*
 * Answers the widget URL builder's device questions by delegating most values to a device bridge
 * and computing viewport size itself; every property is recomputed on each read, with nothing
 * cached. Window-dependent values use the context passed in, while app bundle, app name and tablet
 * checks use its application context. Viewport sizes are window pixels divided by display density
 * and truncated to whole dp.
 */
package tv.melsadex.sdk.internal

import android.content.Context
import android.os.Build
import android.view.WindowInsets
import android.view.WindowManager

import tv.melsadex.sdk.engine.bridges.DeviceBridge

/**
 * Collects device information from the Android runtime
 * for use in [WidgetUrlBuilder].
 *
 * Uses [DeviceBridge] for most device fields.
 */
internal class DeviceInfoCollector @JvmOverloads constructor(
    private val displayContext: Context,
    private val deviceBridge: DeviceBridge = DeviceBridge(displayContext),
) : WidgetUrlBuilder.DeviceInfoProvider {

    /**
     * Used for app-level lookups that do not depend on the window the collector was created for.
     */
    private val applicationContext: Context = displayContext.applicationContext

    // region DeviceInfoProvider
    override val screenWidth: Int get() = deviceBridge.screenWidth()
    override val screenHeight: Int get() = deviceBridge.screenHeight()
    override val userAgent: String get() = deviceBridge.userAgent()
    override val batteryLevel: String get() = deviceBridge.batteryLevel()
    override val brand: String get() = deviceBridge.brand()
    override val device: String get() = deviceBridge.device()
    override val appBundle: String get() = DimensionUtils.getAppBundle(applicationContext).orEmpty()
    override val viewportWidth: Int
        get() {
            val density = displayContext.resources.displayMetrics.density
            // On API 30 and above the current window bounds are used, which can be smaller than
            // the screen in multi-window mode; older versions fall back to the full screen size.
            val width = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowMetrics = displayContext.getSystemService(Context.WINDOW_SERVICE).let {
                    (it as WindowManager).currentWindowMetrics
                }
                windowMetrics.bounds.width()
            } else {
                DimensionUtils.getScreenSize(displayContext).x
            }
            // Truncates rather than rounds: 1080 px at density 2.75 is 392.7, giving 392 dp.
            return (width / density).toInt()
        }
    override val density: Float get() = deviceBridge.screenDensity()
    override val viewportHeight: Int
        get() {
            val density = displayContext.resources.displayMetrics.density
            // Same conversion as the width, but applied to the height left after the bottom system
            // bar; for example, 2274 px at density 3.0 gives 758 dp.
            return (getAvailableHeight(displayContext) / density).toInt()
        }
    override val environment: String get() = deviceBridge.env()
    override val country: String get() = deviceBridge.country()
    override val carrier: String get() = deviceBridge.carrier()
    override val osVersion: String get() = DimensionUtils.getOSVersion()
    override val screenHeightDp: Int get() = deviceBridge.screenHeightDP()
    override val modelId: String get() = deviceBridge.modelIdentifier()
    override val batteryPowerSaving: String get() = deviceBridge.batteryPowerSaving().toString()
    override val screenWidthDp: Int get() = deviceBridge.screenWidthDP()
    override val isTablet: Boolean get() = DimensionUtils.isTablet(applicationContext)
    override val deviceLanguage: String get() = deviceBridge.language()
    override val network: String get() = deviceBridge.network()
    override val appName: String get() = DimensionUtils.getAppName(applicationContext).orEmpty()
    // endregion

    companion object {
        /**
         * Window height minus the bottom system bar inset, in pixels.
         */
        @JvmStatic
        fun getAvailableHeight(context: Context): Int {
            // On API 30 and above the bottom systemBars inset is subtracted from the window
            // bounds, so 2400 px minus a 126 px navigation bar leaves 2274. Earlier versions rely
            // on DimensionUtils' usable screen size instead.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowMetrics = context.getSystemService(Context.WINDOW_SERVICE).let {
                    (it as WindowManager).currentWindowMetrics
                }
                val bottomInsets =
                    windowMetrics.windowInsets.getInsets(WindowInsets.Type.systemBars()).bottom
                windowMetrics.bounds.height() - bottomInsets
            } else {
                DimensionUtils.getUsableScreenSize(context).y
            }
        }
    }
}
