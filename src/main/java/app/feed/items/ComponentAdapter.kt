package app.feed.items

import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * Carousel adapter that supplies a layout resource and binds a list of items into a view.
 */
abstract class ComponentAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    diffCallback: DiffUtil.ItemCallback<T>
) : InfiniteCarouselAdapter<T, VH>(diffCallback) {

    /**
     * The annotation is on the getter, so the value an implementation returns is checked as a
     * layout resource.
     */
    @get:LayoutRes
    abstract val layoutRes: Int

    /**
     * Receives the whole list in one call, not one item at a time.
     */
    abstract fun bindItems(view: View, items: List<T>)

}
