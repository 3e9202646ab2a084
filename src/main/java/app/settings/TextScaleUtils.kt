/*
 * Maps text size settings to scale factors and applies a chosen size to a mix of views.
 */
package app.settings

import android.widget.TextView
import app.util.scaleTextSize
import com.zennoren.settings.model.TextSize
import com.zennoren.ui.custom_view.TimeInfoView

object TextScaleUtils {

    fun scaleFor(size: TextSize): Float {
        // Any size other than the five listed falls back to 1.0, meaning no scaling.
        return when (size) {
            TextSize.XSMALL -> 0.75f
            TextSize.SMALL -> 0.85f
            TextSize.MEDIUM -> 1.0f
            TextSize.LARGE -> 1.15f
            TextSize.XLARGE -> 1.25f
            else -> 1.0f
        }
    }

    /**
     * Safe applier for any list of views that have TextView or TimeInfoView.
     */
    fun applyTextSize(size: TextSize?, vararg views: Any?) {
        if (size == null) return
        // Null entries and objects of other types are passed over without error.
        for (view in views) {
            if (view is TextView) view.scaleTextSize(size)
            if (view is TimeInfoView) view.setTextScale(size)
        }
    }
}
