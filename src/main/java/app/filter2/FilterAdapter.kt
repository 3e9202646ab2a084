/*
 * Shows filter items in a RecyclerView. Each item's layout resource doubles as its view type,
 * which selects a view-holder factory from FilterVH.CREATORS, and each item binds itself to its
 * holder.
 */
package app.filter2

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.sortfilter.FilterCheckboxItem
import app.sortfilter.FilterItem
import com.zennoren.ui.main.sort_filter.FilterVH

class FilterAdapter(private val listener: FilterVH.OnFilterItemClickListener) :
    ListAdapter<FilterItem, FilterVH>(com.zennoren.ui.main.sort_filter.FilterAdapter.DIFF_CALLBACK) {

    /**
     * The list is copied into a new ArrayList, so a resubmitted list is never the same instance
     * and ListAdapter still diffs it.
     */
    override fun submitList(list: List<FilterItem?>?) {
        super.submitList(list?.let { ArrayList(it) })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterVH {
        return FilterVH.CREATORS[viewType]?.invoke(parent, listener)
            ?: throw IllegalArgumentException("Invalid view type: $viewType")
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).layoutRes
    }

    override fun onBindViewHolder(holder: FilterVH, position: Int) {
        val item = getItem(position)
        item?.bind(holder, true)
    }

    fun deselectAll() {
        for (item in currentList) {
            if (item is FilterCheckboxItem) {
                if (item.checked) {
                    item.checked = false
                }
            }
        }
        // Checked flags change on the existing item objects and no new list is submitted, so every
        // row is rebound here.
        notifyDataSetChanged()
    }
}
