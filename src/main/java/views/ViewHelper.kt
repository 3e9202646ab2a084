package views

import android.animation.Animator
import android.view.View

/** Small view animations of the tooltips. */
object ViewHelper {
    /** Nudges a tooltip's arrow up and back, so the eye finds it; [listener] hears the animation. */
    fun animateArrow(view: View, listener: Animator.AnimatorListener?) {
        val shift = 4 * view.resources.displayMetrics.density
        view.animate().translationYBy(-shift).setDuration(300).setListener(listener)
            .withEndAction { view.animate().translationYBy(shift).setDuration(300).setListener(null).start() }
            .start()
    }
}
