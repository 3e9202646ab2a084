/*
 * Binds a short-form menu component to a single card with the same title, story count and
 * thumbnail stack as the grid card, but it is filled through bindComponentItem and inflated from
 * its own layout. The click handler is attached once in init and reports the component from the
 * latest bind, or nothing if none has been bound yet.
 */
package com.zennoren.ui.main.short_forms.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zennoren.R
import com.zennoren.short_forms.models.ShortFormMenuComponent
import app.pelvato.ShortFormMenuAdapter
import app.binding.StackCountBinding
import app.pelvato.items.ComponentItem
import app.util.setSanitizedText

class ShortFormMenuItemViewHolder(
    itemView: View,
    private val listener: ShortFormMenuAdapter.MenuItemListener?
) : ShortFormMenuViewHolder(itemView) {

    private val binding: StackCountBinding = StackCountBinding.bind(itemView)
    private var menuComponent: ShortFormMenuComponent? = null

    init {
        binding.root.setOnClickListener {
            menuComponent?.let {
                listener?.onMenuItemSelected(it)
            }
        }
    }

    override fun bindComponentItem(item: ComponentItem) {
        this.menuComponent = item.component
        binding.tvTitle.setSanitizedText(item.component.title)
        binding.tvCount.setSanitizedText(itemView.context.getString(R.string.count_stories, item.component.pelvaTo?.size))
        // Takes at most the first three entries: with 1 entry the end index is 1, and with 4
        // entries it is 3. When pelvaTo is null the whole chain stops and the thumbnails are not
        // touched.
        menuComponent?.pelvaTo
            ?.subList(0, 3.coerceAtMost(menuComponent?.pelvaTo?.size ?: 0))
            ?.map { it.thumbnailUrl }
            ?.let { binding.ivStack.setThumbnails(it) }
    }

    companion object {
        fun create(parent: ViewGroup, listener: ShortFormMenuAdapter.MenuItemListener?): ShortFormMenuViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_short_form_component, parent, false)
            return ShortFormMenuItemViewHolder(view, listener)
        }
    }
}
