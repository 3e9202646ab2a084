/*
 * Shows FilterItem rows, each using its layout resource as view type and binding itself to a
 * FilterVH built from FilterVH.creators with the shared click listener.
 */
package filter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.sortfilter.FilterCheckboxItem
import app.sortfilter.FilterItem
import com.zennoren.ui.main.sort_filter.FilterItemDiffUtil
import com.zennoren.ui.main.sort_filter.FilterVH

class FilterAdapter(private val filterItemClickListener: FilterVH.OnFilterItemClickListener) :
    ListAdapter<FilterItem, FilterVH>(FilterItemDiffUtil.getDiffCallback()) {
    /**
     * Copies the list so AsyncListDiffer sees a new instance and diffs it, even when a caller
     * resubmits the same mutated list.
     */
    override fun submitList(list: List<FilterItem?>?) {
        super.submitList(list?.let { ArrayList(it) })
    }

    override fun getItemViewType(position: Int): Int = getItem(position).layoutRes

    override fun onBindViewHolder(holder: FilterVH, position: Int) {
        getItem(position)?.bind(holder, true)
    }

    /**
     * Unchecks checkbox items in place; the full refresh is needed because in-place changes bypass
     * diffing.
     */
    fun clearExpanded() {
        currentList.forEach { item ->
            if (item is FilterCheckboxItem) {
                if (item.isChecked) {
                    item.isChecked = false
                }
            }
        }
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterVH =
        FilterVH.creators[viewType]?.invoke(parent, filterItemClickListener)
            ?: throw IllegalArgumentException("Invalid view type: $viewType")
}
