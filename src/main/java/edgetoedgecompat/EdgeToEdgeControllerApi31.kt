package edgetoedgecompat

import android.app.Activity
import android.view.WindowManager
import edgetoedge.EdgeToEdgeController

/**
 * Edge to edge on API 31 and later: the window also draws into the display cutout area.
 */
class EdgeToEdgeControllerApi31(activity: Activity) : EdgeToEdgeController(activity) {

    override fun enable() {
        super.enable()
        activity.window.attributes = activity.window.attributes.apply {
            layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
        }
    }
}
