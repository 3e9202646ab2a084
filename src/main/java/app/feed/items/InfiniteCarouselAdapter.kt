package app.feed.items

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.TextSizeListAdapter

/**
 * An adapter that repeats its items so the carousel can be scrolled endlessly
 */
abstract class InfiniteCarouselAdapter<T : Any, VH : RecyclerView.ViewHolder> constructor(
    diffCallback: DiffUtil.ItemCallback<T>
) : TextSizeListAdapter<T, VH>(diffCallback) {

    override fun getItem(position: Int) = currentList[getRealPosition(position)]

    override fun getItemCount(): Int {
        return if (currentList.isEmpty()) {
            0
        } else Integer.MAX_VALUE // Int.MAX_VALUE items make the list effectively endless
    }

    /**
     * Returns the starting index of a "fake infinite" scrolling feed.
     */
    fun getStartPosition(): Int {
        // avoid division by zero when there are no items
        if (getRealItemCount() == 0) return 0
        // The midpoint is rounded down to a multiple of the real count, so it maps to item 0. With
        // 5 items: 1073741823 / 5 * 5 = 1073741820.
        return (itemCount / 2 / getRealItemCount() * getRealItemCount())
    }

    /**
     * Returns the real number of items
     */
    fun getRealItemCount(): Int {
        return currentList.size
    }

    /**
     * Returns the real position of the item
     */
    fun getRealPosition(position: Int): Int {
        // The modulo throws on an empty list, but getItemCount then reports 0.
        return position % currentList.size
    }
}
