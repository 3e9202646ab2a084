/*
 * Stacks ViewPager2 pages vertically. The page leaving upward stays plain. Pages at or right of
 * the centre slide by a shrinking fraction of their height, sit behind with translationZ -1 and
 * darken under a scrim. Pages more than one page to the left are hidden. The scrim colour is read
 * once and cached for all pages.
 */
package app.view.story

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.util.getColorCompat
import com.zennoren.R

class ShortFormPageTransformer : ViewPager2.PageTransformer {

    private var cachedScrimColor: Int? = null

    override fun transformPage(view: View, position: Float) {
        when {
            position < -1 -> { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.alpha = 0f
                view.foreground = null
            }

            // Resets values a page may still carry from the stacked branch.
            position < 0 -> { // [-1,0)
                view.alpha = 1f
                view.translationY = 0f
                view.translationZ = 0f
                view.scaleX = 1f
                view.scaleY = 1f
                view.foreground = null
            }

            position < 1 -> { // [0,1)
                applyStackedTransform(view, position)
            }

            else -> { // [1,+Infinity]
                // Positions past one are folded back, so 1.5 is drawn like 0.5.
                applyStackedTransform(view, position - 1)
            }
        }
    }

    private fun applyStackedTransform(view: View, position: Float) {
        val viewHeight = view.height
        view.alpha = 1f
        if (position == 0f || position == 1f)
            view.translationY = position
        else
            view.translationY = -position * (viewHeight.toFloat() - viewHeight.toFloat() * position / 4)
        view.translationZ = -1f
        view.scaleX = 1f
        view.scaleY = 1f
        applyScrim(view, position)
    }

    private fun applyScrim(view: View, position: Float) {
        if (position <= 0) {
            view.foreground = null
            return
        }

        val scrimColor = cachedScrimColor
            ?: view.context.getColorCompat(R.color.cnar_short_form_transform_scrim_color)
                .also { cachedScrimColor = it }

        // Opacity grows with position; the drawable scales it by the colour's own alpha: alpha 200
        // at 0.5 gives 100.
        val scrimOpacity = ((position.coerceIn(0f, 1f)) * 255).toInt()
        val scrimForeground =
            (view.foreground as? ColorDrawable) ?: ColorDrawable(scrimColor)
                .also { view.foreground = it }
        scrimForeground.alpha = scrimOpacity
    }
}
