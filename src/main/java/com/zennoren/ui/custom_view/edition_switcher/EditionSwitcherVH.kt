/*
 * View holders for the edition switcher list. The creators map turns a view type id into a factory
 * that inflates the row and returns a holder. Only the edition type is registered here. The
 * edition holder keeps the model from its last bind, and a tap on its root view reports that model
 * to the listener. The base bindItem does nothing, so subclasses override only what they need.
 */
package com.zennoren.ui.custom_view.edition_switcher

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.EditionItemBinding
import app.edition.EditionSwitcherModel
import app.ui.StoryViewHolder

abstract class EditionSwitcherVH constructor(itemView: View) : StoryViewHolder(itemView) {

    open fun bindItem(editionSwitcherItem: EditionSwitcherItem.EditionContent) {
        /* Nothing to do here */
    }

    companion object {
        /**
         * The keys are view type ids returned by getItemViewType. A missing key makes the adapter
         * throw.
         */
        val creators: Map<Int, (ViewGroup, EditionSwitcherAdapter.ItemClickListener?) -> EditionSwitcherVH> =
            mapOf(EditionSwitcherViewType.EDITION.id to EditionItemViewHolder.Companion::create)
    }

    class EditionItemViewHolder(
        itemView: View, private val listener: EditionSwitcherAdapter.ItemClickListener?,
    ) : EditionSwitcherVH(itemView) {
        /**
         * Stays null until the first bind. A tap before that reaches no listener.
         */
        private var currentItem: EditionSwitcherModel? = null
        private val binding = EditionItemBinding.bind(itemView)

        init {
            binding.root.setOnClickListener(this::onItemClick)
        }

        private fun onItemClick(v: View) {
            // Nothing is sent when the listener is null.
            currentItem?.let { listener?.onItemSelected(it) }
        }

        override fun bindItem(editionSwitcherItem: EditionSwitcherItem.EditionContent) {
            currentItem = editionSwitcherItem.editionSwitcherModel
            binding.tvEditionName.text = editionSwitcherItem.editionSwitcherModel.title
            binding.tvEditionName.isSelected = editionSwitcherItem.isSelected
            // The extra view is shown on every row except the last.
            binding.vAppend.visibility =
                if (!editionSwitcherItem.lastItem) View.VISIBLE else View.GONE
        }

        companion object {
            fun create(parent: ViewGroup, listener: EditionSwitcherAdapter.ItemClickListener?): EditionSwitcherVH {
                // Inflated without attaching, so RecyclerView can add the view itself.
                val view = LayoutInflater.from(parent.context).inflate(
                    EditionSwitcherViewType.EDITION.layoutId, parent, false
                )

                return EditionItemViewHolder(view, listener)
            }
        }
    }
}
