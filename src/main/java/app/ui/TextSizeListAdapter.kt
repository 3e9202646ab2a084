package app.ui

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.util.clearImage
import com.zennoren.settings.model.TextSize

abstract class TextSizeListAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    diff: DiffUtil.ItemCallback<T>
) : ListAdapter<T, VH>(diff) {

    open var textSize: TextSize? = null

    /** For the adapters' callers that set and read the size through methods. */
    @JvmName("updateTextSize")
    fun setTextSize(size: TextSize?) { textSize = size }

    @JvmName("currentTextSize")
    fun getTextSize(): TextSize? = textSize

    /** The item at [position], or null outside the current list. */
    fun getModel(position: Int): T? = currentList.getOrNull(position)

    /** Replaces the shown list (ListAdapter.submitList under the name the adapters' callers use). */
    fun submitItems(items: List<T>?) = submitList(items)

    /**
     * Clears a recycled StoryViewHolder's images so they are not shown on the next bound item.
     * Other holders and a null image list are skipped.
     */
    override fun onViewRecycled(holder: VH) {
        super.onViewRecycled(holder)
        if (holder is StoryViewHolder) {
            holder.getImageViews()?.forEach { it.clearImage() }
        }
    }
}
