/*
 * Only the start callback acts. When the animation ends or repeats, the view's visibility is left
 * as it is.
 */
package layoutanim

import android.view.View
import android.view.animation.Animation

/** Makes a view visible as its fade-in starts. */
class ShowOnStartListener(private val view: View) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
        view.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animation?) {}

    override fun onAnimationRepeat(animation: Animation?) {}
}
