/*
 * Custom view that lists editions and reports the one the user taps. setEditions copies the
 * models, builds one row per model, and marks selection and the last row. It also scrolls to the
 * selected row. A tap first notifies the outside listener, then rebuilds the rows from the stored
 * list with the tapped uuid marked selected.
 */
package com.zennoren.ui.custom_view.edition_switcher

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.EditionsBinding
import com.zennoren.R
import app.edition.EditionSwitcherModel

class EditionSwitcherView(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet), EditionSwitcherAdapter.ItemClickListener {

    private val binding = EditionsBinding.bind(
        View.inflate(context, R.layout.view_edition_switcher, this)
    )
    /**
     * The view is its own click listener, so taps come back through onItemSelected.
     */
    private val adapter = EditionSwitcherAdapter(this)
    private val items = mutableListOf<EditionSwitcherModel>()
    private var listener: OnEditionSelectedChangedListener? = null

    init {
        binding.editions.adapter = adapter
    }

    override fun onItemSelected(editionSwitcherItem: EditionSwitcherModel) {
        // The listener is told before the rows are rebuilt.
        listener?.onEditionSelectedChanged(editionSwitcherItem)
        // Selection is matched by uuid, so every model sharing the tapped uuid is marked selected.
        val types = items.mapIndexed { index, item ->
            EditionSwitcherItem.EditionContent(
                item,
                item.uuid == editionSwitcherItem.uuid,
                index == items.size - 1
            )
        }
        adapter.submitItems(types)
    }

    fun setEditions(models: List<EditionSwitcherModel>, selectedUUID: String) {
        items.clear()
        items.addAll(models)
        // The label is hidden when the list is empty and shown otherwise.
        binding.tvWatchLabel.visibility = if (models.isEmpty()) View.GONE else View.VISIBLE

        // Stays -1 when no uuid matches, and then no scroll happens. If several models match, the
        // last match wins.
        var selectedIndex = -1
        val types = mutableListOf<EditionSwitcherItem>()
        models.forEachIndexed { index, item ->
            types += EditionSwitcherItem.EditionContent(
                item, item.uuid == selectedUUID, index == models.size - 1
            )
            if (item.uuid == selectedUUID) {
                selectedIndex = index
            }
        }
        adapter.submitItems(types)

        if (selectedIndex >= 0 && selectedIndex < models.size) {
            // Skipped when the RecyclerView has no layout manager.
            binding.editions.layoutManager?.scrollToPosition(selectedIndex)
        }
    }

    fun setOnEditionSelectedChangedListener(onEditionSelectedChangedListener: OnEditionSelectedChangedListener) {
        this.listener = onEditionSelectedChangedListener
    }

    fun interface OnEditionSelectedChangedListener {
        fun onEditionSelectedChanged(editionSwitcherModel: EditionSwitcherModel)
    }
}
