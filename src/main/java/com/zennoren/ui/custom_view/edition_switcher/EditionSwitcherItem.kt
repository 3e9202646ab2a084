/*
 * Rows of the edition switcher list. Each row names its view type, binds itself into a holder, and
 * decides how it is compared during diffing.
 */
package com.zennoren.ui.custom_view.edition_switcher

import app.edition.EditionSwitcherModel

sealed class EditionSwitcherItem {
    abstract val viewType: EditionSwitcherViewType

    abstract fun bind(viewHolder: EditionSwitcherVH)

    abstract fun areItemsTheSame(item: EditionSwitcherItem): Boolean

    /**
     * The default uses equality. For the data class EditionContent, a change to isSelected or
     * lastItem counts as changed content.
     */
    open fun areContentsTheSame(item: EditionSwitcherItem): Boolean = item == this

    data class EditionContent(
        val editionSwitcherModel: EditionSwitcherModel,
        val isSelected: Boolean,
        val lastItem: Boolean,
    ) : EditionSwitcherItem() {
        override val viewType: EditionSwitcherViewType = EditionSwitcherViewType.EDITION

        override fun bind(viewHolder: EditionSwitcherVH) {
            viewHolder.bindItem(this)
        }

        override fun areItemsTheSame(item: EditionSwitcherItem): Boolean {
            // Identity is the model's uuid, so a row with a new selection flag is still treated as
            // the same item.
            return item is EditionContent && item.editionSwitcherModel.uuid == editionSwitcherModel.uuid
        }
    }
}
