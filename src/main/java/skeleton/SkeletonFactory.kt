package skeleton

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes

/**
 * Loading placeholder over a page's container: [bind] a container, [SkeletonBuilder.load] the
 * placeholder layout, then [SkeletonBuilder.show] it; [SkeletonOverlay.hide] takes it away again.
 * Shimmer colour and angle are kept for the shimmer, which this plain placeholder does not animate.
 */
object SkeletonFactory {
    fun bind(container: View?) = SkeletonBuilder(container)
}

class SkeletonBuilder(private val container: View?) {
    @LayoutRes private var layout = 0
    private var shimmer = false
    @ColorRes private var color = 0
    private var angle = 0

    fun load(@LayoutRes layout: Int) = apply { this.layout = layout }
    fun shimmer(shimmer: Boolean) = apply { this.shimmer = shimmer }
    fun color(@ColorRes color: Int) = apply { this.color = color }
    fun angle(angle: Int) = apply { this.angle = angle }

    fun show(): SkeletonOverlay {
        val group = container as? ViewGroup
        val placeholder = if (group != null && layout != 0) {
            LayoutInflater.from(group.context).inflate(layout, group, false).also { group.addView(it) }
        } else null
        container?.visibility = View.VISIBLE
        return SkeletonOverlay(group, placeholder)
    }
}

class SkeletonOverlay(private val container: ViewGroup?, private val placeholder: View?) {
    fun hide() {
        placeholder?.let { container?.removeView(it) }
    }
}
