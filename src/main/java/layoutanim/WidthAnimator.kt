package layoutanim

import android.animation.ValueAnimator
import android.view.View

/** Animates a view's width through the animator's values. */
object WidthAnimator {
    fun animate(view: View, animator: ValueAnimator) {
        animator.addUpdateListener {
            view.layoutParams = view.layoutParams.apply { width = it.animatedValue as Int }
        }
        animator.start()
    }
}
