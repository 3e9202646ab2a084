/*
 * A RecyclerView list adapter for short-form menu rows. Each item names its view type,
 * ShortFormMenuViewHolder.creators builds the holder and hands it the optional MenuItemListener,
 * and the item then binds itself to that holder. Diffing relies on the items' own identity and
 * content checks.
 */
package app.pelvato

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.pelvato.items.ShortFormMenuItem
import app.ui.TextSizeListAdapter
import com.zennoren.short_forms.models.ShortFormMenuComponent
import com.zennoren.ui.main.short_forms.viewholders.ShortFormMenuViewHolder

/**
 * The listener may be null and is passed to holders as it is.
 */
class ShortFormMenuAdapter(
    private val listener: MenuItemListener?
) : TextSizeListAdapter<ShortFormMenuItem, ShortFormMenuViewHolder>(diffCallback) {

    override fun getItemViewType(position: Int): Int {
        return getItem(position).getViewType()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShortFormMenuViewHolder {
        // A view type with no creator throws instead of producing an empty row.
        return ShortFormMenuViewHolder.creators[viewType]?.invoke(parent, listener)
            ?: throw IllegalArgumentException("Invalid view type: $viewType")
    }

    override fun onBindViewHolder(holder: ShortFormMenuViewHolder, position: Int) {
        // A null item skips binding.
        getItem(position)?.bind(holder)
    }

    /**
     * An interface to notify viewholders' selection events.
     */
    interface MenuItemListener {
        /**
         * The selected menu component is passed back, so the listener does not need the row
         * position.
         */
        fun onMenuItemSelected(menuComponent: ShortFormMenuComponent)
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<ShortFormMenuItem>() {
            override fun areItemsTheSame(
                oldItem: ShortFormMenuItem,
                newItem: ShortFormMenuItem,
            ): Boolean {
                // Identity decides whether a row is kept or replaced; the content check decides
                // whether a kept row is rebound.
                return oldItem.isSameItem(newItem)
            }

            override fun areContentsTheSame(
                oldItem: ShortFormMenuItem,
                newItem: ShortFormMenuItem,
            ): Boolean {
                return oldItem.isContentSame(newItem)
            }
        }
    }
}
