/*
 * Adapter for the edition switcher list. Each item supplies its own view type, binding and diff
 * checks, and view holders are built from EditionSwitcherVH.creators keyed by view type id. The
 * click listener passed in is handed to every holder it creates.
 */
package com.zennoren.ui.custom_view.edition_switcher

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.edition.EditionSwitcherModel
import app.ui.TextSizeListAdapter

class EditionSwitcherAdapter constructor(private val listener: ItemClickListener?) :
    TextSizeListAdapter<EditionSwitcherItem, EditionSwitcherVH>(DIFF_CALLBACK) {
    /**
     * Uses !!, so the model at this position must not be null, or this throws.
     */
    override fun getItemViewType(position: Int): Int = getModel(position)!!.viewType.id

    override fun onBindViewHolder(holder: EditionSwitcherVH, position: Int) {
        getModel(position)?.bind(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditionSwitcherVH {
        // A view type with no registered creator ends in IllegalArgumentException instead of
        // returning a holder.
        val creator = EditionSwitcherVH.creators[viewType]
        creator?.let {
            return it(parent, listener)
        } ?: throw IllegalArgumentException("Invalid view type: $viewType")
    }

    companion object {
        /**
         * Both checks defer to the old item, so each EditionSwitcherItem subtype decides its own
         * identity and content equality.
         */
        val DIFF_CALLBACK: DiffUtil.ItemCallback<EditionSwitcherItem> =
            object : DiffUtil.ItemCallback<EditionSwitcherItem>() {
                override fun areContentsTheSame(
                    oldItem: EditionSwitcherItem, newItem: EditionSwitcherItem,
                ): Boolean = oldItem.areContentsTheSame(newItem)

                override fun areItemsTheSame(
                    oldItem: EditionSwitcherItem, newItem: EditionSwitcherItem,
                ): Boolean = oldItem.areItemsTheSame(newItem)
            }
    }

    interface ItemClickListener {
        fun onItemSelected(editionSwitcherModel: EditionSwitcherModel)
    }
}
