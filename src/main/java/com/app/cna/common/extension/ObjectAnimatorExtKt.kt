/*
 * Lets callers react only to an animator's end, while the start, cancel and repeat events are just
 * logged.
 */
package com.app.cna.common.extension

import android.animation.Animator
import android.animation.ObjectAnimator
import com.app.cna.common.logger.Logger

fun ObjectAnimator.onAnimationEnd(onAnimationEnd:(Animator) -> Unit){
    // Each call adds another listener and keeps the earlier ones, so calling it twice runs both
    // callbacks.
    this.addListener(object :Animator.AnimatorListener{
        override fun onAnimationStart(animator: Animator) {
            Logger.i("onAnimationStart","onAnimationStart")
        }

        override fun onAnimationEnd(animator: Animator) {
            onAnimationEnd(animator)
        }

        // Android's Animator fires onAnimationEnd right after onAnimationCancel, so the end
        // callback still runs when the animation is cancelled.
        override fun onAnimationCancel(animator: Animator) {
            Logger.i("onAnimationCancel","onAnimationCancel")
        }

        override fun onAnimationRepeat(animator: Animator) {
            Logger.i("onAnimationRepeat","onAnimationRepeat")
        }
    })
}
