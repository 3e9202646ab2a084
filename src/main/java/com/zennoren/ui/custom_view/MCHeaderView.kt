/*
 * Runs a header with an edit mode. Outside edit mode it shows a back button and an "Edit" label.
 * Inside edit mode it shows a select-all toggle and a "Cancel" label. The editing flag tracks the
 * mode, while the select-all label's own text serves as that toggle's state. Every tap updates the
 * header first and then sends the matching MCActionType to the single action listener.
 */
package com.zennoren.ui.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zennoren.R
import app.binding.McHeaderBinding

class MCHeaderView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    private val binding = McHeaderBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Flipped only by onEditClicked.
     */
    private var editing: Boolean = false
    private var actionListener: ((MCActionType) -> Unit)? = null
    init {
        binding.ivBack.setOnClickListener {
            onBackClicked(it)
        }
        binding.tvSelect.setOnClickListener {
            onSelectClicked(it)
        }
        binding.tvEditCancel.setOnClickListener {
            onEditClicked(it)
        }
        // Starts in non-editing mode, with back visible and the label reading "Edit".
        setonClickEdit(false)
    }

    fun setActionListener(action: (MCActionType) -> Unit) {
        actionListener = action
    }

    private fun onBackClicked(view: View) {
        actionListener?.invoke(MCActionType.BACK_CLICK)
    }

    private fun onEditClicked(view: View) {
        // The flag is flipped and the layout redrawn before the listener is told, so the listener
        // sees the new state.
        editing = !editing
        setonClickEdit(editing)
        actionListener?.invoke(if (editing) MCActionType.EDIT else MCActionType.CANCEL)
    }

    private fun onSelectClicked(view: View) {
        val isSelectAll = toggleSelectAll()
        actionListener?.invoke(if (isSelectAll) MCActionType.SELECT_ALL else MCActionType.DESELECT_ALL)
    }

    fun toggleSelectAll(): Boolean {
        // The current label, compared ignoring case, decides the action. When it reads "select
        // all", the method switches it to "deselect all" and returns true, meaning select all.
        val select = binding.tvSelect.text.contentEquals(context.getString(R.string.select_all), true)
        if (select) {
            binding.tvSelect.text = context.getString(R.string.de_select_all)
        } else {
            binding.tvSelect.text = context.getString(R.string.select_all)
        }
        return select
    }

    fun updateEditVisibility(show: Boolean) {
        binding.tvEditCancel.visibility = if (show) View.VISIBLE else View.GONE
        // Hiding the edit control also puts back the non-editing layout of the back button without
        // the select toggle.
        if (!show) {
            binding.tvSelect.visibility = View.GONE
            binding.ivBack.visibility = View.VISIBLE
        }
    }

    /**
     * true means edit mode. Entering it always resets the toggle to "select all".
     */
    fun setonClickEdit(left: Boolean) {
        if (left) {
            binding.ivBack.visibility = View.GONE
            binding.tvSelect.visibility = View.VISIBLE
            binding.tvSelect.text = context.getString(R.string.select_all)
            binding.tvEditCancel.text = context.getString(R.string.cancel)
        } else {
            binding.tvSelect.visibility = View.GONE
            binding.ivBack.visibility = View.VISIBLE
            binding.tvEditCancel.text = context.getString(R.string.edit)
        }
    }
}
