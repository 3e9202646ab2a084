/*
 * Builds the short-form tooltip Balloon from a fixed layout and style, fills its body text and
 * wires the close button. Once the balloon is initialized, its arrow gets a delayed upward shift
 * and ViewHelper.animateArrow. Views are looked up null-safe, so a layout without them is left as
 * it is.
 */
package app.view.story

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.zennoren.R
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import views.ViewHelper

object TooltipFactory {
    fun createTooltip(
        context: Context,
        lifecycleOwner: LifecycleOwner?,
        textValue: CharSequence,
        dismissOnTouchOutside: Boolean = false,
        arrowShiftDp: Float = 1.5f,
    ): Balloon {
        val balloon = Balloon.Builder(context)
            .setHeight(Int.MIN_VALUE)
            .setWidth(Int.MIN_VALUE)
            .setMarginHorizontal(10)
            .setLayout(R.layout.layout_shortform_tooltip)
            .setTextSize(16f)
            .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            .setArrowSize(Int.MIN_VALUE)
            .setArrowPosition(0.5f)
            .setPadding(8)
            .setCornerRadius(6f)
            .setBalloonAnimation(BalloonAnimation.ELASTIC)
            .setBackgroundDrawableResource(R.drawable.bg_tooltip_border_corner)
            .setArrowDrawableResource(R.drawable.balloon_arrow_border_drawable)
            .setDismissWhenTouchOutside(dismissOnTouchOutside)
            .setLifecycleOwner(lifecycleOwner)
            .build()
        // Runs once the balloon is initialized, so the arrow view exists by then.
        balloon.setOnBalloonInitializedListener { balloon.animateArrow(arrowShiftDp) }
        balloon.getContentView().findViewById<ImageView>(com.mibefen.sdk.R.id.iv_close)?.setOnClickListener { balloon.dismissOnClick() }
        balloon.getContentView().findViewById<TextView>(R.id.tv_body)?.text = textValue
        return balloon
    }

    /**
     * Does nothing when the arrow view is not an ImageView.
     */
    fun Balloon.animateArrow(displayMetrics: Float) = getBalloonArrowView().run {
        if(this is ImageView) {
            // The arrow is moved up 700 ms after this call.
            postDelayed({ shiftArrowView(displayMetrics) }, 700)
            ViewHelper.animateArrow(this, null)
        }
    }

    private fun ImageView.shiftArrowView(displayMetrics: Float) {
        // 1.5 at density 3 gives 4.5 px, so the arrow sits 4.5 px above its current y.
        val shift = displayMetrics * resources.displayMetrics.density
        translationY = y - shift
    }

    fun Balloon.dismissOnClick() = dismiss()
}
