/*
 * Starts view animations on demand. Menu backgrounds cross-fade through transition drawables, and
 * the menu divider slides and stretches on open and returns on close. Any view can be slid along
 * X, and showHideView plays an animation resource before changing visibility. No state is kept
 * between calls, and the methods with nullable arguments do nothing when those arguments are null.
 */
package com.zennoren.cna.util

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.TransitionDrawable
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import com.app.cna.common.extension.gone
import com.app.cna.common.extension.visible
import com.app.cna.common.logger.Logger
import com.zennoren.cna.R

object AnimationUtil {

    /**
     * Function to set open animation for side menu
     */
    fun setMenuOpenAnimation(context: Context?, view: View?) {
        if (context != null && view != null) {
            // The resource must be a TransitionDrawable, and a missing drawable throws at the !!
            // below; startTransition fades from its first layer to its second over the shared
            // duration.
            val trans = ContextCompat.getDrawable(context, R.drawable.menu_open_transition) as TransitionDrawable?
            view.background = trans
            trans!!.startTransition(Constants.AnimationConstant.MENU_OPEN_CLOSE_DURATION)
        }
    }

    /**
     * Function to set close animation for side menu
     */
    fun setMenuCloseAnimation(context: Context?, view: View?) {
        if (context != null && view != null) {
            val trans = ContextCompat.getDrawable(context, R.drawable.menu_close_transition) as TransitionDrawable?
            view.background = trans
            trans!!.startTransition(Constants.AnimationConstant.MENU_OPEN_CLOSE_DURATION)
        }
    }

    /**
     * Function to get Animation for menu divider
     */
    fun menuDividerTransition(
        isOpen: Boolean, view: View?, duration: Long, resources: Resources?
    ) {
        if (view != null && resources != null) {
            // Open moves the divider from dimen_zero to margin_20 pixels and stretches scaleX from
            // the pixel size of dimen_one to 4.26. Close gives one value per property, which
            // ObjectAnimator animates from the current value, so the divider returns from wherever
            // opening left it.
            val objectAnimator: ObjectAnimator = if (isOpen) {
                ObjectAnimator.ofPropertyValuesHolder(
                    view,
                    PropertyValuesHolder.ofFloat(
                        "translationX",
                        resources.getDimensionPixelSize(R.dimen.dimen_zero).toFloat(),
                        resources.getDimensionPixelSize(R.dimen.margin_20).toFloat()
                    ),

                    PropertyValuesHolder.ofFloat(
                        "scaleX",
                        resources.getDimensionPixelSize(R.dimen.dimen_one).toFloat(),
                        4.26f
                    )
                )
            } else {
                ObjectAnimator.ofPropertyValuesHolder(
                    view,
                    PropertyValuesHolder.ofFloat(
                        "translationX",
                        resources.getDimensionPixelSize(R.dimen.dimen_zero).toFloat()
                    ),
                    PropertyValuesHolder.ofFloat(
                        "scaleX",
                        resources.getDimensionPixelSize(R.dimen.dimen_one).toFloat()
                    )
                )
            }


            // Both branches use this duration, in milliseconds.
            objectAnimator.duration = duration
            objectAnimator.start()
        }
    }

    /**
     * Function to get Animation for Translation on X-axis
     */
    fun translateX(view: View?, duration: Long, vararg translationX: Float) {
        if (view != null) {
            // One value animates from the view's current translationX, and two or more play as
            // keyframes: 0f, 100f, 0f slides out and back.
            val objectAnimator = ObjectAnimator.ofFloat(
                view,
                "translationX", *translationX
            )
            objectAnimator.duration = duration
            objectAnimator.start()
        }
    }

    /**
     * Function to show and hide view based on animation
     */
    fun showHideView(context: Context, view: View, animation: Int, show: Boolean) {
        // Visibility changes only in onAnimationEnd, so a view being hidden stays visible while it
        // animates out; start and repeat events are only logged.
        val loadedAnimation = AnimationUtils.loadAnimation(context, animation)
        loadedAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                Logger.d("AnimationUtil", "onAnimationStart")
            }

            override fun onAnimationRepeat(animation: Animation) {
                Logger.d("AnimationUtil", "onAnimationRepeat")
            }

            override fun onAnimationEnd(animation: Animation) {
                if (show) view.visible()
                else view.gone()
            }
        })
        view.startAnimation(loadedAnimation)
    }
}
