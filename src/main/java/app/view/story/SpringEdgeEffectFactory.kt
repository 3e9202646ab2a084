/*
 * Replaces RecyclerView's edge glow with a vertical stretch. Pulls at an edge move the whole list
 * by a share of the pull. Release, or a fling into the edge, starts a spring that returns
 * translationY to 0. Each edge effect keeps its last spring so that a new pull or fling can cancel
 * it first.
 */
package app.view.story

import android.content.Context
import android.widget.EdgeEffect
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.recyclerview.widget.RecyclerView

class SpringEdgeEffectFactory : RecyclerView.EdgeEffectFactory() {
    override fun createEdgeEffect(view: RecyclerView, direction: Int): EdgeEffect {
        return SpringEdgeEffect(direction, view, view.context)
    }

    private class SpringEdgeEffect(
        private val direction: Int,
        private val recyclerView: RecyclerView,
        context: Context
    ) : EdgeEffect(context) {
        private var springAnimation: SpringAnimation? = null

        private fun createSpringAnimation(): SpringAnimation {
            // Returns to 0 without overshoot and with a slow, soft pull.
            return SpringAnimation(recyclerView, DynamicAnimation.TRANSLATION_Y)
                .setSpring(
                    SpringForce()
                        .setFinalPosition(0f)
                        .setDampingRatio(SpringForce.DAMPING_RATIO_NO_BOUNCY)
                        .setStiffness(SpringForce.STIFFNESS_LOW)
                )
        }

        override fun onAbsorb(velocity: Int) {
            super.onAbsorb(velocity)
            // the bottom edge moves the list the opposite way
            val finalDelta = (if (direction == RecyclerView.EdgeEffectFactory.DIRECTION_BOTTOM) -1 else 1) * velocity * .5f
            springAnimation?.cancel()
            springAnimation = createSpringAnimation().setStartVelocity(finalDelta).also(SpringAnimation::start)
        }

        private fun onPullInternal(deltaDistance: Float) {
            // Scaled by the list's width: width 1080 and a pull of 0.05 move it 5.4 px.
            val finalDelta = (if (direction == RecyclerView.EdgeEffectFactory.DIRECTION_BOTTOM) -1 else 1) * recyclerView.width * deltaDistance * .1f
            recyclerView.translationY = recyclerView.translationY + finalDelta
            // A running spring would fight the finger, so it is stopped.
            springAnimation?.cancel()
        }

        override fun onPull(deltaDistance: Float) {
            super.onPull(deltaDistance)
            onPullInternal(deltaDistance)
        }

        /**
         * Both pull overloads share onPullInternal; displacement is not used.
         */
        override fun onPull(deltaDistance: Float, displacement: Float) {
            super.onPull(deltaDistance, displacement)
            onPullInternal(deltaDistance)
        }

        override fun onRelease() {
            super.onRelease()
            // There is nothing to undo when the list has not moved.
            if (recyclerView.translationY == 0.0f) {
                return
            }
            springAnimation = createSpringAnimation().also(SpringAnimation::start)
        }
    }

    companion object {
        private const val EDGE_SIZE = 8
    }
}
