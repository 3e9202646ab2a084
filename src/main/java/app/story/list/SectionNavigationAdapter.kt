/*
 * Shows section titles as clickable rows and marks the focused row by swapping its text and
 * background colors. The base adapter diffs the list through DIFF_CALLBACK, and bind styles each
 * row from the item's own focus flag. A click reports the row's bind-time position and its item to
 * the SectionClickListener.
 */
package app.story.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat.getColor
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.NavigationMenuItemBinding
import app.ui.TextSizeListAdapter
import app.util.isNightModeActive
import com.zennoren.R

/**
 * Adapter for populating section navigation items in a RecyclerView.
 */
class SectionNavigationAdapter(
    private val focusedColor: Int,
    private val clickListener: SectionNavigationListItem.SectionClickListener,
) : TextSizeListAdapter<SectionNavigationListItem, SectionNavigationAdapter.SectionViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<SectionNavigationListItem> =
            object : DiffUtil.ItemCallback<SectionNavigationListItem>() {
                override fun areItemsTheSame(oldItem: SectionNavigationListItem, newItem: SectionNavigationListItem): Boolean {
                    // Items count as the same row only when their itemPositionInList matches. A
                    // new title at the same index is therefore shown as a content change, not as a
                    // removal plus an insert.
                    return oldItem.itemPositionInList == newItem.itemPositionInList
                }

                override fun areContentsTheSame(oldItem: SectionNavigationListItem, newItem: SectionNavigationListItem): Boolean {
                    // Data class equality compares the title, the position and the focus flag, so
                    // a change to any of them rebinds the row.
                    return oldItem == newItem
                }
            }
    }

    // ViewHolder for Navigation Items
    inner class SectionViewHolder(val binding: NavigationMenuItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int, data: SectionNavigationListItem) {
            // A blank title hides the row, but it still takes an adapter position. Click positions
            // keep counting it.
            if (data.sectionTitle.isBlank()) {
                binding.root.visibility = View.GONE
                return
            }

            // Holders are recycled, so a row hidden for an earlier blank item has to be made
            // visible again here.
            binding.root.visibility = View.VISIBLE
            binding.textView.text = data.sectionTitle

            val focusTextColor = focusedColor
            val focusBgColor = getColor(binding.root.context, R.color.section_navigation_component_default_bg)
            // In night mode the text is always white, and only the background marks focus. In day
            // mode the two colors are swapped instead.
            val defaultTextColor = if (binding.root.context.isNightModeActive) {
                getColor(binding.root.context, com.mibefen.sdk.R.color.white)
            } else null

            // Apply focused or default styles based on item focus state
            if (data.isItemFocused) {
                // Focused day row: the text takes the default background color and the background
                // takes focusedColor.
                binding.textView.apply {
                    setTextColor(defaultTextColor ?: focusBgColor)
                    setBackgroundColor(focusTextColor)
                }
            } else {
                // Unfocused day row: the text is focusedColor on the default background.
                binding.textView.apply {
                    setTextColor(defaultTextColor ?: focusTextColor)
                    setBackgroundColor(focusBgColor)
                }
            }

            // Set click listener on the root view
            binding.root.setOnClickListener { clickListener.onSectionClick(position, data) }
        }
    }

    // Bind data to the ViewHolder
    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        // The position passed here is captured by the row's click lambda.
        holder.bind(position, getItem(position))
    }

    // Create ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val binding = NavigationMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SectionViewHolder(binding)
    }
}
