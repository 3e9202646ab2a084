/*
 * A sealed base for the rows of the video details list. Each subtype supplies a layout, an
 * identity check and a bind step, and bindTo runs the shared divider styling before the subtype's
 * own bind.
 */
package app.videodetails.items

import androidx.annotation.LayoutRes
import com.zennoren.ui.main.video_details.VideoDetailsVH

sealed class VideoDetailsItem(
    open val backgroundColor: Int,
    private val showDivider: Boolean = false
) {

    @get:LayoutRes
    abstract val layoutRes: Int

    fun bindTo(viewHolder: VideoDetailsVH) {
        // Divider styling is given the whole item and applied before the subtype binds its
        // content.
        viewHolder.setDividerStyle(this)
        bind(viewHolder)
    }

    abstract fun bind(viewHolder: VideoDetailsVH)

    /**
     * Returns the constructor flag, which is false unless a subtype passes true; it is open so a
     * subtype may override it.
     */
    open fun shouldShowDivider() = showDivider

    /** Whether [item] refers to the same entry as this one. */
    abstract fun isSameItem(item: VideoDetailsItem): Boolean

}
