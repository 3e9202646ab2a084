/*
 * A RecyclerView list adapter for short-form progress cards, built the same way as the menu
 * adapter. Each item names its view type, ShortFormProgressCardViewHolder.creators builds the
 * holder with the optional ProgressCardListener, and the item binds itself. Diffing relies on the
 * items' own identity and content checks.
 */
package app.pelvato

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.pelvato.items.ShortFormProgressItem
import app.ui.TextSizeListAdapter
import com.zennoren.short_forms.models.ShortFormMenuComponent
import com.zennoren.ui.main.short_forms.viewholders.ShortFormProgressCardViewHolder

/**
 * The listener may be null and is passed to each holder as it is.
 */
class ShortFormProgressCardAdapter(
    private val listener: ProgressCardListener?,
) : TextSizeListAdapter<ShortFormProgressItem, ShortFormProgressCardViewHolder>(diffCallback) {

    override fun getItemViewType(position: Int): Int {
        return getItem(position).getViewType()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ShortFormProgressCardViewHolder {
        // A view type with no creator throws instead of producing an empty card.
        return ShortFormProgressCardViewHolder.creators[viewType]?.invoke(parent, listener)
            ?: throw IllegalArgumentException("Invalid view type: $viewType")
    }

    override fun onBindViewHolder(holder: ShortFormProgressCardViewHolder, position: Int) {
        // A null item skips binding.
        getItem(position)?.bind(holder)
    }

    /**
     * An interface to notify viewholders' selection events.
     */
    interface ProgressCardListener {
        /**
         * Cards report a ShortFormMenuComponent, the same type the menu adapter's listener
         * receives.
         */
        fun onMenuItemSelected(menuComponent: ShortFormMenuComponent)
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<ShortFormProgressItem>() {
            override fun areItemsTheSame(
                oldItem: ShortFormProgressItem,
                newItem: ShortFormProgressItem,
            ): Boolean {
                // Identity decides whether a card is kept or replaced; the content check decides
                // whether a kept card is rebound.
                return oldItem.isSameItem(newItem)
            }

            override fun areContentsTheSame(
                oldItem: ShortFormProgressItem,
                newItem: ShortFormProgressItem,
            ): Boolean {
                return oldItem.isContentSame(newItem)
            }
        }
    }
}
