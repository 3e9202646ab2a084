/*
 * Motion duration scale whose factor is zero, so scaled animation durations become zero.
 */
package app.scroll

import androidx.compose.ui.MotionDurationScale

object EmptyContext : MotionDurationScale {
    override val scaleFactor: Float get() = 0f
}
